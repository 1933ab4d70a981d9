/* Stand-in for Bukkit's EntityType: the types RegionKing names, the spawnable ones with their class. */
package org.bukkit.entity;

public enum EntityType {
	PLAYER, BAT, CAVE_SPIDER, CREEPER, ENDERMAN, GIANT, PIG_ZOMBIE, SILVERFISH, SKELETON, SLIME, SPIDER, WITCH, ZOMBIE,
	CHICKEN(Chicken.class), COW(Cow.class), IRON_GOLEM(IronGolem.class), MUSHROOM_COW(MushroomCow.class),
	OCELOT(Ocelot.class), PIG(Pig.class), SHEEP(Sheep.class), WOLF(Wolf.class);

	private final Class<? extends Entity> clazz;

	EntityType() {
		this(null);
	}

	EntityType(Class<? extends Entity> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends Entity> getEntityClass() {
		return clazz;
	}
}
