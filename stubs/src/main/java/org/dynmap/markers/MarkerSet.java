/* Stand-in for dynmap's MarkerSet: its area markers, each printed on the console as it is drawn. */
package org.dynmap.markers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

public class MarkerSet {

	private final Set<AreaMarker> areas = new HashSet<>();

	public Set<AreaMarker> getAreaMarkers() {
		return new HashSet<>(areas);
	}

	/**
	 * Unlike dynmap, which returns null for an id already used, this stub adds another marker.
	 */
	public AreaMarker createAreaMarker(String id, String label, boolean markup, String world, double[] x, double[] z, boolean persistent) {
		AreaMarker marker = new AreaMarker(this, id);
		areas.add(marker);
		Bukkit.getServer().print("[dynmap] area " + id + " in " + world + " x " + Arrays.toString(x) + " z " + Arrays.toString(z) + ": " + label);
		return marker;
	}

	void remove(AreaMarker marker) {
		areas.remove(marker);
		Bukkit.getServer().print("[dynmap] area " + marker.getMarkerID() + " removed");
	}
}
