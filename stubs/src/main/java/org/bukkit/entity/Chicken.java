/* Stand-in for Bukkit's Chicken: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface Chicken extends LivingEntity {
}
