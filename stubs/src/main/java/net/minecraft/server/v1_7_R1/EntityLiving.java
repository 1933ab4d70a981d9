/* Stand-in for NMS's EntityLiving: the server side of a mob, with its metadata. */
package net.minecraft.server.v1_7_R1;

public class EntityLiving {

	private final DataWatcher dataWatcher;

	public EntityLiving(DataWatcher dataWatcher) {
		this.dataWatcher = dataWatcher;
	}

	public DataWatcher getDataWatcher() {
		return dataWatcher;
	}
}
