/* Stand-in for Bukkit's IronGolem: the type that World.spawn is asked for. */
package org.bukkit.entity;

public interface IronGolem extends LivingEntity {
}
