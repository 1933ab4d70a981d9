/*
 * Records player online activity in the LASTONLINE config. Each run stamps every online player's
 * "Last" time, sets "First" if none is stored yet, and adds 5 to "Time". When TimeUtil reports a
 * new day, each player's "ToDay" count is folded into its average and reset to 0; on other runs
 * "ToDay" is increased instead. This new-day pass covers online players and, inside each online
 * player's pass, every offline player. The static getters read these same keys back, keyed by
 * player name.
 */
package de.LorraVan.RegionKing.Runnable;

import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.Utils.DateUtil;
import de.LorraVan.Utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class LastOnline extends BukkitRunnable
{
	
  /**
   * The plugin argument is not kept; run reaches the server through RegionKing.main instead.
   */
  public LastOnline(JavaPlugin plugin) {}
  
  public void run()
  {
    Player[] players = RegionKing.main.getServer().getOnlinePlayers();
    OfflinePlayer[] offplayers = RegionKing.main.getServer().getOfflinePlayers();
    if (players.length >= 1) {
      for (int i = 0; i < players.length; i++) {
        // Local time to the second with a literal T between date and time; the same string goes
        // into both "Last" and, when new, "First".
        String d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis()));
        RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).set(players[i].getName() + ".Last", d);
        // "First" is written only while isSet is false, so it keeps the first run that saw the
        // player.
        if (!isSet(players[i])) {
          RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).set(players[i].getName() + ".First", d);
        }
        if (TimeUtil.isNextDay(System.currentTimeMillis())) {
          double average = TimeUtil.getAverageTime(players[i]);
          double toDay = TimeUtil.getTodayOnline(players[i]);
          double days = TimeUtil.getDaysOnline(players[i]);
          RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).set(players[i].getName() + ".ToDay", 0);
          // New average is (old average + today) / days, e.g. (40 + 20) / 2 = 30; with days 0 the
          // double division yields Infinity or NaN rather than throwing.
          TimeUtil.setAverage(players[i], (average + toDay) / days);
          if (offplayers.length >= 1) {
            for (int j = 0; j < offplayers.length; j++) {
              double offaverage = TimeUtil.getAverageTime(offplayers[j]);
              double offdays = TimeUtil.getDaysOnline(offplayers[j]);
              double offtoDay = TimeUtil.getTodayOnline(offplayers[j]);
              RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).set(offplayers[j].getName() + ".ToDay", 0);
              TimeUtil.setAverage(offplayers[j], (offaverage + offtoDay) / offdays);
              RegionKingConfig.saveConfig(RegionKingConfig.ConfigFile.LASTONLINE);
            }
          }
        } else {
          TimeUtil.IncreaseTodayOnline(players[i]);
        }
        // getInt yields 0 for a missing key, so a new player's first run stores 5, then 10, and so
        // on.
        RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).set(players[i].getName() + ".Time", onlineTime(players[i]) + 5);
        RegionKingConfig.saveConfig(RegionKingConfig.ConfigFile.LASTONLINE);
      }
    }
    // Saved even when no player is online.
    RegionKingConfig.saveConfig(RegionKingConfig.ConfigFile.LASTONLINE);
  }
  
  public static String getDate(OfflinePlayer p)
  {
    return RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).getString(p.getName() + ".Last");
  }
  
  public static boolean isSet(OfflinePlayer offlinePlayer)
  {
    boolean returnment;
    try {
      // True only when a "First" value is stored; any exception while reading counts as not set.
      if ((RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).get(offlinePlayer.getName() + ".First") != "") && (RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).get(offlinePlayer.getName() + ".First") != null)) {
        returnment = true;
      } else
        returnment = false;
    } catch (Exception e) {
      returnment = false;
    }
    return returnment;
  }
  
  public static String getFirst(OfflinePlayer offlinePlayer) {
    if (isSet(offlinePlayer)) {
      // The stored string is parsed by DateUtil.StringToDate, and that object's toString is
      // returned.
      return DateUtil.StringToDate(RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).getString(offlinePlayer.getName() + ".First")).toString();
    }
    return ChatColor.RED + "Player not found yet - Wait 5 Minutes";
  }
  
  public static int onlineTime(OfflinePlayer offlinePlayer)
  {
    return RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.LASTONLINE).getInt(offlinePlayer.getName() + ".Time");
  }
}
