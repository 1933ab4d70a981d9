/*
 * Stand-in for the Minecraft server (CraftBukkit v1_7_R1): worlds named at start with flat
 * terrain, the stand-in WorldGuard, WorldEdit, iConomy and dynmap plugins, each plugin of a
 * plugin.yml on the class path, players who join at their first console line, a scheduler of
 * ticks, and a console that prints what each player is told.
 */
package org.bukkit;

import com.iCo6.iConomy;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.dynmap.bukkit.DynmapPlugin;

public class Server {

	private final File folder;
	private final PrintStream console;
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<long[]> schedule = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager(this);
	private long currentTick;

	/** Starts the server in the folder, with the worlds named, and enables every plugin. */
	public Server(File folder, PrintStream console, String... worldNames) throws IOException, ReflectiveOperationException {
		this.folder = folder;
		this.console = console;
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Bukkit.setServer(this);
		for (String name : worldNames)
			worlds.put(name, new World(name));
		pluginManager.enablePlugin(new WorldGuardPlugin(), "WorldGuard", Collections.emptySet());
		pluginManager.enablePlugin(new WorldEditPlugin(), "WorldEdit", Arrays.asList("/pos1", "/pos2"));
		pluginManager.enablePlugin(new iConomy(), "iConomy", Collections.emptySet());
		pluginManager.enablePlugin(new DynmapPlugin(), "dynmap", Collections.emptySet());
		pluginManager.loadPlugins(getClass().getClassLoader());
	}

	public File getPluginsFolder() {
		return new File(folder, "plugins");
	}

	public PrintStream getConsole() {
		return console;
	}

	public void print(String line) {
		console.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	public World getWorld(String name) {
		return name == null ? null : worlds.get(name);
	}

	/** Every player who joined is online: the stand-in knows no quitting. */
	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public OfflinePlayer[] getOfflinePlayers() {
		return players.values().toArray(new OfflinePlayer[0]);
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		if (players.containsKey(name.toLowerCase()))
			return players.get(name.toLowerCase());
		return new OfflinePlayer() {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public long getLastPlayed() {
				return 0;
			}
		};
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers())
			p.sendMessage(message);
	}

	public void register(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** The online player of that name; one not yet online joins at the first world's spawn. */
	public Player getPlayer(String name) {
		CraftPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			World world = getWorlds().get(0);
			player = new CraftPlayer(this, name, world.getSpawnLocation());
			players.put(name.toLowerCase(), player);
			world.addEntity(player);
			print(name + " joined the game");
			pluginManager.callEvent(new PlayerLoginEvent(player));
		}
		return player;
	}

	public void schedule(Runnable task, long delay, long period) {
		tasks.add(task);
		schedule.add(new long[] { currentTick + delay, period });
	}

	/** One tick: runs each task that is due. */
	public void tick() {
		currentTick++;
		for (int i = 0; i < tasks.size(); i++)
			if (schedule.get(i)[0] <= currentTick) {
				schedule.get(i)[0] += schedule.get(i)[1];
				tasks.get(i).run();
			}
	}

	/**
	 * Runs one console line: "<player> /<command> [args]" as that player, "<command> [args]" of a
	 * plugin as the console, "op <player>", "tp <player> <x> <z>" or "summon <type> <x> <z>".
	 */
	public void runLine(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words.length > 1 && words[1].startsWith("/"))
				dispatch(getPlayer(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
			else if (words[0].equals("op")) {
				ops.add(words[1].toLowerCase());
				print("Opped " + words[1]);
			} else if (words[0].equals("tp")) {
				Player player = getPlayer(words[1]);
				player.teleport(surface(player.getWorld(), words[2], words[3]));
				print("Teleported " + player.getName() + " to " + player.getLocation());
			} else if (words[0].equals("summon")) {
				Entity entity = getWorlds().get(0).spawnEntity(surface(getWorlds().get(0), words[2], words[3]), EntityType.valueOf(words[1].toUpperCase()));
				print("Summoned " + entity.getType() + " " + entity.getEntityId() + " at " + entity.getLocation());
			} else if (getPluginCommand(words[0]) != null)
				dispatch(consoleSender, line.trim());
			else if (!words[0].isEmpty())
				print("Unknown console command. Type \"<player> /<command>\", \"<command>\", \"op <player>\", \"tp <player> <x> <z>\" or \"summon <type> <x> <z>\".");
		} catch (RuntimeException e) {
			print("Cannot run \"" + line + "\": " + e);
		}
	}

	private static Location surface(World world, String x, String z) {
		int bx = Integer.parseInt(x);
		int bz = Integer.parseInt(z);
		return new Location(world, bx + 0.5, world.getHighestBlockYAt(bx, bz), bz + 0.5);
	}

	/** The console: it may do everything, and what it is told is printed. */
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			print("[CONSOLE] " + ChatColor.stripColor(message));
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace(console);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}
}
