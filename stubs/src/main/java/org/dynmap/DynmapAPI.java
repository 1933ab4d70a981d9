/* Stand-in for dynmap's API. */
package org.dynmap;

import org.dynmap.markers.MarkerAPI;

public interface DynmapAPI {

	MarkerAPI getMarkerAPI();
}
