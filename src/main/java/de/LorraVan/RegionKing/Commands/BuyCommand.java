/*
 * Outlines the player's current chunk with torch markers along its border and, when isTaken is
 * set, hands the chunk to Region.setOwner with args. Both branches walk the same 60 perimeter
 * columns, and uConfig.isFakeTorches decides whether real blocks are placed in the world or
 * torches are only shown to this player through sendBlockChange. Without isTaken the chunk must be
 * unowned; otherwise the player is told it is already bought.
 */
package de.LorraVan.RegionKing.Commands;

import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.Regions.Region;
import de.LorraVan.Utils.uConfig;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class BuyCommand {
	public static void setChunkBuy(Player p, boolean isTaken, String args) throws ProtectionDatabaseException{
		// This branch skips the isOwned check and ends with return, so the already-bought message
		// below is never sent for it.
		if(isTaken){
			Chunk chunk = p.getLocation().getChunk();
			Location corner1;
			Location corner2;
			Location corner3;
			Location corner4;
			World world;
			// Starting values do not matter: the loop sets each corner before it is read.
			corner1 = chunk.getBlock(0, 64, 0).getLocation();
			corner2 = chunk.getBlock(15, 64, 0).getLocation();
			corner3 = chunk.getBlock(0, 64, 15).getLocation();
			corner4 = chunk.getBlock(15, 64, 15).getLocation();
			world = p.getWorld();
			int i = 0;
			// Fifteen steps per corner cover the 16 by 16 border once: corner1 runs x 0..14 on z
			// 0, corner2 z 0..14 on x 15, corner3 x 15..1 on z 15, corner4 z 15..1 on x 0, giving
			// 4 × 15 = 60 columns.
			for(i = 0; i<15; i++){
				// Each new Y is the highest block Y of the corner's new column.
				corner1 = chunk.getBlock(i, world.getHighestBlockYAt(chunk.getBlock(i, 0, 0).getLocation()), 0).getLocation();
				corner2 = chunk.getBlock(15, world.getHighestBlockYAt(chunk.getBlock(15, 0, i).getLocation()), i).getLocation();
				corner3 = chunk.getBlock(15-i, world.getHighestBlockYAt(chunk.getBlock(15-i, 0, 15).getLocation()), 15).getLocation();
				corner4 = chunk.getBlock(0, world.getHighestBlockYAt(chunk.getBlock(0, 0, 15-i).getLocation()), 15-i).getLocation();
				
				// Real mode replaces air and blocks of type id 78 or 76 with type id 50; any other
				// block at that spot is left alone.
				if(!uConfig.isFakeTorches()){
					if(corner1.getBlock().getType() == Material.AIR || corner1.getBlock().getTypeId() == 78 || corner1.getBlock().getTypeId() == 76){
						corner1.getBlock().setTypeId(50); }
					if(corner2.getBlock().getType() == Material.AIR || corner2.getBlock().getTypeId() == 78 || corner2.getBlock().getTypeId() == 76){
						corner2.getBlock().setTypeId(50); }
					if(corner3.getBlock().getType() == Material.AIR || corner3.getBlock().getTypeId() == 78 || corner3.getBlock().getTypeId() == 76){
						corner3.getBlock().setTypeId(50); }
					if(corner4.getBlock().getType() == Material.AIR || corner4.getBlock().getTypeId() == 78 || corner4.getBlock().getTypeId() == 76){
						corner4.getBlock().setTypeId(50); }
				} else{
						// Fake mode changes nothing in the world: only this player's client sees a
						// torch, and only where the spot is air.
						if(corner1.getBlock().getType() == Material.AIR){ //Wenn der Punkt Luft ist
							p.sendBlockChange(corner1, Material.TORCH, (byte) 0); } //Sende dem Spieler nen Fackle
						if(corner2.getBlock().getType() == Material.AIR){
							p.sendBlockChange(corner2, Material.TORCH, (byte) 0); }
						if(corner3.getBlock().getType() == Material.AIR){
							p.sendBlockChange(corner3, Material.TORCH, (byte) 0); }
						if(corner4.getBlock().getType() == Material.AIR){
							p.sendBlockChange(corner4, Material.TORCH, (byte) 0); }
				}			
			}
			Region.setOwner(args,chunk);
			// The chunk coordinates form the name, e.g. chunk x 3, z -2 gives region_3_-2.
			p.sendMessage(Term.REGION_TRANSFER.get().replace("<Region>", "region_"+chunk.getX()+"_"+chunk.getZ()));
			return;
		}
		// Without isTaken the border is only drawn; this branch makes no Region call after
		// marking.
		if(!Region.isOwned(p.getLocation().getChunk())){
			Chunk chunk = p.getLocation().getChunk();
			Location corner1;
			Location corner2;
			Location corner3;
			Location corner4;
			World world;
			corner1 = chunk.getBlock(0, 0, 0).getLocation();
			corner2 = chunk.getBlock(15, 0, 0).getLocation();
			corner3 = chunk.getBlock(0, 0, 15).getLocation();
			corner4 = chunk.getBlock(15, 0, 15).getLocation();
			world = p.getWorld();
			int i = 0;
			for(i = 0; i<15; i++){
				corner1 = chunk.getBlock(i, world.getHighestBlockYAt(chunk.getBlock(i, 0, 0).getLocation()), 0).getLocation();
				corner2 = chunk.getBlock(15, world.getHighestBlockYAt(chunk.getBlock(15, 0, i).getLocation()), i).getLocation();
				corner3 = chunk.getBlock(15-i, world.getHighestBlockYAt(chunk.getBlock(15-i, 0, 15).getLocation()), 15).getLocation();
				corner4 = chunk.getBlock(0, world.getHighestBlockYAt(chunk.getBlock(0, 0, 15-i).getLocation()), 15-i).getLocation();
				
				if(!uConfig.isFakeTorches()){
					// This variant also overwrites type ids 31, 6, 37, 38, 39, 40 and 75 before
					// placing type id 50.
					if(corner1.getBlock().getType() == Material.AIR || corner1.getBlock().getTypeId() == 78 || corner1.getBlock().getTypeId() == 76 || corner1.getBlock().getTypeId() == 31 || corner1.getBlock().getTypeId() == 6 || corner1.getBlock().getTypeId()==37 || corner1.getBlock().getTypeId() == 38 || corner1.getBlock().getTypeId() == 39 || corner1.getBlock().getTypeId() == 40 || corner1.getBlock().getTypeId() == 75){
						corner1.getBlock().setTypeId(50); }
					if(corner2.getBlock().getType() == Material.AIR || corner2.getBlock().getTypeId() == 78 || corner2.getBlock().getTypeId() == 76 || corner2.getBlock().getTypeId() == 31 || corner2.getBlock().getTypeId() ==6 || corner2.getBlock().getTypeId()==37 || corner2.getBlock().getTypeId() == 38 || corner2.getBlock().getTypeId() == 39 || corner2.getBlock().getTypeId() == 40 || corner2.getBlock().getTypeId() == 75){
						corner2.getBlock().setTypeId(50); }
					if(corner3.getBlock().getType() == Material.AIR || corner3.getBlock().getTypeId() == 78 || corner3.getBlock().getTypeId() == 76 || corner3.getBlock().getTypeId() == 31 || corner3.getBlock().getTypeId() == 6 || corner3.getBlock().getTypeId()==37 || corner3.getBlock().getTypeId() == 38 || corner3.getBlock().getTypeId() == 39 || corner3.getBlock().getTypeId() == 40 || corner3.getBlock().getTypeId() == 75){
						corner3.getBlock().setTypeId(50); }
					if(corner4.getBlock().getType() == Material.AIR || corner4.getBlock().getTypeId() == 78 || corner4.getBlock().getTypeId() == 76 || corner4.getBlock().getTypeId() == 31 || corner4.getBlock().getTypeId() == 6 || corner4.getBlock().getTypeId()==37 || corner4.getBlock().getTypeId() == 38 || corner4.getBlock().getTypeId() == 39 || corner4.getBlock().getTypeId() == 40 || corner4.getBlock().getTypeId() == 75){
						corner4.getBlock().setTypeId(50); }
				} else{
						// As above, fake markers are drawn only on air.
						if(corner1.getBlock().getType() == Material.AIR){ //Wenn der Punkt Luft ist
							p.sendBlockChange(corner1, Material.TORCH, (byte) 0); } //Sende dem Spieler nen Fackle
						if(corner2.getBlock().getType() == Material.AIR){
							p.sendBlockChange(corner2, Material.TORCH, (byte) 0); }
						if(corner3.getBlock().getType() == Material.AIR){
							p.sendBlockChange(corner3, Material.TORCH, (byte) 0); }
						if(corner4.getBlock().getType() == Material.AIR){
							p.sendBlockChange(corner4, Material.TORCH, (byte) 0); }
				}			
			}
		}
		else p.sendMessage(Term.REGION_IS_ALEADY_BOUGHT.get());
	}

}
