/*
 * Tests /buy restore, a two-step confirmation that rebuilds a chunk's terrain, with a 60-second
 * window kept for each player in restoreMap.
 */
package de.LorraVan.RegionKing.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.LorraVan.RegionKing.ServerTest;

import org.bukkit.Location;
import org.junit.Before;
import org.junit.Test;

public class CommandBuyTest extends ServerTest {

	@Before
	public void ownAChangedChunk() {
		// alice owns chunk 0,0 without a border and then changes two blocks, which a restore must
		// undo.
		run("op alice");
		run("alice /land nobuy");
		world().getBlockAt(3, 10, 3).setTypeId(1);
		world().getBlockAt(3, 2, 3).setTypeId(0);
	}

	@Test
	public void restoreCopiesTheTerrainBackAndSendsPlayersToSpawn() {
		// Position 8, 8 lies in chunk 0,0.
		run("tp alice 8 8");
		assertTrue(run("alice /buy restore").contains("[alice] Type /buy restore ok within 60 seconds to restore the terrain of this chunk."));
		assertTrue(run("alice /buy restore ok").contains("[alice] The terrain of this chunk is being restored."));
		// Both blocks are back at their values from before the setup changed them.
		assertEquals(0, world().getBlockAt(3, 10, 3).getTypeId());
		assertEquals(3, world().getBlockAt(3, 2, 3).getTypeId());
		Location at = server.getPlayer("alice").getLocation();
		// After the restore alice stands at x 0, z 0.
		assertEquals(0, at.getBlockX());
		assertEquals(0, at.getBlockZ());
	}

	@Test
	public void restoreOkOnlyWithin60Seconds() {
		assertTrue(run("alice /buy restore ok").contains("[alice] No restore requested in the last 60 seconds: type /buy restore first."));
		run("alice /buy restore");
		CommandBuy buy = (CommandBuy) server.getPluginCommand("buy").getExecutor();
		// Backdating the request by 59 seconds keeps it open. Backdating by 61 seconds closes it,
		// so the terrain stays changed.
		buy.restoreMap.put("alice", System.currentTimeMillis() - 59000);
		assertTrue(buy.hasCooldown(server.getPlayer("alice")));
		buy.restoreMap.put("alice", System.currentTimeMillis() - 61000);
		assertTrue(run("alice /buy restore ok").contains("[alice] No restore requested in the last 60 seconds"));
		assertEquals(1, world().getBlockAt(3, 10, 3).getTypeId());
	}

	@Test
	public void restoreOnlyByTheOwner() {
		run("op bob");
		// bob is op but not the owner, so being op alone does not allow a restore.
		assertTrue(run("bob /buy restore").contains("[bob] You are not the owner of this region."));
	}
}
