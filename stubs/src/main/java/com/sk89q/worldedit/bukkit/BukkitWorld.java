/* Stand-in for WorldEdit's BukkitWorld: a Bukkit world as WorldEdit edits it. */
package com.sk89q.worldedit.bukkit;

import org.bukkit.World;

public class BukkitWorld {

	private final World world;

	public BukkitWorld(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof BukkitWorld && ((BukkitWorld) other).world == world;
	}

	@Override
	public int hashCode() {
		return world.hashCode();
	}
}
