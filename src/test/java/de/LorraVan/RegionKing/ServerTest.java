/*
 * Base class for the plugin tests. Before each test it builds a new server over a JUnit temporary
 * folder and captures the server console in memory. It then offers helpers to run console lines
 * and to read worlds, chunks, WorldGuard regions, balances and RegionKing's config and data files.
 * A subclass may call restart() again during a test: the server is rebuilt over the same folder,
 * so files written before the call are still there.
 */
package de.LorraVan.RegionKing;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the stand-in server with RegionKing in a new folder; each player starts with 5000. */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Server server;
	/**
	 * Holds all console output since the last restart; run() slices it by length, so it is never
	 * cleared between lines.
	 */
	private ByteArrayOutputStream console;

	@Before
	public void restart() throws Exception {
		// Set before the server is built, so accounts opened from then on start at 5000 instead of
		// the default 30.
		System.setProperty("iconomy.holdings", "5000");
		console = new ByteArrayOutputStream();
		// Autoflush is on so each printed line reaches the buffer at once and run() can read it
		// straight after runLine.
		server = new Server(folder.getRoot(), new PrintStream(console, true), "world", "world_restore");
	}

	/** Runs the console line and returns what the server printed for it. */
	protected String run(String line) {
		// Example: with 120 characters already printed, a line that prints 30 more yields
		// substring(120), just those 30.
		int from = console.toString().length();
		server.runLine(line);
		return console.toString().substring(from);
	}

	protected String printed() {
		return console.toString();
	}

	protected World world() {
		return server.getWorld("world");
	}

	protected Chunk chunk(int x, int z) {
		return world().getChunkAt(x, z);
	}

	protected ProtectedRegion region(int x, int z) {
		// Region ids follow the chunk coordinates: chunk 2,3 gives region_2_3. The lookup returns
		// null when no region has that id.
		return ((WorldGuardPlugin) server.getPluginManager().getPlugin("WorldGuard")).getRegionManager(world()).getRegionExact("region_" + x + "_" + z);
	}

	protected double money(String player) {
		return RegionKing.getEconomy().getMoney(player);
	}

	protected YamlConfiguration config() {
		return RegionKing.main.getConfig();
	}

	protected void saveConfig() throws IOException {
		// Writing the in-memory config to disk lets a later restart() load the changed values.
		config().save(new File(RegionKing.main.getDataFolder(), "config.yml"));
	}

	protected YamlConfiguration data(ConfigFile file) {
		return RegionKingConfig.getConfig(file);
	}

	/** Stores the player's last-online time in the data file, as LastOnline writes it. */
	protected void lastSeen(String player, int daysAgo) {
		// Each day counts as 86400000 ms, so daysAgo 2 stores the moment 172800000 ms before now,
		// to the second.
		data(ConfigFile.LASTONLINE).set(player + ".Last", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
	}

	/** The events of that type fired from now on. */
	protected <T extends Event> List<T> events(final Class<T> type) {
		final List<T> fired = new ArrayList<>();
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void on(Event event) {
				// The handler receives every Event and filters by class, so subclasses of type are
				// collected too; the returned list keeps filling as events fire.
				if (type.isInstance(event))
					fired.add(type.cast(event));
			}
		}, RegionKing.main);
		return fired;
	}
}
