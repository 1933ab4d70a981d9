/* Stand-in for Bukkit's Wolf: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface Wolf extends LivingEntity {
}
