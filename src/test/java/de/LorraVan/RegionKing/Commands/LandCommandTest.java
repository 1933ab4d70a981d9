/*
 * Drives each /land subcommand through run, as if players typed commands, and checks messages,
 * balances, WorldGuard ownership, world blocks and the data files. The expected balances start
 * from 5000 per player and take 256 as the price of a free chunk. Most tests act in chunk 0,0,
 * where the players stand unless moved.
 */
package de.LorraVan.RegionKing.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.LorraVan.RegionKing.Events.RegionBuyEvent;
import de.LorraVan.RegionKing.Events.RegionSellEvent;
import de.LorraVan.RegionKing.Flags.Lock;
import de.LorraVan.RegionKing.Flags.Potions;
import de.LorraVan.RegionKing.Flags.TNT;
import de.LorraVan.RegionKing.Member;
import de.LorraVan.RegionKing.Owner;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;
import de.LorraVan.RegionKing.ServerTest;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.junit.Before;
import org.junit.Test;

public class LandCommandTest extends ServerTest {

	@Before
	public void ops() {
		run("op alice");
		run("op bob");
		server.getPlayer("alice");
		server.getPlayer("bob");
	}

	@Test
	public void buyTakesTheTaxMarksTheBorderAndMakesTheOwner() {
		// The list is taken before the command, so the buy's event is among those counted below.
		List<RegionBuyEvent> bought = events(RegionBuyEvent.class);
		String out = run("alice /land buy");
		assertTrue(out.contains("[alice] You bought region_0_0."));
		assertTrue(out.contains("[bob] alice bought region_0_0."));
		// After the buy, 5000 - 256 = 4744.
		assertEquals(5000 - 256, money("alice"), 0);
		assertEquals("alice", Owner.getOwner(chunk(0, 0)));
		// The border block shows at corner 0,4,0 and at 15,4,9 on the chunk's far x edge.
		assertEquals(50, world().getBlockAt(0, 4, 0).getTypeId());
		assertEquals(50, world().getBlockAt(15, 4, 9).getTypeId());
		assertEquals(1, bought.size());
		assertTrue(run("bob /land buy").contains("[bob] This region is already bought."));
	}

	@Test
	public void buyRefusals() {
		// carol keeps 5000 - 4800 = 200, below the 256 price, so the buy is refused and no region
		// is made.
		RegionKing.getEconomy().giveMoney("carol", -4800);
		run("op carol");
		assertTrue(run("carol /land buy").contains("[carol] You do not have enough money."));
		assertNull(region(0, 0));
	}

	@Test
	public void specialOfferAddsToThePrice() {
		run("alice /land setoffer 100");
		run("alice /land buy");
		// The surcharge adds to the price: 256 + 100 = 356.
		assertEquals(5000 - 356, money("alice"), 0);
		assertEquals("alice", Owner.getOwner(chunk(0, 0)));
	}

	@Test
	public void fakeTorchesAreShownToTheBuyerOnly() {
		config().set("Regions.Buy.FakeTorches.enabled", true);
		String out = run("alice /land buy");
		assertTrue(out.contains("[alice] sees TORCH at world 0, 4, 0"));
		// With fake torches on, the buyer is only sent a torch at 0,4,0, while the real block
		// stays 0.
		assertEquals(0, world().getBlockAt(0, 4, 0).getTypeId());
	}

	@Test
	public void nobuyBuysWithoutBorder() {
		assertTrue(run("alice /land nobuy").contains("[alice] You bought region_0_0."));
		assertEquals(5000 - 256, money("alice"), 0);
		assertTrue(Owner.isOwner("alice", chunk(0, 0)));
		// nobuy places no border block.
		assertEquals(0, world().getBlockAt(0, 4, 0).getTypeId());
	}

	@Test
	public void sellPaysBackMarksTheBorderRedAndDeletes() {
		List<RegionSellEvent> sold = events(RegionSellEvent.class);
		run("alice /land nobuy");
		String out = run("alice /land sell");
		assertTrue(out.contains("[alice] You sold region_0_0."));
		assertTrue(out.contains("[bob] alice sold region_0_0."));
		// The sale returns 0.75 × 306 = 229.5, so alice ends at 4744 + 229.5 = 4973.5.
		assertEquals(5000 - 256 + 0.75 * 306, money("alice"), 0.001);
		assertNull(region(0, 0));
		// After the sale, a different border block marks the freed chunk.
		assertEquals(76, world().getBlockAt(0, 4, 0).getTypeId());
		assertEquals(1, sold.size());
	}

