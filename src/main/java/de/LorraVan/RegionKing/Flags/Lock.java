/*
 * Reports whether WorldGuard denies the USE flag at a chunk, which the listeners treat as the
 * chunk being locked against outsiders. Regions are sampled at the single point (7, 100, 7) inside
 * the chunk, so a region covering only other parts of the chunk is not seen.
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

public class Lock {
	
	public static boolean isLocked(Chunk chunk) {
		boolean Lock = false;
		try{
			ApplicableRegionSet set = getWorldGuard().getRegionManager(chunk.getWorld()).getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
			for (ProtectedRegion region : set) {
				// When several regions apply, the last one iterated decides; a region without a
				// USE flag counts as unlocked.
				Lock = StateFlag.State.DENY.equals(region.getFlag(DefaultFlag.USE)) ? true : false;
			}
			// With no applicable region the loop never runs and false, meaning unlocked, is
			// returned.
			return Lock;
		}catch(Exception e) {
			// If WorldGuard is absent, getWorldGuard returns null and the resulting exception
			// lands here, so the chunk counts as unlocked.
			return Lock;
		}
	}
	
	/**
	 * Looks the plugin up by name on every call; it returns null when the plugin is not loaded or
	 * is not a WorldGuardPlugin.
	 */
	private static WorldGuardPlugin getWorldGuard() {
		Plugin plugin = RegionKing.main.getServer().getPluginManager().getPlugin("WorldGuard");
		if (plugin != null && plugin instanceof WorldGuardPlugin)
			return (WorldGuardPlugin) plugin;
		return null;
	}
	
}
