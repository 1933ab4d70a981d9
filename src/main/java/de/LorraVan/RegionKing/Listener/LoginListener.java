/*
 * On each login, adds to the player's total online days when the date LastOnline holds for them is
 * at least one day old, as DateUtil counts days.
 */
package de.LorraVan.RegionKing.Listener;

import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.Runnable.LastOnline;
import de.LorraVan.Utils.DateUtil;
import de.LorraVan.Utils.TimeUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerLogin(PlayerLoginEvent Event) {
		try {
			// Increases the online-day counter when the player was last seen a day or more ago.
			if(DateUtil.DateToDays(DateUtil.StringToDate(LastOnline.getDate(Event.getPlayer()))) >= 1 ) {
				TimeUtil.increaseTotalDaysOnline(Event.getPlayer());
			}
		} catch(Exception e) {
			// Any exception from reading, parsing or counting the stored date ends up here and is
			// logged as a new-player registration; the day counter is left unchanged.
			RegionKing.main.getLogger().info("New Player registered!: "+Event.getPlayer());
		}
	}
	
}