	@Test
	public void nosellLeavesNoBorderAndOnlyTheOwnerSells() {
		List<RegionSellEvent> sold = events(RegionSellEvent.class);
		run("alice /land nobuy");
		assertTrue(run("bob /land sell").contains("[bob] You are not the owner of this region."));
		run("alice /land nosell");
		assertNull(region(0, 0));
		// nosell removes the region without placing any border block, and still fires one sell
		// event.
		assertEquals(0, world().getBlockAt(0, 4, 0).getTypeId());
		assertEquals(1, sold.size());
	}

	@Test
	public void addAndRemoveMembers() {
		run("alice /land buy");
		assertTrue(run("alice /land add bob").contains("[alice] bob is now a member of region_0_0."));
		assertTrue(Member.isMember("bob", chunk(0, 0)));
		run("alice /land remove bob");
		assertFalse(Member.isMember("bob", chunk(0, 0)));
		// bob, no longer a member and never the owner, may not add anyone.
		assertTrue(run("bob /land add carol").contains("[bob] You are not the owner of this region."));
	}

	@Test
	public void infoOfOwnedAndFreeChunks() {
		// A free chunk's info shows its price, formatted by the economy.
		assertTrue(run("alice /land info").contains("[alice] This chunk is free. Price: 256.00 Dollars"));
		run("alice /land buy");
		run("alice /land add bob");
		run("alice /land offer 500");
		String out = run("alice /land info");
		// Each expected line is checked on its own and named in the failure message.
		for (String line : new String[] { "Here is Region region_0_0", "Owner: alice", "Member: [bob]", "Locked: true",
				"Potions allowed?: false", "TNT allowed?: false", "Owner last online: ", "For sale: 500.00 Dollars" })
			assertTrue(line, out.contains(line));
	}

	@Test
	public void buyupWipesTheOwnersSignsAndChestsAndTransfers() {
		run("alice /land nobuy");
		sign(5, "alice");
		sign(7, "carol");
		world().getBlockAt(6, 4, 6).setTypeId(54);
		// A last-seen value of 31 for alice is long enough for bob, a non-member, to buy up the
		// chunk.
		lastSeen("alice", 31);
		assertTrue(run("bob /land buyup").contains("[bob] region_0_0 has a new owner."));
		assertEquals("bob", Owner.getOwner(chunk(0, 0)));
		// bob pays 306 × 1.25 = 382.5 and ends at 4617.5.
		assertEquals(5000 - 306 * 1.25, money("bob"), 0);
		assertEquals(0, world().getBlockAt(5, 4, 5).getTypeId());
		assertEquals(63, world().getBlockAt(7, 4, 7).getTypeId());
		// The block placed at 6,4,6 is removed too.
		assertEquals(0, world().getBlockAt(6, 4, 6).getTypeId());
	}

	private void sign(int at, String owner) {
		world().getBlockAt(at, 4, at).setTypeId(63);
		Sign sign = (Sign) world().getBlockAt(at, 4, at).getState();
		sign.setLine(0, owner);
		sign.setLine(2, "B");
	}

	@Test
	public void buyupWaitsLongerForNonMembersAndRestoresFirst() {
		// With AutoRestore on, the buyup first restores the chunk's terrain, which undoes the
		// change at 3,10,3.
		config().set("Regions.AutoRestore", true);
		run("alice /land nobuy");
		world().getBlockAt(3, 10, 3).setTypeId(1);
		lastSeen("alice", 20);
		// A value of 20 is too short for a non-member, but once bob is a member the same value is
		// enough.
		assertTrue(run("bob /land buyup").contains("[bob] The owner has not been offline long enough."));
		run("alice /land add bob");
		run("bob /land buyup");
		assertEquals("bob", Owner.getOwner(chunk(0, 0)));
		assertEquals(0, world().getBlockAt(3, 10, 3).getTypeId());
	}

