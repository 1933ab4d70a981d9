/*
 * Cancels a player's hit on an entity that stands in a locked chunk the player neither owns nor
 * belongs to. Holders of RegionKing.* or RegionKing.admin skip the check. Hits on the listed mob
 * types and on other players still go through in locked chunks, so only unlisted types, for
 * example a cow, are protected.
 */
package de.LorraVan.RegionKing.Listener;

import de.LorraVan.RegionKing.Flags.Interact;
import de.LorraVan.RegionKing.Flags.Lock;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerEntityInteractListener implements Listener{

	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityHit(EntityDamageByEntityEvent Event) {
		// Only direct player hits are handled; damage from a projectile or a mob has a non-Player
		// damager and returns here.
		if (!(Event.getDamager() instanceof Player)) {
			return;
		}
		Player p = (Player)Event.getDamager();
		if(p.hasPermission("RegionKing.*") || p.hasPermission("RegionKing.admin")) {
			return;
		}
		// The chunk comes from the victim's location, not the attacker's, so attacking from
		// outside a locked area is still checked.
		if(!Interact.hasPermissions(p, Event.getEntity().getLocation().getChunk())) {
			if(Lock.isLocked(Event.getEntity().getLocation().getChunk())) {
				if(Event.getEntityType() == EntityType.CREEPER) return;
				else if(Event.getEntityType() == EntityType.ZOMBIE) return;
				else if(Event.getEntityType() == EntityType.SPIDER) return;
				else if(Event.getEntityType() == EntityType.CAVE_SPIDER) return;
				else if(Event.getEntityType() == EntityType.WITCH) return;
				else if(Event.getEntityType() == EntityType.BAT) return;
				else if(Event.getEntityType() == EntityType.ENDERMAN) return;
				else if(Event.getEntityType() == EntityType.GIANT) return;
				else if(Event.getEntityType() == EntityType.PIG_ZOMBIE) return;
				else if(Event.getEntityType() == EntityType.PLAYER) return;
				else if(Event.getEntityType() == EntityType.SKELETON) return;
				else if(Event.getEntityType() == EntityType.SILVERFISH) return;
				else if(Event.getEntityType() == EntityType.SLIME) return;
				else if(Event.getEntityType() == EntityType.PIG_ZOMBIE) return;
				// Reached only for entity types not matched above.
				Event.setCancelled(true);
				p.sendMessage(ChatColor.DARK_RED+"You don't have permission for this area!");
		}
		}
	}

}
