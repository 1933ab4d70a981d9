/*
 * Keeps one YAML configuration per ConfigFile in memory. loadConfig reads it from disk, getConfig
 * hands out the shared instance for callers to change, and saveConfig writes it back.
 */
package de.LorraVan.RegionKing;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's data files, one YAML file per ConfigFile in the data folder, e.g. data/angebote.yml.
 */
public class RegionKingConfig {

	public enum ConfigFile {
		SAVES, ANGEBOTE, SPECIALOFFER, LASTONLINE
	}

	private static final Map<ConfigFile, YamlConfiguration> configs = new EnumMap<>(ConfigFile.class);

	public static File getConfigFile(ConfigFile file) {
		// e.g. SAVES maps to data/saves.yml.
		return new File(RegionKing.main.getDataFolder() + File.separator + "data", file.name().toLowerCase() + ".yml");
	}

	public static YamlConfiguration getConfig(ConfigFile file) {
		return configs.get(file);
	}

	public static void loadConfig(ConfigFile file) {
		// This replaces the cached instance and drops any unsaved changes.
		configs.put(file, YamlConfiguration.loadConfiguration(getConfigFile(file)));
	}

	public static void saveConfig(ConfigFile file) {
		// An IOException is only printed, so callers cannot tell that saving failed.
		try {
			getConfig(file).save(getConfigFile(file));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
