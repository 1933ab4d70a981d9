/* Stand-in for NMS's entity metadata packet: an entity's metadata for a client. */
package net.minecraft.server.v1_7_R1;

public class PacketPlayOutEntityMetadata extends Packet {

	private final int entityId;
	private final String metadata;

	public PacketPlayOutEntityMetadata(int entityId, DataWatcher dataWatcher, boolean all) {
		this.entityId = entityId;
		this.metadata = dataWatcher.toString();
	}

	@Override
	public String toString() {
		return "metadata of entity " + entityId + " " + metadata;
	}
}
