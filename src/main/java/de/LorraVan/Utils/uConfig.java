/*
 * Typed accessors for the plugin's main config, covering the tax cap, the sell refund, update
 * checks, auto-restore, the dynmap hook, the region type, fake torches and buy-up delays. Nothing
 * is cached here, so every call reads the current config values.
 */
package de.LorraVan.Utils;

import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionType;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class uConfig {
	
	public static int getMaxAmountTax() {
		return RegionKing.main.getConfig().getInt("Regions.MaxTaxAmount");
	}
	
	public static double getSellPerCentAmount() {
		return turnToDouble(RegionKing.main.getConfig().getString("Regions.SellReturnAmount"));
	}
	
	// accepts either a plain factor or a percentage such as "50%"
	private static double turnToDouble(String s) {
		if (s.contains("%")) {
			// Example: "50%" becomes 50 / 100 = 0.5, while "0.5" is parsed unchanged; any
			// non-numeric text throws NumberFormatException.
			return Double.valueOf(s.replace("%", ""))/100;
		} else {
			return Double.valueOf(s);
		}
	}

	public static boolean getUpdateCheckEnabled() {
		return RegionKing.main.getConfig().getBoolean("Plugin.CheckForUpdate");
	}

	public static boolean isAutoDownloadEnabled() {
		return RegionKing.main.getConfig().getBoolean("Plugin.DownloadUpdatesIfAvailable");
	}
	
	public static boolean isAutoRestoreEnabled() {
		return RegionKing.main.getConfig().getBoolean("Regions.AutoRestore");
	}
	
	public static 	World getRegenarationWorld() {
		// Returns null when no loaded world has the configured name.
		return Bukkit.getWorld(RegionKing.main.getConfig().getString("Regions.Restore.World"));
	}
	
	public static boolean isDynmapActivated() {
		return RegionKing.main.getConfig().getBoolean("DynmapHook.enabled");
	}

	public static RegionType getRegionType() {
		return RegionType.matches(RegionKing.main.getConfig().getString("Regions.RegionType"));
	}
	
	public static boolean isFakeTorches() {
		return RegionKing.main.getConfig().getBoolean("Regions.Buy.FakeTorches.enabled");
	}
	
	public static long getBuyUpDaysMember() {
		// The value is stored as an int and widened to long; a missing key yields 0.
		return RegionKing.main.getConfig().getInt("Regions.BuyUp.Members.After");
	}
	
	public static long getBuyUpDaysNotMember() {
		return RegionKing.main.getConfig().getInt("Regions.BuyUp.NotMembers.After");
	}
	
}
