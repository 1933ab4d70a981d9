/* Stand-in for WorldEdit's Selection: what a player has selected. */
package com.sk89q.worldedit.bukkit.selections;

public interface Selection {
}
