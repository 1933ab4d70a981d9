/* Stand-in for CraftBukkit's living entity: a mob of one type at a location, with its NMS handle. */
package org.bukkit.craftbukkit.v1_7_R1.entity;

import net.minecraft.server.v1_7_R1.DataWatcher;
import net.minecraft.server.v1_7_R1.EntityLiving;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity implements LivingEntity {

	private static int nextId = 1;

	private final int id = nextId++;
	private final EntityType type;
	private final EntityLiving handle;
	private Location location;

	public CraftLivingEntity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
		// Only the flags and, for sheep, the wool byte are watched here; the game's mobs also
		// watch air, health and more, so metadata packets built from this carry less.
		DataWatcher watcher = new DataWatcher();
		watcher.watch(0, (byte) 0); // entity flags
		if (type == EntityType.SHEEP)
			watcher.watch(16, (byte) 0); // wool colour: white, not sheared
		this.handle = new EntityLiving(watcher);
	}

	public EntityLiving getHandle() {
		return handle;
	}

	@Override
	public int getEntityId() {
		return id;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		if (to.getWorld() != getWorld()) {
			getWorld().removeEntity(this);
			to.getWorld().addEntity(this);
		}
		location = new Location(to.getWorld(), to.getX(), to.getY(), to.getZ());
		return true;
	}

	@Override
	public void remove() {
		getWorld().removeEntity(this);
	}
}
