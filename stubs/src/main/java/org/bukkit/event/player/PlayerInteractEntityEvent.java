/* Stand-in for Bukkit's PlayerInteractEntityEvent: a player right-clicks an entity. */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractEntityEvent extends PlayerEvent implements Cancellable {

	private final Entity entity;
	private boolean cancel;

	public PlayerInteractEntityEvent(Player who, Entity entity) {
		super(who);
		this.entity = entity;
	}

	public Entity getRightClicked() {
		return entity;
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
