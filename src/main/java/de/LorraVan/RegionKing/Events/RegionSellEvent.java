/*
 * Bukkit player event carrying a chunk being sold and the refund for it. The refund is fixed at
 * construction as 0.75 times uMath.getSteuern for the player. The static HandlerList is shared by
 * every instance, as Bukkit's event system requires.
 */
package de.LorraVan.RegionKing.Events;

import de.LorraVan.Utils.uMath;

import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class RegionSellEvent extends PlayerEvent {
	
	protected Chunk chunk;
	protected double money;

	public RegionSellEvent(Player player, Chunk c) {
		super(player);
		this.chunk = c;
		// Computed once here, so a later change in getSteuern's result does not alter this event;
		// for example, 200 gives 150.
		money = 0.75*uMath.getSteuern(player);
	}
	
	public Chunk getChunk() {
		return chunk;
	}
	
	public double getAmountOfReturnMoney() {
		return money;
	}
	
	private static final HandlerList handlers = new HandlerList();
	public HandlerList getHandlers() {
		return handlers;
	}
	 
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