	@Test
	public void flagsAreSetAndRead() {
		run("alice /land nobuy");
		run("alice /land lock");
		run("alice /land tntallow");
		run("alice /land potionallow");
		// All three flags read as set after their lock and allow commands.
		assertTrue(Lock.isLocked(chunk(0, 0)) && TNT.isTNTAllow(chunk(0, 0)) && Potions.isPotionAllowed(chunk(0, 0)));
		run("alice /land unlock");
		run("alice /land tntdisallow");
		assertTrue(run("alice /land potiondisallow").contains("[alice] Splash potions are now disallowed here."));
		assertFalse(Lock.isLocked(chunk(0, 0)) || TNT.isTNTAllow(chunk(0, 0)) || Potions.isPotionAllowed(chunk(0, 0)));
	}

	@Test
	public void flagsUnsetReadAsWorldGuardsDefaults() {
		run("alice /land nobuy");
		assertFalse(Lock.isLocked(chunk(0, 0)));
		// With the flags unset, the chunk reads as unlocked with TNT and potions allowed.
		assertTrue(TNT.isTNTAllow(chunk(0, 0)) && Potions.isPotionAllowed(chunk(0, 0)));
		assertTrue(run("bob /land lock").contains("[bob] You are not the owner of this region."));
	}

	@Test
	public void takeGivesTheChunkAway() {
		// alice has not bought the chunk in this test. take with a name hands it to that player,
		// and take without a name gives it back to alice.
		assertTrue(run("alice /land take bob").contains("[alice] region_0_0 has a new owner."));
		assertEquals("bob", Owner.getOwner(chunk(0, 0)));
		run("alice /land take");
		assertEquals("alice", Owner.getOwner(chunk(0, 0)));
	}

	@Test
	public void offerAndWithdraw() {
		run("alice /land buy");
		String out = run("alice /land offer 500");
		assertTrue(out.contains("[alice] You offer this region for 500.00 Dollars."));
		assertTrue(out.contains("[bob] alice offers region_0_0 for 500.00 Dollars."));
		// The offer is stored in ANGEBOTE under the region's world and id.
		assertEquals(500, data(ConfigFile.ANGEBOTE).getDouble("Region.world.region_0_0.SELL"), 0);
		// An offer of 0 withdraws it and removes the key.
		assertTrue(run("alice /land offer 0").contains("[alice] This region is no longer for sale."));
		assertNull(data(ConfigFile.ANGEBOTE).get("Region.world.region_0_0.SELL"));
	}

	@Test
	public void abkaufenBuysAnOfferedChunk() {
		run("alice /land buy");
		assertTrue(run("bob /land abkaufen").contains("[bob] This region is not for sale."));
		run("alice /land offer 500");
		run("bob /land abkaufen");
		assertEquals("bob", Owner.getOwner(chunk(0, 0)));
		// bob pays 306 plus the 500 offer, so 5000 - 806 = 4194, and the offer is then removed.
		assertEquals(5000 - 306 - 500, money("bob"), 0);
		assertNull(data(ConfigFile.ANGEBOTE).get("Region.world.region_0_0.SELL"));
	}

	@Test
	public void listShowsTheWorldsRegions() {
		run("alice /land buy");
		// x 20 lies in chunk 1, so bob buys region_1_0.
		run("tp bob 20 0");
		run("bob /land buy");
		String out = run("alice /land list");
		assertTrue(out.contains("[alice] 1. region_0_0 [alice]"));
		// Regions are numbered in list order, with their owners in brackets.
		assertTrue(out.contains("[alice] 2. region_1_0 [bob]"));
	}

	@Test
	public void defineTakesTheSelectedChunks() {
		assertTrue(run("alice /land define").contains("[alice] Select an area with WorldEdit first (//pos1, //pos2)."));
		run("alice //pos1");
		// pos1 is taken in chunk 0,0 and pos2 at 20, -1. Since z -1 falls in chunk z -1, the
		// selection covers chunks x 0 to 1 and z -1 to 0, the four checked below.
		run("tp alice 20 -1");
		run("alice //pos2");
		assertTrue(run("alice /land define").contains("[alice] The chunks of your selection are yours now."));
		for (int[] c : new int[][] { { 0, 0 }, { 1, 0 }, { 0, -1 }, { 1, -1 } })
			assertEquals("alice", Owner.getOwner(chunk(c[0], c[1])));
	}

