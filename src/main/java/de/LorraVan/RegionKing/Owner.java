package de.LorraVan.RegionKing;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Chunk;

public class Owner {

	/**
	 * The first owner of the regions at the chunk's sample point (local 7, 100, 7, as Region
	 * samples it), or null when none has one.
	 */
	public static String getOwner(Chunk chunk) {
		for (ProtectedRegion region : getRegions(chunk))
			for (String player : region.getOwners().getPlayers())
				return player;
		return null;
	}

	public static boolean isOwner(String player, Chunk chunk) {
		return player.equalsIgnoreCase(getOwner(chunk));
	}

	static RegionManager getRegionManager(Chunk chunk) {
		return ((WorldGuardPlugin) RegionKing.main.getServer().getPluginManager().getPlugin("WorldGuard")).getRegionManager(chunk.getWorld());
	}

	static ApplicableRegionSet getRegions(Chunk chunk) {
		return getRegionManager(chunk).getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
	}
}
