/*
 * Rebuilds a dynmap area layer from every WorldGuard region of every loaded world each time
 * onEnable runs. Old area markers are deleted first, so regions removed since the last run vanish
 * and none is drawn twice. Labels read the ANGEBOTE file and the plugin's Econ, so RegionKing must
 * have loaded its data files and built its economy before calling this.
 */
package de.LorraVan.RegionKing;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;
import org.dynmap.DynmapAPI;
import org.dynmap.markers.AreaMarker;
import org.dynmap.markers.MarkerAPI;
import org.dynmap.markers.MarkerSet;

/**
 * The regions as areas of a dynmap layer, labelled with their owners and, while offered, their
 * price.
 */
public class DynmapHook {

	private static final String LAYER = "regionking.regions";

	/** Draws the layer anew from the regions of every world; nothing without dynmap. */
	public void onEnable() {
		Plugin plugin = Bukkit.getPluginManager().getPlugin("dynmap");
		// This is also true when dynmap is absent, since instanceof is false for null.
		if (!(plugin instanceof DynmapAPI))
			return;
		MarkerAPI markers = ((DynmapAPI) plugin).getMarkerAPI();
		MarkerSet layer = markers.getMarkerSet(LAYER);
		if (layer == null)
			layer = markers.createMarkerSet(LAYER, "RegionKing", null, false);
		for (AreaMarker area : layer.getAreaMarkers())
			area.deleteMarker();

		WorldGuardPlugin wg = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
		for (World world : Bukkit.getWorlds())
			for (ProtectedRegion region : wg.getRegionManager(world).getRegions().values()) {
				String label = region.getId() + " - Owner: " + region.getOwners().getPlayers();
				String path = "Region." + world.getName() + "." + region.getId() + ".SELL";
				// A region is on offer while ANGEBOTE holds Region.<world>.<id>.SELL, e.g.
				// "Region.world.region_0_0.SELL", and its value is the price shown.
				if (RegionKingConfig.getConfig(ConfigFile.ANGEBOTE).get(path) != null)
					label = label + " - For sale: " + RegionKing.getEconomy().getFormat(RegionKingConfig.getConfig(ConfigFile.ANGEBOTE).getDouble(path));
				BlockVector min = region.getMinimumPoint();
				BlockVector max = region.getMaximumPoint();
				// The marker id joins world and region id, so equal region ids in two worlds stay
				// distinct. The +1 reaches the far edge of the last block, e.g. x 0..15 becomes
				// 0..16.
				layer.createAreaMarker(world.getName() + "." + region.getId(), label, false, world.getName(),
						new double[] { min.getX(), max.getX() + 1 }, new double[] { min.getZ(), max.getZ() + 1 }, false);
			}
	}
}
