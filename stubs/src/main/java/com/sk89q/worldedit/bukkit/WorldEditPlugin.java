/* Stand-in for the WorldEdit plugin: a session per player, whose corners //pos1 and //pos2 set. */
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {

	private final Map<String, LocalSession> sessions = new HashMap<>();

	public LocalSession getSession(Player player) {
		return sessions.computeIfAbsent(player.getName().toLowerCase(), name -> new LocalSession());
	}

	public LocalPlayer wrapPlayer(Player player) {
		return new LocalPlayer(player);
	}

	/** The player's selection; null while a corner is missing. */
	public Selection getSelection(Player player) {
		try {
			return getSession(player).getSelection(wrapPlayer(player).getWorld());
		} catch (IncompleteRegionException e) {
			return null;
		}
	}

	/** "/pos1" and "/pos2" (typed //pos1, //pos2) set a corner of the selection at the player's block. */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = (Player) sender;
		Location l = player.getLocation();
		Vector position = new Vector(l.getBlockX(), l.getBlockY(), l.getBlockZ());
		int which = command.getName().equals("/pos1") ? 1 : 2;
		getSession(player).setPosition(which, wrapPlayer(player).getWorld(), position);
		player.sendMessage((which == 1 ? "First" : "Second") + " position set to " + position + ".");
		return true;
	}
}
