/*
 * Stores animals from the player's chunk in the SAVES config, examining only a limited number of
 * the chunk's entities. Animals of eight types are counted and removed. If any were found, the fee
 * is charged when the economy is enabled, the counts are written under "<player>.Mobs.<Type>" for
 * LoadMobs, and the player is told; otherwise a "no mobs" message is sent.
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

public class CountetSave {

	/**
	 * Shared economy wrapper used to charge the fee and show the balance.
	 */
	static Econ econ = new Econ();

/**
 * Like SaveNormal.saveanimals, but only the first HowMany entities of the chunk are looked at,
 * for example 5 of them when HowMany is 5. Every entity is counted, not only the mob types.
 */
@SuppressWarnings("deprecation")
	public static void savecountetMobs(Player player, int HowMany) {

		// Number of chunk entities examined so far, matching or not.
		int HowManyCounter = 0;

		int cow = 0;
		int sheep = 0;
		int iron_golem = 0;
		int mushroom_cow = 0;
		int pig = 0;
		int ocelot = 0;
		int wolf = 0;
		int chicken = 0;

	try {

	int costs = 0;



	// A HowMany of 0 stops before the first entity, so nothing is saved; a negative HowMany is
	// never reached, so every entity is examined.
	for (Entity e : player.getLocation().getChunk().getEntities()) {
		// stop once HowMany entities of the chunk have been checked
		if(HowManyCounter == HowMany) break;


	// Each match is removed from the world at once, so the stored count is its only record.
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

	HowManyCounter++;
}


	if ((cow + mushroom_cow + chicken + pig + sheep + iron_golem + wolf + ocelot) > 0) {

		if( RegionKing.main.getConfig().getBoolean("IConomyEnabled")){
	    	costs = RegionKing.main.getConfig().getInt("IConomyCosts");

	    // The negated amount deducts the fee; e.g. IConomyCosts 50 takes 50 from the balance
	    // before it is shown.
	    econ.giveMoney(player.getName(), -1 * costs);

	    player.sendMessage(String.format(Term.MOBLOADER_TAX.get(), econ.getFormat(costs), econ.getFormat(econ.getMoney(player.getName()))));
	    }

		RegionKingConfig.saveConfig(ConfigFile.SAVES);
		// Each set replaces any count stored earlier for this player, including zeros for types
		// not found.
		RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Cow", cow);
		RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Mushroom_Cow", mushroom_cow);
		RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName() + ".Mobs.Ocelot", ocelot);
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
	}}catch(Exception ex){
		ex.printStackTrace();
		player.sendMessage(ChatColor.RED + "Your animals could not be saved!");
	}
}}
