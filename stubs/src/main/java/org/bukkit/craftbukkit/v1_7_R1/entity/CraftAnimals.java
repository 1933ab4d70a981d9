/* Stand-in for CraftBukkit's animals: one class serves each animal type that World.spawn makes. */
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wolf;

public class CraftAnimals extends CraftLivingEntity implements Chicken, Cow, IronGolem, MushroomCow, Ocelot, Pig, Sheep, Wolf {

	public CraftAnimals(EntityType type, Location location) {
		super(type, location);
	}
}
