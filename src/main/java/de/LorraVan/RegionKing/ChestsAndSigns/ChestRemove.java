/*
 * Wipes a chunk's tile entities: signs naming the chunk owner on their first line with B or S on
 * their third become air, and every chest is emptied and then broken.
 */
package de.LorraVan.RegionKing.ChestsAndSigns;

import de.LorraVan.RegionKing.Owner;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;

public class ChestRemove {
	public static void removeChestsFromChunk(Chunk chunk){
		BlockState[] bs = chunk.getTileEntities(); //Sucht nach Tileentities im Chunk
		for(int i = 0; i != bs.length; i++){
			if(bs[i] instanceof Sign){
				Sign s = (Sign) bs[i];
				if(s.getLine(0).contains(Owner.getOwner(chunk))){
					// A sign that only mentions the owner, without B or S on line three, is left
					// standing.
					if(s.getLine(2).contains("B") ||s.getLine(2).contains("S")){ //Ist es ein von RK platziertes Schild?
							//kontrolliere ob es nicht nur irgendein Schild mit RegionKing drin ist
							Block b = bs[i].getBlock();
							b.setType(Material.AIR);
					}
				}
			} else if(bs[i] instanceof Chest){
				Chest c = (Chest) bs[i].getBlock().getState();
				// Emptied first so the stored items are gone before the block itself is broken.
				c.getInventory().clear();
					Block b = bs[i].getBlock();
							if(b.breakNaturally()){
						
					continue;}
			}
		}
	}
}
