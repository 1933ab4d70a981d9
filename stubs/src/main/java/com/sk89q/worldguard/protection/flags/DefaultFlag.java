/* Stand-in for WorldGuard's DefaultFlag: the state flags RegionKing sets. */
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {

	/**
	 * These flags carry no name or default state, unlike WorldGuard's, which are built with both.
	 */
	public static final StateFlag PVP = new StateFlag();
	public static final StateFlag TNT = new StateFlag();
	public static final StateFlag LIGHTER = new StateFlag();
	public static final StateFlag FIRE_SPREAD = new StateFlag();
	public static final StateFlag LAVA_FIRE = new StateFlag();
	public static final StateFlag CHEST_ACCESS = new StateFlag();
	public static final StateFlag USE = new StateFlag();
	public static final StateFlag PISTONS = new StateFlag();
	public static final StateFlag POTION_SPLASH = new StateFlag();
	public static final StateFlag PLACE_VEHICLE = new StateFlag();
	public static final StateFlag DESTROY_VEHICLE = new StateFlag();
	public static final StateFlag ENTITY_PAINTING_DESTROY = new StateFlag();
	public static final StateFlag ENTITY_ITEM_FRAME_DESTROY = new StateFlag();
}
