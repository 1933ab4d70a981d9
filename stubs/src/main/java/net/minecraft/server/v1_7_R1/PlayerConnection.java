/* Stand-in for NMS's PlayerConnection: each packet sent to the client is printed after the player's name. */
package net.minecraft.server.v1_7_R1;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;

public class PlayerConnection {

	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		Bukkit.getServer().print("[" + player.getName() + "] receives " + packet);
	}
}
