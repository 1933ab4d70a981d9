/*
 * Plugin entry point. onEnable prepares the data folder and files, loads the data files and locale
 * texts, builds the economy and the optional dynmap layer, and runs the WorldGuard transfer. It
 * then registers commands, listeners and the periodic LastOnline task. The static main, economy
 * and dynmap fields are read by other classes, so they only hold values once onEnable has set
 * them.
 */
package de.LorraVan.RegionKing;

import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.Commands.CommandBuy;
import de.LorraVan.RegionKing.Commands.LandCommand;
import de.LorraVan.RegionKing.Commands.RseenCommand;
import de.LorraVan.RegionKing.Listener.LoginListener;
import de.LorraVan.RegionKing.Listener.PlayerEntityInteractListener;
import de.LorraVan.RegionKing.Listener.SheepDyeListener;
import de.LorraVan.RegionKing.Listener.SheepShearListener;
import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;
import de.LorraVan.RegionKing.Runnable.LastOnline;
import de.LorraVan.RegionKing.iConomy.Econ;
import de.LorraVan.Update.VersionChange.CopyFiles;
import de.LorraVan.Update.VersionChange.TransferToWorldGuard;
import de.LorraVan.Utils.Locale;
import de.LorraVan.Utils.uConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RegionKing extends JavaPlugin {

	public static RegionKing main;

	private static Econ economy;
	private static DynmapHook dynmap;

	@Override
	public void onEnable() {
		// This is set first because RegionKingConfig builds its file paths from main, so loading
		// any data file earlier would fail.
		main = this;
		saveDefaultConfig();
		// The data folder must exist before files are copied or written into it.
		new File(getDataFolder() + File.separator + "data").mkdirs();
		try {
			CopyFiles.start(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Every ConfigFile is loaded here, before anything reads RegionKingConfig.getConfig, which
		// returns null for a file not yet loaded.
		for (ConfigFile file : ConfigFile.values())
			RegionKingConfig.loadConfig(file);
		loadTerms();
		// The economy is created before the dynmap layer, whose labels format prices through
		// getEconomy.
		economy = new Econ();
		// before the transfer, whose new owners redraw the map
		if (uConfig.isDynmapActivated()) {
			dynmap = new DynmapHook();
			dynmap.onEnable();
		}
		try {
			new TransferToWorldGuard(this).start();
		} catch (IOException | ProtectionDatabaseException e) {
			e.printStackTrace();
		}

		getCommand("land").setExecutor(new LandCommand(this));
		getCommand("buy").setExecutor(new CommandBuy(this));
		getCommand("rseen").setExecutor(new RseenCommand(this));

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new LoginListener(), this);
		pm.registerEvents(new PlayerEntityInteractListener(), this);
		pm.registerEvents(new SheepDyeListener(), this);
		pm.registerEvents(new SheepShearListener(), this);

		// every 5 minutes (6000 ticks), as LastOnline counts
		new LastOnline(this).runTaskTimer(this, 6000, 6000);
	}

	/**
	 * Reads each Term's text from the locale file that config.yml names, e.g. data/locale_EN.yml,
	 * written there from the plugin's own at first start.
	 */
	private void loadTerms() {
		String name = "locale_" + Locale.match(getConfig().getString("Locale")).getShortCut() + ".yml";
		File file = new File(getDataFolder() + File.separator + "data", name);
		try (InputStream in = getResource(name)) {
			// An existing file is never overwritten, so edited texts survive restarts. Without a
			// bundled resource nothing is copied, and loadConfiguration reads the absent file as
			// empty.
			if (!file.exists() && in != null)
				Files.copy(in, file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
		YamlConfiguration texts = YamlConfiguration.loadConfiguration(file);
		// Each Term takes the text stored under its own enum name, e.g. the key MOBLOADER_SAVE.
		for (Term term : Term.values())
			term.setTerm(texts.getString(term.name()));
	}

	public static Econ getEconomy() {
		return economy;
	}

	public static DynmapHook getDynmap() {
		return dynmap;
	}
}
