/* Stand-in for WorldEdit's EditSession: reads and changes blocks of one world, up to a limit of changes (-1: none). */
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

import org.bukkit.block.Block;

public class EditSession {

	private final BukkitWorld world;
	private final int maxBlocks;
	private int changed;

	public EditSession(BukkitWorld world, int maxBlocks) {
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	private Block block(Vector pt) {
		return world.getWorld().getBlockAt(pt.getBlockX(), pt.getBlockY(), pt.getBlockZ());
	}

	public int getBlockType(Vector pt) {
		return block(pt).getTypeId();
	}

	public boolean setBlockType(Vector pt, int type) throws MaxChangedBlocksException {
		if (maxBlocks != -1 && changed >= maxBlocks)
			throw new MaxChangedBlocksException("More than " + maxBlocks + " blocks changed.");
		changed++;
		return block(pt).setTypeId(type);
	}
}
