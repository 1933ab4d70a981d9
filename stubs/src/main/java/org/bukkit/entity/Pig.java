/* Stand-in for Bukkit's Pig: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface Pig extends LivingEntity {
}
