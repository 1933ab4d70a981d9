/*
 * Reads the "Mobloader.enabled" flag from the main plugin config.
 */
package de.LorraVan.Mobloader;

import de.LorraVan.RegionKing.RegionKing;

public class Mobloader {

	public static boolean isEnabled(){
		return RegionKing.main.getConfig().getBoolean("Mobloader.enabled");
	}
}
