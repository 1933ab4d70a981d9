/* Stand-in for Bukkit's EntityDamageByEntityEvent: one entity hits another. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * No damage amount or cause, unlike Bukkit's event with getDamage and getCause.
 */
public class EntityDamageByEntityEvent extends Event implements Cancellable {

	private final Entity damager;
	private final Entity damagee;
	private boolean cancel;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
		this.damager = damager;
		this.damagee = damagee;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getEntity() {
		return damagee;
	}

	public EntityType getEntityType() {
		return damagee.getType();
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
