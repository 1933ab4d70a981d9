/* Stand-in for the dynmap plugin: no map is rendered, its markers are printed on the console. */
package org.dynmap.bukkit;

import org.bukkit.plugin.java.JavaPlugin;
import org.dynmap.DynmapAPI;
import org.dynmap.markers.MarkerAPI;

public class DynmapPlugin extends JavaPlugin implements DynmapAPI {

	private final MarkerAPI markerAPI = new MarkerAPI();

	@Override
	public MarkerAPI getMarkerAPI() {
		return markerAPI;
	}
}
