/*
 * Marks the player's current chunk border with torch markers and then deletes its region through
 * Region.delete. It walks the same 60 perimeter columns as buying; with fake torches disabled it
 * places real blocks of type id 76, otherwise it only shows unlit redstone torches to this player
 * via sendBlockChange. It checks neither ownership nor permissions itself.
 */
package de.LorraVan.RegionKing.Commands;

import de.LorraVan.RegionKing.Regions.Region;
import de.LorraVan.Utils.uConfig;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class SellCommand {
	public static void setChunkSell(Player p){
		Chunk chunk = p.getLocation().getChunk();
		Location corner1;
		Location corner2;
		Location corner3;
		Location corner4;
		World world;
		// These starting values have no effect: the loop sets each corner before it is read.
		corner1 = chunk.getBlock(0, 0, 0).getLocation();
		corner2 = chunk.getBlock(15, 0, 0).getLocation();
		corner3 = chunk.getBlock(0, 0, 15).getLocation();
		corner4 = chunk.getBlock(15, 0, 15).getLocation();
		world = p.getWorld();
		int i = 0;

		// Per step i, corner1 moves along z 0, corner2 along x 15, corner3 back along z 15 and
		// corner4 back along x 0; e.g. i = 0 covers (0,0), (15,0), (15,15) and (0,15), and i = 14
		// reaches (14,0), (15,14), (1,15) and (0,1).
		for(i = 0; i<15; i++){
			// The height is read at the corner's new column.
			corner1 = chunk.getBlock(i, world.getHighestBlockYAt(chunk.getBlock(i, 0, 0).getLocation()), 0).getLocation();
			corner2 = chunk.getBlock(15, world.getHighestBlockYAt(chunk.getBlock(15, 0, i).getLocation()), i).getLocation();
			corner3 = chunk.getBlock(15-i, world.getHighestBlockYAt(chunk.getBlock(15-i, 0, 15).getLocation()), 15).getLocation();
			corner4 = chunk.getBlock(0, world.getHighestBlockYAt(chunk.getBlock(0, 0, 15-i).getLocation()), 15-i).getLocation();
			if(!uConfig.isFakeTorches()){ //Are fake torches disabled?
				// Air and type ids 78, 76, 31, 6, 37, 38, 39 and 40 are replaced; unlike the
				// unowned-buy case, 75 is not in the list.
				if(corner1.getBlock().getType() == Material.AIR || corner1.getBlock().getTypeId() == 78 || corner1.getBlock().getTypeId() == 76 || corner1.getBlock().getTypeId() == 31 || corner1.getBlock().getTypeId() ==6 || corner1.getBlock().getTypeId()==37 || corner1.getBlock().getTypeId() == 38 || corner1.getBlock().getTypeId() == 39 || corner1.getBlock().getTypeId() == 40){
					corner1.getBlock().setTypeId(76); }
				if(corner2.getBlock().getType() == Material.AIR || corner2.getBlock().getTypeId() == 78 || corner2.getBlock().getTypeId() == 76 || corner2.getBlock().getTypeId() == 31 || corner2.getBlock().getTypeId() ==6 || corner2.getBlock().getTypeId()==37 || corner2.getBlock().getTypeId() == 38 || corner2.getBlock().getTypeId() == 39 || corner2.getBlock().getTypeId() == 40){
					corner2.getBlock().setTypeId(76); }
				if(corner3.getBlock().getType() == Material.AIR || corner3.getBlock().getTypeId() == 78 || corner3.getBlock().getTypeId() == 76 || corner3.getBlock().getTypeId() == 31 || corner3.getBlock().getTypeId() == 6 || corner3.getBlock().getTypeId()==37 || corner3.getBlock().getTypeId() == 38 || corner3.getBlock().getTypeId() == 39 || corner3.getBlock().getTypeId() == 40){
					corner3.getBlock().setTypeId(76); }
				if(corner4.getBlock().getType() == Material.AIR || corner4.getBlock().getTypeId() == 78 || corner4.getBlock().getTypeId() == 76 || corner4.getBlock().getTypeId() == 31 || corner4.getBlock().getTypeId() == 6 || corner4.getBlock().getTypeId()==37 || corner4.getBlock().getTypeId() == 38 || corner4.getBlock().getTypeId() == 39 || corner4.getBlock().getTypeId() == 40){
					corner4.getBlock().setTypeId(76); }
			}
			else{
				// Only air spots get a marker, and the world itself stays unchanged.
				if(corner1.getBlock().getType() == Material.AIR){ //Wenn der Punkt Luft ist
					p.sendBlockChange(corner1, Material.REDSTONE_TORCH_OFF, (byte) 0); } //Sende dem Spieler nen Fackle
				if(corner2.getBlock().getType() == Material.AIR){
					p.sendBlockChange(corner2, Material.REDSTONE_TORCH_OFF, (byte) 0); }
				if(corner3.getBlock().getType() == Material.AIR){
					p.sendBlockChange(corner3, Material.REDSTONE_TORCH_OFF, (byte) 0); }
				if(corner4.getBlock().getType() == Material.AIR){
					p.sendBlockChange(corner4, Material.REDSTONE_TORCH_OFF, (byte) 0); }
			}			
		}
		// Deletion follows the marking and runs in both torch modes.
		Region.delete(chunk);
		
		

	}
}
