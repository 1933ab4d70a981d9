/* Stand-in for WorldGuard's DefaultDomain: the player and group names of a region's owners or members. */
package com.sk89q.worldguard.domains;

import java.util.LinkedHashSet;
import java.util.Set;

public class DefaultDomain {

	private final Set<String> players = new LinkedHashSet<>();
	private final Set<String> groups = new LinkedHashSet<>();

	public void addPlayer(String name) {
		players.add(name);
	}

	public void removePlayer(String name) {
		players.removeIf(name::equalsIgnoreCase);
	}

	public Set<String> getPlayers() {
		return players;
	}

	public Set<String> getGroups() {
		return groups;
	}

	/** Player names compare without case, as Minecraft's do. */
	public boolean contains(String name) {
		return players.stream().anyMatch(name::equalsIgnoreCase);
	}
}
