/* Stand-in for Bukkit's Block: one position of a world, read and written by type id. */
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private Chunk chunk() {
		return world.getChunkAt(x >> 4, z >> 4);
	}

	public int getTypeId() {
		return chunk().getTypeId(x & 15, y, z & 15);
	}

	public Material getType() {
		return Material.getMaterial(getTypeId());
	}

	public boolean setTypeId(int type) {
		chunk().setTypeId(x & 15, y, z & 15, type);
		return true;
	}

	public void setType(Material type) {
		setTypeId(type.getId());
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A sign (ids 63, 68) or chest (id 54) with its tile data, or a plain state. */
	public BlockState getState() {
		switch (getTypeId()) {
		case 54:
			return new Chest(this, (Inventory) chunk().getTile(x & 15, y, z & 15, Inventory::new));
		case 63:
		case 68:
			return new Sign(this, (String[]) chunk().getTile(x & 15, y, z & 15, () -> new String[] { "", "", "", "" }));
		default:
			return new BlockState(this);
		}
	}

	/** Breaks the block to air; false where there was nothing to break. */
	public boolean breakNaturally() {
		if (getTypeId() == 0)
			return false;
		return setTypeId(0);
	}
}
