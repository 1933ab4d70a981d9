/*
 * Stand-in for WorldGuard's region manager of one world: its regions by id. The stand-in server
 * keeps everything in memory, so save() has nothing to write.
 */
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public class RegionManager {

	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	public Map<String, ProtectedRegion> getRegions() {
		return regions;
	}

	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId().toLowerCase(), region);
	}

	public void removeRegion(String id) {
		regions.remove(id.toLowerCase());
	}

	public ProtectedRegion getRegionExact(String id) {
		return regions.get(id.toLowerCase());
	}

	/** The regions that hold the block of the location. */
	public ApplicableRegionSet getApplicableRegions(Location location) {
		List<ProtectedRegion> applicable = new ArrayList<>();
		for (ProtectedRegion region : regions.values())
			if (region.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ()))
				applicable.add(region);
		return new ApplicableRegionSet(applicable);
	}

	/** How many regions the player owns in this world. */
	public int getRegionCountOfPlayer(LocalPlayer player) {
		int count = 0;
		for (ProtectedRegion region : regions.values())
			if (region.getOwners().contains(player.getName()))
				count++;
		return count;
	}

	public void save() throws ProtectionDatabaseException {
	}
}
