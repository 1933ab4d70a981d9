package de.LorraVan.RegionKing.Terrain;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.data.DataException;
import com.sk89q.worldedit.schematic.SchematicFormat;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Copies a cuboid of one world to a schematic file and pastes such a file into it, through
 * WorldEdit.
 */
public class TerrainManager {

	private final EditSession editSession;

	public TerrainManager(WorldEditPlugin wep, World world) {
		// -1: no limit on the blocks an edit changes
		editSession = new EditSession(new BukkitWorld(world), -1);
	}

	/** Saves the cuboid between the two corners to the file. */
	public void saveTerrain(File saveFile, Location l1, Location l2) throws DataException, IOException {
		Vector min = Vector.getMinimum(toVector(l1), toVector(l2));
		Vector max = Vector.getMaximum(toVector(l1), toVector(l2));
		CuboidClipboard clipboard = new CuboidClipboard(max.subtract(min).add(new Vector(1, 1, 1)), min);
		clipboard.copy(editSession);
		SchematicFormat.MCEDIT.save(clipboard, saveFile);
	}

	/** Pastes the file's cuboid with its lowest corner at the location. */
	public void loadSchematic(File saveFile, Location loc) throws DataException, IOException, MaxChangedBlocksException {
		SchematicFormat.MCEDIT.load(saveFile).paste(editSession, toVector(loc), false);
	}

	private static Vector toVector(Location loc) {
		return new Vector(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
}
