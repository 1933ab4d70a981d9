/* Stand-in for Bukkit's Player. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends LivingEntity, CommandSender, OfflinePlayer {

	/** Shows the block at the location as the given type to this player alone. */
	void sendBlockChange(Location location, Material material, byte data);

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
