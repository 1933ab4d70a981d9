/*
 * Cancels shearing of a sheep by a player who lacks the admin permissions, is neither owner nor
 * member of the sheep's chunk, and finds that chunk locked by WorldGuard's USE flag.
 */
package de.LorraVan.RegionKing.Listener;

import de.LorraVan.RegionKing.Flags.Interact;
import de.LorraVan.RegionKing.Flags.Lock;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class SheepShearListener implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerShearEntity(PlayerShearEntityEvent Event) {
		// The admin bypass is checked first, so admins trigger no ownership or WorldGuard lookups.
		if(Event.getPlayer().hasPermission("RegionKing.*") 
				|| Event.getPlayer().hasPermission("RegionKing.admin"))
			return;
		// Shearing of any other entity type is never blocked here.
		if(Event.getEntity().getType() != EntityType.SHEEP) return;
		// As in the dye and hit checks, owners and members are exempt; anyone else is blocked in a
		// locked chunk.
		if(Interact.hasPermissions(Event.getPlayer(), Event.getEntity().getLocation().getChunk())) return;
		// Unlocked chunks stay open to everyone, even when owned by someone else.
		if(Lock.isLocked(Event.getEntity().getLocation().getChunk())) {
			Event.setCancelled(true);
			Event.getPlayer().sendMessage(ChatColor.DARK_RED+"You don't have permission for this area!");
		}
	}
	
}
