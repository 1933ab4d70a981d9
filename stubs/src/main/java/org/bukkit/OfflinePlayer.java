/* Stand-in for Bukkit's OfflinePlayer: a player the server knows by name, online or not. */
package org.bukkit;

public interface OfflinePlayer {

	String getName();

	/** The time of the player's last login in milliseconds, 0 for a player never seen. */
	long getLastPlayed();
}
