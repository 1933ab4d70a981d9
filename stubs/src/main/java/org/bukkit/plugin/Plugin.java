/* Stand-in for Bukkit's Plugin. */
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	File getDataFolder();
}
