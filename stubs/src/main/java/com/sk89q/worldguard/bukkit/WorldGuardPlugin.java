/* Stand-in for the WorldGuard plugin: one region manager per world. */
package com.sk89q.worldguard.bukkit;

import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

	private final Map<String, RegionManager> managers = new HashMap<>();

	public RegionManager getRegionManager(World world) {
		// A world gets an empty manager kept only in memory, whereas WorldGuard's manager loads
		// that world's saved regions.
		return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
	}

	public LocalPlayer wrapPlayer(Player player) {
		return new LocalPlayer(player.getName());
	}

	public WorldEditPlugin getWorldEdit() throws CommandException {
		Object worldEdit = getServer().getPluginManager().getPlugin("WorldEdit");
		if (!(worldEdit instanceof WorldEditPlugin))
			throw new CommandException("WorldEdit does not appear to be installed.");
		return (WorldEditPlugin) worldEdit;
	}
}
