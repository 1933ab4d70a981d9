/* Stand-in for WorldEdit's CuboidRegion: the cuboid between two corners. */
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.HashSet;
import java.util.Set;

public class CuboidRegion implements Selection {

	private final Vector min;
	private final Vector max;

	public CuboidRegion(Vector pos1, Vector pos2) {
		min = Vector.getMinimum(pos1, pos2);
		max = Vector.getMaximum(pos1, pos2);
	}

	/** The chunks (x, z) that the cuboid touches. */
	public Set<Vector2D> getChunks() {
		Set<Vector2D> chunks = new HashSet<>();
		for (int x = min.getBlockX() >> 4; x <= max.getBlockX() >> 4; x++)
			for (int z = min.getBlockZ() >> 4; z <= max.getBlockZ() >> 4; z++)
				chunks.add(new Vector2D(x, z));
		return chunks;
	}
}
