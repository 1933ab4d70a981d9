/* Stand-in for WorldGuard's ProtectedRegion: a cuboid with owners, members, flags and a priority. */
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flag;

import java.util.HashMap;
import java.util.Map;

/**
 * Every region here is a cuboid between the per-axis minimum and maximum of the two corners,
 * inclusive on both ends, whatever the subclass; in WorldGuard each subclass decides its own
 * shape.
 */
public abstract class ProtectedRegion {

	private final String id;
	private final BlockVector min;
	private final BlockVector max;
	private final DefaultDomain owners = new DefaultDomain();
	private final DefaultDomain members = new DefaultDomain();
	private final Map<Flag<?>, Object> flags = new HashMap<>();
	private int priority;

	protected ProtectedRegion(String id, BlockVector pt1, BlockVector pt2) {
		this.id = id;
		this.min = new BlockVector(Math.min(pt1.getX(), pt2.getX()), Math.min(pt1.getY(), pt2.getY()), Math.min(pt1.getZ(), pt2.getZ()));
		this.max = new BlockVector(Math.max(pt1.getX(), pt2.getX()), Math.max(pt1.getY(), pt2.getY()), Math.max(pt1.getZ(), pt2.getZ()));
	}

	public String getId() {
		return id;
	}

	public BlockVector getMinimumPoint() {
		return min;
	}

	public BlockVector getMaximumPoint() {
		return max;
	}

	public boolean contains(int x, int y, int z) {
		return x >= min.getX() && x <= max.getX() && y >= min.getY() && y <= max.getY() && z >= min.getZ() && z <= max.getZ();
	}

	public DefaultDomain getOwners() {
		return owners;
	}

	public DefaultDomain getMembers() {
		return members;
	}

	public <V> void setFlag(Flag<V> flag, V value) {
		flags.put(flag, value);
	}

	@SuppressWarnings("unchecked")
	public <V> V getFlag(Flag<V> flag) {
		return (V) flags.get(flag);
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
