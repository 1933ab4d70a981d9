/*
 * A Bukkit event carrying the buying player and the chunk of a region purchase. The single static
 * handler list is returned by both getHandlers and getHandlerList, as Bukkit requires for
 * registering listeners.
 */
package de.LorraVan.RegionKing.Events;

import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class RegionBuyEvent extends PlayerEvent {

	protected Chunk chunk;

	public RegionBuyEvent(Player player, Chunk c) {
		super(player);
		this.chunk = c;
	}

	public Chunk getChunk() {
		return chunk;
	}

	private static final HandlerList handlers = new HandlerList();
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
