/* Stand-in for Bukkit's Entity. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

	int getEntityId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void remove();
}
