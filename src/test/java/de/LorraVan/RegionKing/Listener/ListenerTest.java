/*
 * Fires damage, interact and shear events at mobs in alice's locked chunk through the server's
 * plugin manager. It checks whether the plugin's listeners cancel them and what they print. It
 * also checks how logins update the LASTONLINE file.
 */
package de.LorraVan.RegionKing.Listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;
import de.LorraVan.RegionKing.ServerTest;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/** alice owns the locked chunk 0,0; bob and carol stand in it without admin permission. */
public class ListenerTest extends ServerTest {

	private Player bob;
	private Player carol;

	@Before
	public void lockedChunk() {
		run("op alice");
		run("alice /land buy");
		run("alice /land add carol");
		run("alice /land lock");
		bob = server.getPlayer("bob");
		carol = server.getPlayer("carol");
	}

	private Entity mob(EntityType type) {
		// Position 4,4,4 lies inside chunk 0,0.
		return world().spawnEntity(new Location(world(), 4, 4, 4), type);
	}

	/** Fires the event; true when no listener cancelled it. */
	private boolean allowed(Cancellable event) {
		server.getPluginManager().callEvent((Event) event);
		return !event.isCancelled();
	}

	private boolean hit(Player p, Entity e) {
		return allowed(new EntityDamageByEntityEvent(p, e));
	}

	@Test
	public void hittingAnimalsInALockedChunkIsCancelled() {
		// Output printed before this point is skipped when checking for the refusal.
		int from = printed().length();
		assertFalse(hit(bob, mob(EntityType.COW)));
		assertTrue(printed().substring(from).contains("[bob] You don't have permission for this area!"));
	}

	@Test
	public void whoMayHitWhat() {
		// Monsters such as creepers may be hit by anyone, and the owner and members may hit
		// animals. After an unlock, anyone may hit animals.
		assertTrue(hit(bob, mob(EntityType.CREEPER)));
		assertTrue(hit(carol, mob(EntityType.COW)));
		assertTrue(hit(server.getPlayer("alice"), mob(EntityType.COW)));
		run("alice /land unlock");
		assertTrue(hit(bob, mob(EntityType.COW)));
	}

	private boolean dye(Player p, Entity e) {
		return allowed(new PlayerInteractEntityEvent(p, e));
	}

	@Test
	public void dyeingASheepIsCancelledAndItsMetadataSentBack() {
		// Holding item 351 is what makes this interaction the dyeing the test names.
		bob.setItemInHand(new ItemStack(351));
		Entity sheep = mob(EntityType.SHEEP);
		int from = printed().length();
		assertFalse(dye(bob, sheep));
		String out = printed().substring(from);
		assertTrue(out.contains("[bob] You don't have permission for this area!"));
		// After the cancel, the plugin sends the sheep's metadata back to bob, identified by its
		// entity id.
		assertTrue(out.contains("[bob] receives metadata of entity " + sheep.getEntityId() + " {0=0, 16=0}"));
	}

	@Test
	public void onlyDyeOnSheepOfOthersIsCancelled() {
		// An empty-handed interaction, dye used on a cow, and a member's dye on a sheep are all
		// allowed.
		assertTrue(dye(bob, mob(EntityType.SHEEP)));
		bob.setItemInHand(new ItemStack(351));
		assertTrue(dye(bob, mob(EntityType.COW)));
		carol.setItemInHand(new ItemStack(351));
		assertTrue(dye(carol, mob(EntityType.SHEEP)));
	}

	private boolean shear(Player p) {
		return allowed(new PlayerShearEntityEvent(p, mob(EntityType.SHEEP)));
	}

	@Test
	public void shearingInALockedChunkIsCancelledForAllButMembersAndAdmins() {
		int from = printed().length();
		// Only bob is refused. Member carol and owner alice may shear, and after an unlock so may
		// anyone.
		assertFalse(shear(bob));
		assertTrue(printed().substring(from).contains("[bob] You don't have permission for this area!"));
		assertTrue(shear(carol));
		assertTrue(shear(server.getPlayer("alice")));
		run("alice /land unlock");
		assertTrue(shear(bob));
	}

	@Test
	public void loginADayAfterLastSeenCountsAnOnlineDay() {
		// With a last-seen value of 2, dave's login counts one online day, while erin's value of 0
		// counts none.
		lastSeen("dave", 2);
		lastSeen("erin", 0);
		server.getPlayer("dave");
		server.getPlayer("erin");
		assertEquals(1, data(ConfigFile.LASTONLINE).getInt("dave.TotalDays"));
		assertEquals(0, data(ConfigFile.LASTONLINE).getInt("erin.TotalDays"));
	}
}
