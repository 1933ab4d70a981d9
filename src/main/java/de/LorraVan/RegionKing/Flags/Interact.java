/*
 * Decides whether a player may act in a chunk: an unowned chunk is open to everyone, and an owned
 * one only to its owner or a member.
 */
package de.LorraVan.RegionKing.Flags;

import de.LorraVan.RegionKing.Member;
import de.LorraVan.RegionKing.Owner;
import de.LorraVan.RegionKing.Regions.Region;

import org.bukkit.Chunk;
import org.bukkit.entity.Player;

public class Interact {
	public static boolean hasPermissions(Player p, Chunk chunk) {
		boolean returnment = false;
		try {
			if(!Region.isOwned(chunk))
				return true;
			if(Owner.isOwner(p.getName(), chunk))
				return returnment = true;
			else if(Member.isMember(p.getName(), chunk))
				return returnment = true;
			else
				returnment = false;
		}catch( Exception e) {}
		// Any exception from the region or ownership lookups is swallowed, leaving false, so
		// access is denied.
		return returnment;
	}
	
}
