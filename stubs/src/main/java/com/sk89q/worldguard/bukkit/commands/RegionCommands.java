/* Stand-in for WorldGuard's region commands: the list of a world's regions, a page at a time. */
package com.sk89q.worldguard.bukkit.commands;

import com.sk89q.minecraft.util.commands.CommandContext;
import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RegionCommands {

	private static final int PAGE_SIZE = 10;

	private final WorldGuardPlugin plugin;

	public RegionCommands(WorldGuardPlugin plugin) {
		this.plugin = plugin;
	}

	/** Sends the regions of the sender's world with their owners; the first argument is the page. */
	public void list(CommandContext args, CommandSender sender) throws CommandException {
		if (!(sender instanceof Player))
			throw new CommandException("A player is expected.");
		int page = args.argsLength() > 0 ? args.getInteger(0) : 1;
		List<ProtectedRegion> regions = new ArrayList<>(plugin.getRegionManager(((Player) sender).getWorld()).getRegions().values());
		int pages = Math.max(1, (regions.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		if (page < 1 || page > pages)
			throw new CommandException("Page " + page + " is not between 1 and " + pages + ".");
		sender.sendMessage(ChatColor.RED + "Regions (page " + page + " of " + pages + "):");
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(regions.size(), page * PAGE_SIZE); i++)
			sender.sendMessage(ChatColor.GOLD + "" + (i + 1) + ". " + regions.get(i).getId() + " " + regions.get(i).getOwners().getPlayers());
	}
}
