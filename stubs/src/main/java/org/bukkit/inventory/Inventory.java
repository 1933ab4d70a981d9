/* Stand-in for Bukkit's Inventory: the item stacks a container holds. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	private final List<ItemStack> contents = new ArrayList<>();

	public void clear() {
		contents.clear();
	}
}
