/*
 * Stops a player holding an item with type id 351 from using it on a sheep in a locked chunk they
 * neither own nor belong to, unless they hold RegionKing.* or RegionKing.admin. After cancelling,
 * it resends the sheep's metadata through the server's internal v1_7_R1 classes, which ties this
 * listener to that server build.
 */
package de.LorraVan.RegionKing.Listener;

import de.LorraVan.RegionKing.Flags.Interact;
import de.LorraVan.RegionKing.Flags.Lock;

import net.minecraft.server.v1_7_R1.DataWatcher;
import net.minecraft.server.v1_7_R1.PacketPlayOutEntityMetadata;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class SheepDyeListener implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent Event) {
		Player p = Event.getPlayer();
		// The item check comes first, so interactions with any other held item return before any
		// region lookup.
		if(p.getItemInHand().getTypeId() == 351) {
			// Only sheep are protected; right-clicks on other entities with this item pass
			// through.
			if (Event.getRightClicked().getType() != EntityType.SHEEP) return;
			// Ownership and lock are judged from the chunk the sheep stands in.
			if(!Interact.hasPermissions(Event.getPlayer(), Event.getRightClicked().getLocation().getChunk()))
				if(!Event.getPlayer().hasPermission("RegionKing.*") && !Event.getPlayer().hasPermission("RegionKing.admin"))
					if(Lock.isLocked(Event.getRightClicked().getLocation().getChunk()))
						{
						// Cancelling alone keeps the server state, but the packet below is still
						// needed to correct what the client shows.
						Event.setCancelled(true);
						Event.getPlayer().sendMessage(ChatColor.DARK_RED+"You don't have permission for this area!");
						// resend the sheep's real metadata so the client drops its predicted colour change
						DataWatcher dwReal = ((CraftLivingEntity)Event.getRightClicked()).getHandle().getDataWatcher();
						((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityMetadata(Event.getRightClicked().getEntityId(), dwReal, true));
					}
		}
		
	}
	
}
