/*
 * Checks the helper rules that RegionKing's commands and jobs depend on, run against the live
 * server from ServerTest. These are the tax formula and its cap, the sell return, offers and their
 * removal, Term placeholders and line breaks, minute and day arithmetic, LastOnline's date strings
 * and enum matching that ignores case.
 */
package de.LorraVan.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionType;
import de.LorraVan.RegionKing.Regions.Region;
import de.LorraVan.RegionKing.ServerTest;

import org.bukkit.entity.Player;
import org.junit.Test;

/** The rules the jobs rest on: tax, sell return, offers, texts, times, dates and matching. */
public class RulesTest extends ServerTest {

	@Test
	public void taxIs256Plus50PerRegionInAnyWorldUpToTheMaximum() {
		run("op alice");
		Player alice = server.getPlayer("alice");
		// With no regions the tax is the base of 256.
		assertEquals(256, uMath.getSteuern(alice));
		run("alice /land nobuy");
		run("tp alice 20 0");
		run("alice /land nobuy");
		// Two regions, one bought before the teleport and one after, give 256 + 2 * 50 = 356.
		assertEquals(356, uMath.getSteuern(alice));
		// The cap is read on every call, so changing the config in memory is enough to cut 356
		// down to 300.
		RegionKing.main.getConfig().set("Regions.MaxTaxAmount", 300);
		assertEquals(300, uMath.getSteuern(alice));
	}

	@Test
	public void sellReturnIsAPercentageOrAFactor() {
		assertEquals(0.75, uConfig.getSellPerCentAmount(), 0);
		// The string "0.5" is taken as the factor as it stands.
		RegionKing.main.getConfig().set("Regions.SellReturnAmount", "0.5");
		assertEquals(0.5, uConfig.getSellPerCentAmount(), 0);
	}

	@Test
	public void offersBelowOneAndWithdrawnOnesAreNotOffered() {
		// -1 means the chunk has no offer.
		assertEquals(-1, Region.getOffer(chunk(0, 0)), 0);
		// An offer below one is not stored.
		Region.anbieten(chunk(0, 0), 0.5);
		assertFalse(Region.isOffered(chunk(0, 0)));
		Region.anbieten(chunk(0, 0), 20);
		assertEquals(20, Region.getOffer(chunk(0, 0)), 0);
		// Offering 0 withdraws the earlier 20, so the result goes back to -1.
		Region.anbieten(chunk(0, 0), 0);
		assertEquals(-1, Region.getOffer(chunk(0, 0)), 0);
	}

	@Test
	public void termsFillPlaceholdersColoursAndLines() {
		// %1 and %2 take the arguments in order, &a becomes a section-sign colour code and ||| a
		// line break, while &z, not a colour code, is kept.
		Term.DISABLE.setTerm("&a%1 and %2|||&zx");
		assertEquals("\u00A7aone and two" + System.getProperty("line.separator") + "&zx", Term.DISABLE.get("one", "two"));
		// A null text gives a MISSING VALUE marker with the term's name instead of an exception.
		Term.DISABLE.setTerm(null);
		assertEquals("`RTERM: MISSING VALUE FOR DISABLE", Term.DISABLE.get());
	}

	@Test
	public void timesAreParsedFromMinutes() {
		// 1500 minutes is 1440 (one day) plus 60 (one hour) plus 0 minutes.
		assertEquals("1 days, 1 hours, 0 minutes", TimeUtil.parseTime(1500));
		assertEquals("0 days, 23 hours, 59 minutes", TimeUtil.parseTime(1439));
	}

	@Test
	public void theNextDayIsTheFirstFiveMinutesOfADay() {
		// 20000 whole days after the epoch is a UTC midnight, and the five minutes after it count,
		// 300000 ms inclusive.
		long midnight = 20000 * 86400000L;
		assertTrue(TimeUtil.isNextDay(midnight));
		assertTrue(TimeUtil.isNextDay(midnight + 300000));
		assertFalse(TimeUtil.isNextDay(midnight + 300001));
		assertFalse(TimeUtil.isNextDay(midnight - 1));
	}

	@Test
	public void datesAreReadAsLastOnlineWritesThem() {
		// The extra second keeps the time past two whole days so DateToDays gives 2; only seconds
		// are compared because the format drops milliseconds.
		long twoDaysAgo = System.currentTimeMillis() - 2 * 86400000L - 1000;
		String written = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(twoDaysAgo));
		assertEquals(twoDaysAgo / 1000, DateUtil.StringToDate(written).getTime() / 1000);
		assertEquals(2, DateUtil.DateToDays(DateUtil.StringToDate(written)));
	}

	@Test
	public void regionTypesAndLocalesMatchWithoutCase() {
		assertEquals(RegionType.PLOT, RegionType.matches("plot"));
		// A null type falls back to REGION_KING, and an unknown locale code falls back to OTHER.
		assertEquals(RegionType.REGION_KING, RegionType.matches(null));
		assertEquals(Locale.SV, Locale.match("sv"));
		assertEquals(Locale.OTHER, Locale.match("xx"));
	}
}
