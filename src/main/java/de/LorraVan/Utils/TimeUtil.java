/*
 * Keeps per-player online statistics in the LASTONLINE config, keyed by player name: minutes
 * online today, total days online and an average. Each setter writes and saves the file at once.
 * It also formats a minute count through a localized template and detects the first minutes of a
 * day.
 */
package de.LorraVan.Utils;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class TimeUtil {

	// time is given in minutes
	public static String parseTime(int time) {
		// Example: 1565 minutes gives 1 day (1565 / 1440), 2 hours (26 % 24) and 5 minutes (1565 %
		// 60).
		return Term.PARSE_TIME.get().replace("<Days>", "" + (time / 24 / 60))
				.replace("<Hours>", "" + (time / 60 % 24))
				.replace("<Minutes>", "" + (time % 60));
	}

	public static double getAverageTime(OfflinePlayer offlinePlayer) {
		return RegionKingConfig.getConfig(ConfigFile.LASTONLINE).getDouble(
				offlinePlayer.getName() + ".Average");
	}

	@SuppressWarnings("deprecation")
	public static void setAverage(OfflinePlayer p, double d) {
		RegionKingConfig.getConfig(ConfigFile.LASTONLINE).set(p.getName() + ".Average", d);
		RegionKingConfig.saveConfig(ConfigFile.LASTONLINE);
	}

	@SuppressWarnings("deprecation")
	public static int getTodayOnline(OfflinePlayer offplayers) {
			return RegionKingConfig.getConfig(ConfigFile.LASTONLINE).getInt(offplayers.getName() + ".ToDay");
	}
	

	public static int getDaysOnline(OfflinePlayer p) {
		return RegionKingConfig.getConfig(ConfigFile.LASTONLINE).getInt(p.getName() + ".TotalDays");
	}

	@SuppressWarnings("deprecation")
	public static void IncreaseTodayOnline(Player p) {
		// Each call adds five minutes, so the stored value matches real time only if a caller runs
		// once per five-minute interval.
		RegionKingConfig.getConfig(ConfigFile.LASTONLINE).set(p.getName() + ".ToDay", getTodayOnline(p) + 5);
		RegionKingConfig.saveConfig(ConfigFile.LASTONLINE);
	}

	/**
	 * Time is in epoch milliseconds, so the day boundary falls at midnight UTC; 86400000 ms is one
	 * day and 300000 ms is five minutes.
	 */
	public static boolean isNextDay(long time) {
		
		// True in the first five minutes of each day, which one five-minute run of LastOnline hits.
		if (time % 86400000 <= 300000 ) return true;
		
		return false;
	}

	public static void increaseTotalDaysOnline(OfflinePlayer p) {
		// A missing key reads as 0, so the first call stores 1.
		RegionKingConfig.getConfig(ConfigFile.LASTONLINE).set(p.getName() + ".TotalDays", getDaysOnline(p)+1);
		RegionKingConfig.saveConfig(ConfigFile.LASTONLINE);
	}
}
