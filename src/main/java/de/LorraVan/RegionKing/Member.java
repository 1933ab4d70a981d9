/*
 * Reads and changes the member lists of the WorldGuard regions that Owner finds at block 7, 100, 7
 * of a chunk. Each change applies to every such region and is then saved through that world's
 * region manager.
 */
package de.LorraVan.RegionKing;

import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Chunk;

public class Member {

	/** The members of the regions at the chunk's sample point, as Owner reads them. */
	public static Set<String> getMember(Chunk chunk) {
		// The linked set drops names shared by overlapping regions while keeping region order.
		Set<String> members = new LinkedHashSet<>();
		for (ProtectedRegion region : Owner.getRegions(chunk))
			members.addAll(region.getMembers().getPlayers());
		return members;
	}

	public static boolean isMember(String player, Chunk chunk) {
		// Names are compared ignoring case, so "Bob" matches a stored "bob".
		for (String member : getMember(chunk))
			if (member.equalsIgnoreCase(player))
				return true;
		return false;
	}

	public static void addMember(String player, Chunk chunk) throws ProtectionDatabaseException {
		for (ProtectedRegion region : Owner.getRegions(chunk))
			region.getMembers().addPlayer(player);
		Owner.getRegionManager(chunk).save();
	}

	public static void removeMember(String player, Chunk chunk) throws ProtectionDatabaseException {
		for (ProtectedRegion region : Owner.getRegions(chunk))
			region.getMembers().removePlayer(player);
		Owner.getRegionManager(chunk).save();
	}
}
