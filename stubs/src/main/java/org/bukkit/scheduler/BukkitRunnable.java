/* Stand-in for Bukkit's BukkitRunnable: a task the server's scheduler runs on its ticks. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/** Runs this task after delay ticks, then every period ticks (20 ticks a second). */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getServer().schedule(this, delay, period);
	}
}
