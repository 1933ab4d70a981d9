/*
 * Helpers that read a player's WorldEdit selection. getSelection reaches WorldEdit through
 * WorldGuard's handle to it. getAllChunks instead asks a given LocalSession for the selection in
 * the player's current world. It returns the chunk coordinates that selection covers.
 */
package de.LorraVan.RegionKing.WorldEdit;

import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.Vector2D;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import de.LorraVan.RegionKing.RegionKing;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WorldEditFunctions {

	/**
	 * Taken from WorldEdit's static instance once, when the class loads.
	 */
	public static WorldEdit we = WorldEdit.getInstance();

	/**
	 * Return the Player Selection, or null when WorldGuard cannot hand on WorldEdit
	 */
	public static Selection getSelection(Player p) {
		WorldGuardPlugin worldGuard = (WorldGuardPlugin) RegionKing.main.getServer().getPluginManager().getPlugin("WorldGuard");
		WorldEditPlugin worldEdit = null;
		try {
			worldEdit = worldGuard.getWorldEdit();
		} catch (CommandException e) {
			// After a CommandException the trace is printed and worldEdit stays null, so the
			// method returns null.
			e.printStackTrace();
		}
		return worldEdit == null ? null : worldEdit.getSelection(p);
	}

	/**
	 * Return each Chunk in the Player Selection
	 */
	public static Set<Vector2D> getAllChunks(Player p, LocalSession session) throws IncompleteRegionException {
		// Wrapping the player gives the world whose selection the session should report.
		LocalPlayer s = getWorldEditPlugin().wrapPlayer(p);
		// An unfinished selection throws IncompleteRegionException out to the caller.
		Set<Vector2D> chunks = session.getSelection(s.getWorld()).getChunks();
		return chunks;
	}

	/**
	 * Returns the plugin only when it really is a WorldEditPlugin, otherwise null.
	 */
	private static WorldEditPlugin getWorldEditPlugin() {
		final Plugin plugin = RegionKing.main.getServer().getPluginManager().getPlugin("WorldEdit");
		if (plugin != null && plugin instanceof WorldEditPlugin) {
			return (WorldEditPlugin) plugin;
		} else {
			return null;
		}
	}

}
