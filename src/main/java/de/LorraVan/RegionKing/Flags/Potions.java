/*
 * Reports whether splash potions are allowed in a chunk, according to WorldGuard's POTION_SPLASH
 * flag. Regions are sampled at the single point (7, 100, 7) inside the chunk, so only regions
 * covering that point count.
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

public class Potions {

	public static boolean isPotionAllowed(Chunk c) {
		boolean allowed = false;
		try{
			ApplicableRegionSet set = getWorldGuard().getRegionManager(c.getWorld()).getApplicableRegions(c.getBlock(7, 100, 7).getLocation());
			for (ProtectedRegion region : set) {
				// The last region iterated wins; a region lacking the POTION_SPLASH flag allows
				// potions, as WorldGuard's default does.
				allowed = StateFlag.State.DENY.equals(region.getFlag(DefaultFlag.POTION_SPLASH)) ? false : true;
			}
			// When no region applies, the loop is skipped and false is returned, so a chunk
			// outside every region reads as disallowing potions.
			return allowed;
		}catch(Exception e) {
			// A missing WorldGuard makes getWorldGuard return null, and the exception that follows
			// is caught here, returning false.
			return allowed;
		}
	}
	
	/**
	 * Resolves the plugin by name on each call and returns null unless it is a loaded
	 * WorldGuardPlugin.
	 */
	private static WorldGuardPlugin getWorldGuard() {
		Plugin plugin = RegionKing.main.getServer().getPluginManager().getPlugin("WorldGuard");
		if (plugin != null && plugin instanceof WorldGuardPlugin)
			return (WorldGuardPlugin) plugin;
		return null;
	}
	
}
