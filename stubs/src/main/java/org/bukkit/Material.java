/* Stand-in for Bukkit's Material: the block types RegionKing compares with or sends, by type id. */
package org.bukkit;

public enum Material {
	AIR(0), TORCH(50), REDSTONE_TORCH_OFF(75);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
