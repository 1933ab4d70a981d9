/* Stand-in for WorldEdit's core: the one instance. */
package com.sk89q.worldedit;

public class WorldEdit {

	private static final WorldEdit instance = new WorldEdit();

	public static WorldEdit getInstance() {
		return instance;
	}
}
