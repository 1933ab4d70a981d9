/*
 * Reads the per-world fire damage switch from the plugin config, keyed by world name.
 */
package de.LorraVan.Utils;

import de.LorraVan.RegionKing.RegionKing;

import org.bukkit.World;

public class IsEnabledUtil {

	public static boolean isFireDamageEnabled(World w) {
		return RegionKing.main.getConfig().getBoolean(w.getName() + ".FireDamage.Enabled");
	}

}
