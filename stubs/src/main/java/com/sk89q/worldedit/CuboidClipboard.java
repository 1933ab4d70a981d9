/* Stand-in for WorldEdit's CuboidClipboard: the block types of a cuboid, copied from a world and pasted into one. */
package com.sk89q.worldedit;

public class CuboidClipboard {

	private final int[][][] types;
	private final Vector origin;

	public CuboidClipboard(Vector size, Vector origin) {
		this.types = new int[size.getBlockX()][size.getBlockY()][size.getBlockZ()];
		this.origin = origin;
	}

	public int[][][] getTypes() {
		return types;
	}

	public Vector getOrigin() {
		return origin;
	}

	/** Copies the cuboid at the origin from the session's world. */
	public void copy(EditSession editSession) {
		for (int x = 0; x < types.length; x++)
			for (int y = 0; y < types[x].length; y++)
				for (int z = 0; z < types[x][y].length; z++)
					types[x][y][z] = editSession.getBlockType(origin.add(new Vector(x, y, z)));
	}

	/** Pastes the cuboid with its lowest corner at newOrigin; with noAir, air leaves the world's blocks. */
	public void paste(EditSession editSession, Vector newOrigin, boolean noAir) throws MaxChangedBlocksException {
		for (int x = 0; x < types.length; x++)
			for (int y = 0; y < types[x].length; y++)
				for (int z = 0; z < types[x][y].length; z++)
					if (!noAir || types[x][y][z] != 0)
						editSession.setBlockType(newOrigin.add(new Vector(x, y, z)), types[x][y][z]);
	}
}
