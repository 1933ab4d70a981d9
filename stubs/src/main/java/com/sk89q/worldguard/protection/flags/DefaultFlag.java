/* Stand-in for WorldGuard's DefaultFlag: the state flags RegionKing sets. */
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {

	public static final StateFlag PVP = new StateFlag("pvp");
	public static final StateFlag TNT = new StateFlag("tnt");
	public static final StateFlag LIGHTER = new StateFlag("lighter");
	public static final StateFlag FIRE_SPREAD = new StateFlag("fire-spread");
	public static final StateFlag LAVA_FIRE = new StateFlag("lava-fire");
	public static final StateFlag CHEST_ACCESS = new StateFlag("chest-access");
	public static final StateFlag USE = new StateFlag("use");
	public static final StateFlag PISTONS = new StateFlag("pistons");
	public static final StateFlag POTION_SPLASH = new StateFlag("potion-splash");
	public static final StateFlag PLACE_VEHICLE = new StateFlag("vehicle-place");
	public static final StateFlag DESTROY_VEHICLE = new StateFlag("vehicle-destroy");
	public static final StateFlag ENTITY_PAINTING_DESTROY = new StateFlag("entity-painting-destroy");
	public static final StateFlag ENTITY_ITEM_FRAME_DESTROY = new StateFlag("entity-item-frame-destroy");
}
