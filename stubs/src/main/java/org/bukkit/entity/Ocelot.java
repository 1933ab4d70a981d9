/* Stand-in for Bukkit's Ocelot: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface Ocelot extends LivingEntity {
}
