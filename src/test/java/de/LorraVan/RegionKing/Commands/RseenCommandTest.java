/*
 * Checks /rseen for oneself, for another player, for an unknown name and from the console.
 */
package de.LorraVan.RegionKing.Commands;

import static org.junit.Assert.assertTrue;

import de.LorraVan.RegionKing.ServerTest;

import java.util.Calendar;

import org.junit.Test;

public class RseenCommandTest extends ServerTest {

	@Test
	public void rseenShowsOnlineTimeAndFirstSeen() {
		run("op alice");
		run("op bob");
		server.getPlayer("alice");
		// 6000 ticks are one LastOnline period, which the messages report as 5 minutes.
		for (int i = 0; i < 6000; i++)
			server.tick();
		// Dates are only checked for containing the current year.
		String year = "" + Calendar.getInstance().get(Calendar.YEAR);
		String own = run("alice /rseen");
		assertTrue(own, own.contains("[alice] You have been online for 0 days, 0 hours, 5 minutes since ") && own.contains(year));
		String other = run("bob /rseen alice");
		assertTrue(other, other.contains("[bob] alice: first seen ") && other.contains(year) && other.contains("online 0 days, 0 hours, 5 minutes, on average"));
		assertTrue(run("bob /rseen nobody").contains("[bob] That player has not been seen yet."));
		assertTrue(run("rseen alice").contains("[CONSOLE] Only players can do this!"));
	}
}
