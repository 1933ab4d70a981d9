/*
 * Stand-in for CraftBukkit's player: what the player is told, and the fake blocks and packets
 * the player's client is sent, are printed on the server console after the player's name.
 */
package org.bukkit.craftbukkit.v1_7_R1.entity;

import net.minecraft.server.v1_7_R1.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer extends CraftLivingEntity implements Player {

	private final Server server;
	private final String name;
	private final long lastPlayed = System.currentTimeMillis();
	private final EntityPlayer handle = new EntityPlayer(this);
	private ItemStack itemInHand = new ItemStack(0);

	public CraftPlayer(Server server, String name, Location location) {
		super(EntityType.PLAYER, location);
		this.server = server;
		this.name = name;
	}

	@Override
	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "CraftPlayer{name=" + name + "}";
	}

	@Override
	public long getLastPlayed() {
		return lastPlayed;
	}

	@Override
	public void sendMessage(String message) {
		for (String line : ChatColor.stripColor(message).split("\r?\n"))
			server.print("[" + name + "] " + line);
	}

	/** Operators have every permission, other players none. */
	@Override
	public boolean hasPermission(String permission) {
		return server.isOp(name);
	}

	@Override
	public void sendBlockChange(Location location, Material material, byte data) {
		server.print("[" + name + "] sees " + material + " at " + location);
	}

	@Override
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	@Override
	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
