/* Stand-in for WorldEdit's LocalPlayer: a player as WorldEdit knows it. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

import org.bukkit.entity.Player;

public class LocalPlayer {

	private final Player player;

	public LocalPlayer(Player player) {
		this.player = player;
	}

	public BukkitWorld getWorld() {
		return new BukkitWorld(player.getWorld());
	}
}
