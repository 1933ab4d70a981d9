/* Stand-in for NMS's EntityPlayer: the server side of a player, with the connection to its client. */
package net.minecraft.server.v1_7_R1;

import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;

public class EntityPlayer extends EntityLiving {

	public final PlayerConnection playerConnection;

	public EntityPlayer(CraftPlayer player) {
		super(new DataWatcher());
		playerConnection = new PlayerConnection(player);
	}
}