	@Test
	public void setofferSetsAndClearsTheSurcharge() {
		// carol is not op, so she lacks the permission.
		assertTrue(run("carol /land setoffer 100").contains("[carol] You don't have permission to do this!"));
		assertTrue(run("alice /land setoffer 100").contains("[alice] This chunk now costs 100 more."));
		assertTrue(run("alice /land info").contains("Price: 356.00 Dollars"));
		// setoffer without an amount clears the surcharge, so the price goes back to 256.
		run("alice /land setoffer");
		assertTrue(run("alice /land info").contains("Price: 256.00 Dollars"));
	}

	@Test
	public void helpAndReload() throws Exception {
		assertTrue(run("alice /land help").contains("[alice] /land buy|nobuy - buy this chunk (with|without border)"));
		// This change exists only in memory until the reload writes it, and the file is then read
		// directly to show it was saved.
		data(ConfigFile.SAVES).set("carol.Mobs.Cow", 3);
		assertTrue(run("carol /land reload").contains("[carol] You don't have permission to do this!"));
		run("alice /land reload");
		assertTrue(new String(Files.readAllBytes(RegionKingConfig.getConfigFile(ConfigFile.SAVES).toPath())).contains("Cow: 3"));
	}

	@Test
	public void savemobsAndLoadmobs() {
		run("alice /land buy");
		run("summon cow 3 3");
		run("summon cow 5 5");
		// The creeper is not a saveable animal, so only the two cows are counted.
		run("summon creeper 6 6");
		assertTrue(run("alice /land savemobs").contains("[alice] Your animals are saved."));
		assertEquals(2, data(ConfigFile.SAVES).getInt("alice.Mobs.Cow"));
		// The saved cows are removed from the world.
		assertEquals(0, cows());
		assertTrue(run("alice /land savemobs").contains("[alice] You have saved animals already: load them first with /land loadmobs."));
		assertTrue(run("alice /land loadmobs").contains("[alice] Your animals are loaded."));
		assertEquals(2, cows());
		// After the save and the load, 4744 - 50 + 25 = 4719.
		assertEquals(5000 - 256 - 50 + 25, money("alice"), 0);
		assertTrue(run("alice /land loadmobs").contains("[alice] You have no saved animals."));
	}

	@Test
	public void savemobsCountedAndTyped() {
		run("alice /land buy");
		run("summon cow 3 3");
		run("summon sheep 3 3");
		run("summon sheep 3 3");
		run("summon sheep 3 3");
		// With one cow and three sheep present, savemobs 4 records one of each type, as the two
		// assertions expect.
		run("alice /land savemobs 4");
		assertEquals(1, data(ConfigFile.SAVES).getInt("alice.Mobs.Cow"));
		assertEquals(1, data(ConfigFile.SAVES).getInt("alice.Mobs.Sheep"));
		run("alice /land loadmobs");
		// The typed form writes only the Sheep key, and Cow reads 0 after the loadmobs before it.
		run("alice /land savemobs sheep 2");
		assertEquals(2, data(ConfigFile.SAVES).getInt("alice.Mobs.Sheep"));
		assertEquals(0, data(ConfigFile.SAVES).getInt("alice.Mobs.Cow"));
		run("alice /land loadmobs");
		// dragon matches no saveable type, so nothing is found.
		assertTrue(run("alice /land savemobs dragon 2").contains("[alice] No animals found in this chunk."));
		run("tp alice 40 40");
		// Chunk 2,2, around 40, 40, belongs to nobody in this test.
		assertTrue(run("alice /land savemobs sheep 2").contains("[alice] You are not the owner of this region."));
		// /land with no subcommand prints nothing.
		assertTrue(run("alice /land").isEmpty());
		run("summon cow 70 70");
		run("op carol");
		run("tp carol 70 70");
		run("carol /land buy");
		run("carol /land savemobs 1");
		// carol owns chunk 4,4, around 70, 70, and saves its one cow.
		assertEquals(1, data(ConfigFile.SAVES).getInt("carol.Mobs.Cow"));
	}

	private int cows() {
		// This counts cows in the whole world, not just in one chunk.
		int cows = 0;
		for (org.bukkit.entity.Entity e : world().getEntities())
			if (e.getType() == EntityType.COW)
				cows++;
		return cows;
	}
}
