/* Stand-in for Bukkit's Sheep: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface Sheep extends LivingEntity {
}
