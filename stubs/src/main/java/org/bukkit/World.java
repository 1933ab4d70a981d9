/* Stand-in for Bukkit's World: chunks made on first use, and the entities that live in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftAnimals;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

	private static final List<Integer> TRANSPARENT = Arrays.asList(0, 6, 31, 37, 38, 39, 40, 50, 75, 76, 78);

	private final String name;
	private final Map<Long, Chunk> chunks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getMaxHeight() {
		return 256;
	}

	public Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xFFFFFFFFL), k -> new Chunk(this, x, z));
	}

	public Chunk getChunkAt(Location location) {
		return getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	/**
	 * The height above the column's highest block that stops light, as the game's height map
	 * keeps it: air, torches, snow layers, grass, flowers, saplings and mushrooms do not count.
	 */
	public int getHighestBlockYAt(int x, int z) {
		int y = 255;
		while (y >= 0 && TRANSPARENT.contains(getBlockAt(x, y, z).getTypeId()))
			y--;
		return y + 1;
	}

	public int getHighestBlockYAt(Location location) {
		return getHighestBlockYAt(location.getBlockX(), location.getBlockZ());
	}

	/**
	 * The spawn is always above block 0, 0 here, whereas Bukkit keeps a spawn point that each
	 * world stores and can move.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0.5, getHighestBlockYAt(0, 0), 0.5);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		CraftLivingEntity entity = type.getEntityClass() == null ? new CraftLivingEntity(type, location) : new CraftAnimals(type, location);
		addEntity(entity);
		return entity;
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		for (EntityType type : EntityType.values())
			if (type.getEntityClass() == clazz)
				return clazz.cast(spawnEntity(location, type));
		throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
	}
}
