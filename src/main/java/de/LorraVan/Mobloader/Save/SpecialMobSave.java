/*
 * Removes up to a requested number of one mob type from the player's current chunk and records the
 * count in the SAVES file under the player's name. The type string is matched against the names of
 * the KEYS entries, and KEYS also gives the key written, so only those eight types can ever be
 * found. When at least one mob is removed, the iConomy charge is taken if enabled, and then the
 * count is written and saved to disk.
 */
package de.LorraVan.Mobloader.Save;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;
import de.LorraVan.RegionKing.iConomy.Econ;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SpecialMobSave {

	static Econ econ = new Econ();

	/** The mob types that can be saved, with the keys SaveNormal writes and LoadMobs reads. */
	private static final Map<EntityType, String> KEYS = new EnumMap<>(EntityType.class);
	static {
		KEYS.put(EntityType.COW, "Cow");
		KEYS.put(EntityType.MUSHROOM_COW, "Mushroom_Cow");
		KEYS.put(EntityType.OCELOT, "Ocelot");
		KEYS.put(EntityType.IRON_GOLEM, "EisenGolem");
		KEYS.put(EntityType.WOLF, "Wolf");
		KEYS.put(EntityType.PIG, "Pig");
		KEYS.put(EntityType.CHICKEN, "Chicken");
		KEYS.put(EntityType.SHEEP, "Sheep");
	}

	/**
	 * Like SaveNormal.saveanimals, but only mobs of the named type (e.g. "sheep", "iron_golem")
	 * are removed and stored, at most HowMany of them.
	 */
	public static void savespzMobs(Player player, String type, int HowMany) {
		// The match ignores case, so "iron_golem" gives IRON_GOLEM. An unknown name leaves mob
		// null, which no entity's type equals, so count stays 0 and the player is told no mobs
		// were found.
		EntityType mob = null;
		for (EntityType t : KEYS.keySet())
			if (t.name().equalsIgnoreCase(type))
				mob = t;

		int count = 0;
		for (Entity e : player.getLocation().getChunk().getEntities()) {
			// This is checked before each entity, so a HowMany of 0 removes nothing, and a
			// negative HowMany never matches and takes every mob of the type.
			if (count == HowMany) break;
			if (e.getType() == mob) {
				count++;
				e.remove();
			}
		}

		if (count > 0) {
			if (RegionKing.main.getConfig().getBoolean("IConomyEnabled")) {
				int costs = RegionKing.main.getConfig().getInt("IConomyCosts");
				econ.giveMoney(player.getName(), -1 * costs);
				player.sendMessage(String.format(Term.MOBLOADER_TAX.get(), econ.getFormat(costs), econ.getFormat(econ.getMoney(player.getName()))));
			}
			// This replaces any earlier value for this type, e.g. alice saving two iron golems
			// sets "alice.Mobs.EisenGolem" to 2. The keys of other types stay as they are.
			RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs." + KEYS.get(mob), count);
			RegionKingConfig.saveConfig(ConfigFile.SAVES);
			player.sendMessage(Term.MOBLOADER_SAVE.get());
		} else {
			player.sendMessage(Term.NO_MOBS_FOUND.get());
		}
	}
}
