/* Stand-in for Bukkit's MushroomCow: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface MushroomCow extends LivingEntity {
}
