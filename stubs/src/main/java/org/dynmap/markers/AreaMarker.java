/* Stand-in for dynmap's AreaMarker: an area drawn on the map. */
package org.dynmap.markers;

public class AreaMarker {

	private final MarkerSet set;
	private final String id;

	AreaMarker(MarkerSet set, String id) {
		this.set = set;
		this.id = id;
	}

	public String getMarkerID() {
		return id;
	}

	public void deleteMarker() {
		set.remove(this);
	}
}
