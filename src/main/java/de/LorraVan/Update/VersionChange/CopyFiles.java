/*
 * Moves each plain file in the plugin data folder into its "data" subfolder. Directories are
 * skipped, as are names containing "config" or "DynMap". Each file is copied first and deleted
 * afterwards. If the copy throws an IOException, the method stops before the delete, so that
 * source file stays in place.
 */
package de.LorraVan.Update.VersionChange;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class CopyFiles {

	public static void start(Plugin pl) throws IOException{
		File data = new File(pl.getDataFolder() + File.separator + "data");
		File dataFolder = pl.getDataFolder();
		for (File f : dataFolder.listFiles())
			if(!(f.getName().contains("config") || f.isDirectory() || f.getName().contains("DynMap"))){
				String fileName=f.getName();
				Files.copy(f, new File(data, fileName));
				f.delete();
			}
	}
	
}
