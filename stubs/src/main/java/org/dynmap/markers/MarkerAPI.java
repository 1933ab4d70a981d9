/* Stand-in for dynmap's MarkerAPI: the marker sets by id. */
package org.dynmap.markers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MarkerAPI {

	private final Map<String, MarkerSet> sets = new HashMap<>();

	public MarkerSet getMarkerSet(String id) {
		return sets.get(id);
	}

	public MarkerSet createMarkerSet(String id, String label, Set<?> iconLimit, boolean persistent) {
		MarkerSet set = new MarkerSet();
		sets.put(id, set);
		return set;
	}
}
