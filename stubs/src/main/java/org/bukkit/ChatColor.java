/* Stand-in for Bukkit's ChatColor: the colours RegionKing names and the '§' codes of chat. */
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6'), GREEN('a'), RED('c');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && CODES.indexOf(b[i + 1]) > -1) {
				b[i] = COLOR_CHAR;
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}

	public static String stripColor(String input) {
		// Only lower-case codes are stripped here; Bukkit's pattern ignores case and strips
		// upper-case codes too.
		return input.replaceAll(COLOR_CHAR + "[0-9a-fk-or]", "");
	}
}
