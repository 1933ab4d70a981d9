/* Stand-in for Bukkit's Cow: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface Cow extends LivingEntity {
}
