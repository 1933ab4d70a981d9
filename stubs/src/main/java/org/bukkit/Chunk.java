/*
 * Stand-in for Bukkit's Chunk: a 16 x 256 x 16 column of block type ids, generated as plain flat
 * terrain (bedrock, two dirt, grass, air above), with the tile data of its signs and chests.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;

public class Chunk {

	private static final int[] FLAT = { 7, 3, 3, 2 };

	private final World world;
	private final int x;
	private final int z;
	private final byte[] blocks = new byte[16 * 256 * 16];
	private final Map<Integer, Object> tiles = new HashMap<>();

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
		for (int y = 0; y < FLAT.length; y++)
			for (int i = 0; i < 256; i++)
				blocks[y * 256 + i] = (byte) FLAT[y];
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock(int x, int y, int z) {
		return world.getBlockAt((this.x << 4) + x, y, (this.z << 4) + z);
	}

	public Entity[] getEntities() {
		List<Entity> here = new ArrayList<>();
		for (Entity e : world.getEntities())
			if (e.getLocation().getChunk() == this)
				here.add(e);
		return here.toArray(new Entity[0]);
	}

	/** The signs (ids 63, 68) and chests (id 54) of this chunk. */
	public BlockState[] getTileEntities() {
		List<BlockState> states = new ArrayList<>();
		for (int i = 0; i < blocks.length; i++)
			if (blocks[i] == 54 || blocks[i] == 63 || blocks[i] == 68)
				states.add(getBlock(i & 15, i >> 8, (i >> 4) & 15).getState());
		return states.toArray(new BlockState[0]);
	}

	/** The type id at chunk-local x and z; 0 above and below the world. */
	public int getTypeId(int x, int y, int z) {
		return y < 0 || y > 255 ? 0 : blocks[(y << 8) + (z << 4) + x] & 0xFF;
	}

	public void setTypeId(int x, int y, int z, int id) {
		if (y < 0 || y > 255)
			return;
		blocks[(y << 8) + (z << 4) + x] = (byte) id;
		tiles.remove((y << 8) + (z << 4) + x);
	}

	/** The tile data (sign lines, chest inventory) at chunk-local x and z, made by create at first use. */
	public Object getTile(int x, int y, int z, java.util.function.Supplier<Object> create) {
		return tiles.computeIfAbsent((y << 8) + (z << 4) + x, i -> create.get());
	}
}
