/*
 * Reports whether TNT is allowed in a chunk, according to WorldGuard's TNT flag on the regions
 * found at the sample point (7, 100, 7) inside that chunk.
 */
package de.LorraVan.RegionKing.Flags;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.LorraVan.RegionKing.RegionKing;

import org.bukkit.Chunk;
import org.bukkit.plugin.Plugin;

public class TNT {

	public static boolean isTNTAllow(Chunk chunk) {
		boolean TNT = false;
		try{
			ApplicableRegionSet set = getWorldGuard().getRegionManager(chunk.getWorld()).getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
			for (ProtectedRegion region : set) {
				// The last applicable region decides; a region without a TNT flag allows TNT, as
				// WorldGuard's default does.
				TNT = StateFlag.State.DENY.equals(region.getFlag(DefaultFlag.TNT)) ? false : true;
			}
			// If no region covers the sample point, the loop does not run and false is returned,
			// so the chunk reads as disallowing TNT.
			return TNT;
		}catch(Exception e) {
			// Any failure, including a null plugin from getWorldGuard, returns false.
			return TNT;
		}
	}
	
	/**
	 * Fetched by name on each call; it returns null unless a loaded WorldGuardPlugin is found.
	 */
	private static WorldGuardPlugin getWorldGuard() {
		Plugin plugin = RegionKing.main.getServer().getPluginManager().getPlugin("WorldGuard");
		if (plugin != null && plugin instanceof WorldGuardPlugin)
			return (WorldGuardPlugin) plugin;
		return null;
	}
	
}
