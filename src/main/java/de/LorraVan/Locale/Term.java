/*
 * Holds one localized message text per constant and renders it. setTerm stores the raw text and
 * isSet reports whether there is any. get fills numbered placeholders, turns "|||" into the system
 * line separator and converts '&' colour codes into chat colours.
 */
package de.LorraVan.Locale;

import org.bukkit.ChatColor;

public enum Term {
	DISABLE, WARNING_DEV_VERSION, RESTORE, RESTORE_OK, RESTORE_FAIL,
	HELP, NOT_ENOUGH_MONEY, NOT_THE_OWNER, NOT_TOO_LONG_OFFLINE, NO_SELECTION_MADE, SUCCESFULLY_BOUGHT, SUCCESFULLY_SOLD, REGION_IS_ALEADY_BOUGHT, ADDED_PLAYER, REMOVED_PLAYER, REGION_LOCKED, REGION_UNLOCKED, TNT_ALLOWED, TNT_DISALLOWED, POTIONS_ALLOWED, POTIONS_DISALLOWED, REGION_DEFINED, REGION_SPECIALOFFER, REGION_SPECIALOFFER_DE, RSEEN, REGION_OFFER, MOBLOADER_ANIMALS_IN_DATABASE,
	NO_REGIONS_FOUND,NUMBER_OF_REGIONS,SUCCESFULLY_BOUGHT_BROADCAST,SUCCESFULLY_SOLD_BROADCAST,REGION_NOT_OFFERED,COULD_NOT_FIND_PLAYER,REGION_TRANSFER,REGION_NOT_ANYLONGER_OFFERED,REGION_OFFER_BROADCAST, RSEEN_OTHER, LAST_ONLINE,REGION_SALE,REGION_NOT_BOUGHT,PARSE_TIME, MOBLOADER_TAX, NO_MOBS_FOUND, MOBLOADER_TAX_REGAIN, MOBLOADER_SAVE, MOBLOADER_LOAD, MOBLOADER_NO_MOBS_IN_DATABASE;

	/**
	 * Raw text for this constant; null until setTerm is called. Each enum constant is one shared
	 * instance, so every caller sees the same text.
	 */
	private String term = null;
	private static final String indicator = "%";
	private static final String missing = "`RTERM: MISSING VALUE FOR ";


	/**
	 * Example: with text "Paid %1 to %2", get("5", "Bob") yields "Paid 5 to Bob"; extra values
	 * with no matching placeholder are ignored.
	 */
	public String get(String... value) {
		String term = this.term;


		if (!isSet()) {
			// Without text, the result is the marker followed by the constant name, e.g. "`RTERM:
			// MISSING VALUE FOR HELP".
			return missing + toString();
		}

		// replace the placeholders %1, %2, ... with the given values
		for (int i = 0; i < value.length; i++) {
			 term = term.replace(indicator + (i + 1), value[i]);
		}

		// "|||" marks a line break
		term = term.replace("|||", System.getProperty("line.separator"));

		return ChatColor.translateAlternateColorCodes('&', term);

	}
	public boolean isSet() {

		if (this.term != null) {
			return true;
		}
		return false;
	}
	public void setTerm(String term) {
		this.term = term;
	}
}
