/*
 * Computes a player's tax from the number of WorldGuard regions they own across all loaded worlds,
 * looking up WorldGuard through the server plugin manager.
 */
package de.LorraVan.Utils;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import de.LorraVan.RegionKing.RegionKing;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class uMath {
	
	// 50 per region the player owns in any world plus a base of 256, capped at the configured maximum
	public static int getSteuern(Player p) {

		int steuern = 0;
		LocalPlayer localPlayer = getWorldGuardPlugin().wrapPlayer(p);

		for (World w : Bukkit.getWorlds()) {
			steuern += (getWorldGuardPlugin().getRegionManager(w)).getRegionCountOfPlayer(localPlayer) * 50;
		}

		steuern += 256;

		// Example: 3 regions give 3 * 50 + 256 = 406, which is returned unless the configured
		// maximum is lower.
		return steuern <= uConfig.getMaxAmountTax() ? steuern : uConfig.getMaxAmountTax();
	}	
	
	private static WorldGuardPlugin getWorldGuardPlugin() {
		Plugin plugin = RegionKing.main.getServer().getPluginManager().getPlugin("WorldGuard");

		// Null when WorldGuard is not installed or the plugin found is not a WorldGuardPlugin.
		if ((plugin == null) || (!(plugin instanceof WorldGuardPlugin))) {
			return null;
		}

		return (WorldGuardPlugin) plugin;
	}
}
