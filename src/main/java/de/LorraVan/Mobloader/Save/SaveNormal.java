/*
 * Stores every animal of eight types found in the player's current chunk; each one is counted and
 * removed from the world. If any were found, the fee is charged when the economy is enabled, the
 * counts are written to the SAVES config under "<player>.Mobs.<Type>" for LoadMobs to respawn, and
 * the player is told. With no matching animals, only a "no mobs" message is sent.
 */
package de.LorraVan.Mobloader.Save;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.iConomy.Econ;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SaveNormal {


	/**
	 * Shared economy wrapper used to charge the fee and read the new balance.
	 */
	static Econ econ = new Econ();

	@SuppressWarnings("deprecation")
	public static void saveanimals(Player player) {

		int cow = 0;
		int sheep = 0;
		int iron_golem = 0;
		int mushroom_cow = 0;
		int pig = 0;
		int ocelot = 0;
		int wolf = 0;
		int chicken = 0;




		try{
			int costs = 0;

			// All entities in the chunk are checked; entities of other types are left in place.
			for (Entity e : player.getLocation().getChunk().getEntities()) {

			if (e.getType() == EntityType.COW) {
				cow = cow + 1;
				e.remove();
			} else if (e.getType() == EntityType.MUSHROOM_COW) {
				mushroom_cow = mushroom_cow + 1;
				e.remove();
			} else if (e.getType() == EntityType.OCELOT) {
				ocelot = ocelot + 1;
				e.remove();
			} else if (e.getType() == EntityType.IRON_GOLEM) {
				iron_golem = iron_golem + 1;
				e.remove();
			} else if (e.getType() == EntityType.WOLF) {
				wolf = wolf + 1;
				e.remove();
			} else if (e.getType() == EntityType.PIG) {
				pig = pig + 1;
				e.remove();
			} else if (e.getType() == EntityType.CHICKEN) {
				chicken = chicken + 1;
				e.remove();
			} else if (e.getType() == EntityType.SHEEP) {
				sheep = sheep + 1;
				e.remove();
			}


		}
			// Example: 3 sheep and 1 wolf sum to 4, so the save proceeds; a sum of 0 goes to the
			// else branch.
			if ((cow + mushroom_cow + chicken + pig + sheep + iron_golem + wolf + ocelot) > 0) {

				if( RegionKing.main.getConfig().getBoolean("IConomyEnabled")){
			    	costs = RegionKing.main.getConfig().getInt("IConomyCosts");

			    // Passing the negated cost deducts it, so an IConomyCosts of 20 lowers the balance
			    // by 20.
			    econ.giveMoney(player.getName(), -1 * costs);

			    player.sendMessage(String.format(Term.MOBLOADER_TAX.get(), econ.getFormat(costs), econ.getFormat(econ.getMoney(player.getName()))));
			    }

				RegionKingConfig.saveConfig(ConfigFile.SAVES);
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Cow", cow);
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Mushroom_Cow", mushroom_cow);
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Ocelot", ocelot);
				// Iron golems are stored under "EisenGolem", the key LoadMobs reads; each set
				// overwrites any earlier count for this player.
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.EisenGolem", iron_golem);
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Wolf", wolf);
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Pig", pig);
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Chicken", chicken);
				RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Sheep", sheep);

				RegionKingConfig.saveConfig(ConfigFile.SAVES);

				player.sendMessage(Term.MOBLOADER_SAVE.get());



			} else {

			player.sendMessage(Term.NO_MOBS_FOUND.get());

			return;
			}

		}catch(Exception ex){
			ex.printStackTrace();
			player.sendMessage(ChatColor.RED + "Your animals could not be saved!");
		}




	}}
