/* Stand-in for Bukkit's PlayerLoginEvent: fired when a player joins the stand-in server. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

	public PlayerLoginEvent(Player player) {
		super(player);
	}
}
