/* Stand-in for WorldEdit's LocalSession: a player's selection, two corners in one world. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.regions.CuboidRegion;

public class LocalSession {

	private BukkitWorld world;
	private Vector pos1;
	private Vector pos2;

	/** Sets the first (1) or second (2) corner; a corner in another world drops the selection. */
	public void setPosition(int which, BukkitWorld world, Vector position) {
		if (!world.equals(this.world)) {
			pos1 = null;
			pos2 = null;
			this.world = world;
		}
		if (which == 1)
			pos1 = position;
		else
			pos2 = position;
	}

	public CuboidRegion getSelection(BukkitWorld world) throws IncompleteRegionException {
		if (pos1 == null || pos2 == null || !world.equals(this.world))
			throw new IncompleteRegionException("Make a region selection first.");
		return new CuboidRegion(pos1, pos2);
	}
}
