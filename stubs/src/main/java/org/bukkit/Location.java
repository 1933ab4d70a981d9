/* Stand-in for Bukkit's Location: a point in a world. */
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Holds no yaw or pitch and offers no setters, unlike Bukkit's Location, which has both.
 */
public class Location {

	private final World world;
	private final double x;
	private final double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public Chunk getChunk() {
		return world.getChunkAt(this);
	}

	@Override
	public String toString() {
		return world.getName() + " " + getBlockX() + ", " + getBlockY() + ", " + getBlockZ();
	}
}
