/*
 * Restores the chunk area around two locations from a configured regeneration world. WorldEdit is
 * looked up first, and nothing happens without it. The area is saved from the regeneration world
 * to a file under the data folder, then loaded back into loc1's world. After that, every player
 * standing in loc2's chunk is sent to their world's spawn. Both steps use the same file name,
 * built from loc1's chunk coordinates.
 */
package de.LorraVan.RegionKing.Terrain;

import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.FilenameException;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.data.DataException;

import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.Utils.uConfig;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Regeneration {
	
	/**
	 * Save the chunks of the regeneration world to a file, paste them into the world of loc1
	 * and teleport the players in the chunk of loc2 to the spawn of their world
	 */
	public static void start(Location loc1, Location loc2) throws FilenameException, DataException, IOException, MaxChangedBlocksException, EmptyClipboardException{
		WorldEditPlugin wep = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
		if (wep == null)
			return;
		TerrainManager tm = new TerrainManager(wep, uConfig.getRegenarationWorld());
		// The box runs from block (0,0,0) of loc1's chunk to (15,256,15) of loc2's chunk. For loc1
		// in chunk 3,-2 the file is "region_3_-2".
		tm.saveTerrain(new File(RegionKing.main.getDataFolder() + File.separator + "data" , "region_"+loc1.getChunk().getX()+"_"+loc1.getChunk().getZ()), uConfig.getRegenarationWorld().getChunkAt(loc1).getBlock(0, 0, 0).getLocation(), uConfig.getRegenarationWorld().getChunkAt(loc2).getBlock(15, 256, 15).getLocation());
		TerrainManager tm2= new TerrainManager(wep, loc1.getWorld());
		// Pasting at the chunk's lowest corner lines the copy up with the chunk boundary it was
		// saved from.
		tm2.loadSchematic(new File(RegionKing.main.getDataFolder() + File.separator + "data" , "region_" + loc1.getChunk().getX()+"_" + loc1.getChunk().getZ()), getCorner(loc1));
		// Only Player entities move; other entities in the chunk stay where they are.
		for (Entity e : loc2.getChunk().getEntities())
			if (e instanceof Player)
				e.teleport(e.getWorld().getSpawnLocation());
	}
	
	private static Location getCorner(Location start){
		return start.getChunk().getBlock(0, 0, 0).getLocation();
	}

}
