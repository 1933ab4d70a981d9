/* Stand-in for Bukkit's Event: handed to each @EventHandler method that takes its type. */
package org.bukkit.event;

public abstract class Event {
}
