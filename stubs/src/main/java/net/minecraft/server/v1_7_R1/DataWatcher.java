/* Stand-in for NMS's DataWatcher: an entity's metadata by index, as its clients are sent it. */
package net.minecraft.server.v1_7_R1;

import java.util.Map;
import java.util.TreeMap;

public class DataWatcher {

	private final Map<Integer, Object> values = new TreeMap<>();

	public void watch(int index, Object value) {
		values.put(index, value);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
