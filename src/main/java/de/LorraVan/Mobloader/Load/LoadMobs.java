/*
 * Restores a player's stored animals. For each of eight types it reads a count from the SAVES
 * config under "<player>.Mobs.<Type>" (keys written by SaveNormal and CountetSave) and spawns that
 * many at the player's position. If any count is positive and the economy is enabled, the
 * configured repayment is credited. The player's saved section is then removed and the file saved,
 * so a stored set is loaded once.
 */
package de.LorraVan.Mobloader.Load;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.iConomy.Econ;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;

import org.bukkit.ChatColor;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wolf;

public class LoadMobs {

	/**
	 * Shared economy wrapper used for the repayment and the balance display.
	 */
	static Econ econ = new Econ();

@SuppressWarnings("deprecation")
	public static void loadanimals(Player player) {


		try{
			// A single counter serves every spawn loop, so it has to be reset to zero after each
			// type.
			int cow = 0;
			int sheep = 0;
			int iron_golem = 0;
			int mushroom_cow = 0;
			int pig = 0;
			int ocelot = 0;
			int wolf = 0;
			int chicken = 0;
			int counter = 0;
			int payment = 0;

	// A missing key reads as 0, so nothing of that type is spawned.
	cow = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.Cow");
	while (counter < cow) {
	player.getWorld().spawn(player.getLocation(), Cow.class);
	counter++;
	}
	// After the loop, counter equals the count, so this resets it for the next type; a negative
	// stored count skips the loop and leaves counter at 0.
	if (counter == cow) counter = 0;


	mushroom_cow = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.Mushroom_Cow");
		while (counter < mushroom_cow) {
		player.getWorld().spawn(player.getLocation(), MushroomCow.class);
		counter++;
		}
		if (counter == mushroom_cow) counter = 0;


		ocelot = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.Ocelot");
		while (counter < ocelot) {
		player.getWorld().spawn(player.getLocation(), Ocelot.class);
		counter++;
		}
		if (counter == ocelot) counter = 0;


	// Iron golems are read from the key "EisenGolem", which must match the key the save classes
	// write.
	iron_golem = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.EisenGolem");
	while (counter < iron_golem) {
	player.getWorld().spawn(player.getLocation(), IronGolem.class);
	counter++;
	}
	if (counter == iron_golem) counter = 0;


	wolf = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.Wolf");
	while (counter < wolf) {
	player.getWorld().spawn(player.getLocation(), Wolf.class);
	counter++;
	}
	if (counter == wolf) counter = 0;


	pig = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.Pig");
	while (counter < pig) {
	player.getWorld().spawn(player.getLocation(), Pig.class);
	counter++;
	}
	if (counter == pig) counter = 0;


	sheep = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.Sheep");
	while (counter < sheep) {
	player.getWorld().spawn(player.getLocation(), Sheep.class);
	counter++;
	}
	if (counter == sheep) counter = 0;


	chicken = RegionKingConfig.getConfig(ConfigFile.SAVES).getInt(player.getName() + ".Mobs.Chicken");
	while (counter < chicken) {
	player.getWorld().spawn(player.getLocation(), Chicken.class);
	counter++;
	}
	if (counter == chicken) counter = 0;
	// Example: 2 cows and 1 pig sum to 3, so with the economy on the player is credited the
	// IConomyRepayment amount.
	if ((cow + mushroom_cow + chicken + pig + sheep + iron_golem + wolf + ocelot) > 0) {
    if( RegionKing.main.getConfig().getBoolean("IConomyEnabled")){
    	payment = RegionKing.main.getConfig().getInt("IConomyRepayment");

    econ.giveMoney(player.getName(), payment);

    // get() is called without values, so the message's own format specifiers receive the formatted
    // payment and the new balance.
    player.sendMessage(String.format(Term.MOBLOADER_TAX_REGAIN.get(), econ.getFormat(payment), econ.getFormat(econ.getMoney(player.getName()))));
    }
		}
	else{
		player.sendMessage(Term.MOBLOADER_NO_MOBS_IN_DATABASE.get());


	}

	// Setting the player's root key to null removes all saved counts, even when none were
	// positive.
	RegionKingConfig.getConfig(ConfigFile.SAVES).set(player.getName(), null);
	RegionKingConfig.saveConfig(ConfigFile.SAVES);

	player.sendMessage(Term.MOBLOADER_LOAD.get());
		}catch(Exception ex){
			ex.printStackTrace();
			player.sendMessage(ChatColor.RED + "Your animals could not be loaded!");
		}}}
