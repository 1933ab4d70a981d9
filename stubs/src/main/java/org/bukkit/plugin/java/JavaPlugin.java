/* Stand-in for Bukkit's JavaPlugin: a plugin with its data folder, config.yml, commands and logger. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin, CommandExecutor {

	private Server server;
	private File dataFolder;
	private Logger logger;
	private YamlConfiguration config;

	public final void initialize(Server server, String name) {
		this.server = server;
		this.dataFolder = new File(server.getPluginsFolder(), name);
		this.logger = Logger.getLogger(name);
	}

	public void onEnable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	/** Writes the config.yml packed with the plugin to its data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		dataFolder.mkdirs();
		try (InputStream in = getResource("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	/**
	 * Reads only the data folder's config.yml; Bukkit also sets defaults from the config.yml
	 * packed in the plugin.
	 */
	public YamlConfiguration getConfig() {
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
}
