/*
 * Checks the work RegionKing does when it starts on the server. This covers the repeating task
 * that records online time and the move of old top-level files into data/, where text chunk lists
 * become owned regions. It also covers the dynmap markers that follow buying and offering, and
 * chat texts read from the locale file. Tests that change files or config call restart()
 * afterwards so the plugin reads them on start.
 */
package de.LorraVan.RegionKing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;
import de.LorraVan.Utils.TimeUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/** What RegionKing starts: the LastOnline task, the data migration, the dynmap layer and the texts. */
public class StartTest extends ServerTest {

	@Test
	public void everyFiveMinutesOnlineTimeIsStored() {
		// alice has to be online before the ticks for the task to record her.
		server.getPlayer("alice");
		// The first run comes at tick 6000, which at 20 ticks a second is 300 s, i.e. 5 minutes;
		// after 5999 ticks nothing is stored yet.
		for (int i = 0; i < 5999; i++)
			server.tick();
		assertNull(data(ConfigFile.LASTONLINE).get("alice"));
		server.tick();
		// now is taken just after the run, so isNextDay(now) matches the day the task saw.
		long now = System.currentTimeMillis();
		assertNotNull(data(ConfigFile.LASTONLINE).getString("alice.Last"));
		// On a first record, First and Last hold the same time.
		assertEquals(data(ConfigFile.LASTONLINE).getString("alice.Last"), data(ConfigFile.LASTONLINE).getString("alice.First"));
		assertEquals(5, data(ConfigFile.LASTONLINE).getInt("alice.Time"));
		// ToDay stays 0 when the run falls in the first five minutes of a day.
		assertEquals(TimeUtil.isNextDay(now) ? 0 : 5, data(ConfigFile.LASTONLINE).getInt("alice.ToDay"));
		assertTrue(RegionKingConfig.getConfigFile(ConfigFile.LASTONLINE).exists());
	}

	@Test
	public void oldFilesMoveToDataAndTxtRegionListsBecomeRegions() throws Exception {
		File folder = RegionKing.main.getDataFolder();
		// Lines of the form chunk_<x>_<z> name chunks the player owns.
		Files.write(new File(folder, "alice.txt").toPath(), Arrays.asList("chunk_2_3", "chunk_-1_0"));
		// chunk_5 has no z, and the asserts below show that bob's file is moved into data/ but
		// yields no regions.
		Files.write(new File(folder, "bob.txt").toPath(), Arrays.asList("chunk_5"));
		Files.write(new File(folder, "angebote.yml").toPath(), Arrays.asList("Region:", "  world:", "    region_2_3:", "      SELL: 80"));
		restart();
		assertEquals("alice", Owner.getOwner(chunk(2, 3)));
		assertEquals("alice", Owner.getOwner(chunk(-1, 0)));
		assertEquals(80, data(ConfigFile.ANGEBOTE).getInt("Region.world.region_2_3.SELL"));
		// The offers file now lives in data/, where the ANGEBOTE data is read back above.
		assertFalse(new File(folder, "angebote.yml").exists());
		assertFalse(new File(folder, "alice.txt").exists());
		// Converted lists are deleted, not moved.
		assertFalse(new File(folder, "data/alice.txt").exists());
		assertTrue(new File(folder, "data/bob.txt").exists());
		assertTrue(new File(folder, "config.yml").exists());
	}

	@Test
	public void dynmapShowsRegionsOwnersAndPrices() throws Exception {
		// The hook is read when the plugin starts, so the setting is saved and the server
		// restarted.
		config().set("DynmapHook.enabled", true);
		saveConfig();
		restart();
		run("op alice");
		// Chunk 0,0 spans blocks 0 to 16 on x and z, and the marker label names the owner.
		assertTrue(run("alice /land buy").contains("[dynmap] area world.region_0_0 in world x [0.0, 16.0] z [0.0, 16.0]: region_0_0 - Owner: [alice]"));
		// Offering adds the price to the label, formatted by iConomy.format as 500.00 Dollars.
		assertTrue(run("alice /land offer 500").contains("[dynmap] area world.region_0_0 in world x [0.0, 16.0] z [0.0, 16.0]: region_0_0 - Owner: [alice] - For sale: 500.00 Dollars"));
	}

	@Test
	public void messagesComeFromTheLocaleFile() throws Exception {
		File texts = new File(RegionKing.main.getDataFolder(), "data/locale_EN.yml");
		String changed = new String(Files.readAllBytes(texts.toPath())).replace("'&aYou bought <Region>.'", "'&aGekauft: <Region> von <Player>'");
		Files.write(texts.toPath(), changed.getBytes());
		restart();
		run("op alice");
		// <Region> is filled with region_0_0 but <Player> is left literal in this message, and the
		// &a colour code does not show in the captured line.
		assertTrue(run("alice /land buy").contains("[alice] Gekauft: region_0_0 von <Player>"));
	}
}
