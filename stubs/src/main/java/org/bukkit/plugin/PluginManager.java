/*
 * Stand-in for Bukkit's plugin manager: enables plugins (those named by each plugin.yml with the
 * stand-in server's own), keeps their listeners and calls each @EventHandler method whose
 * parameter takes a fired event.
 */
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/** Names the plugin, gives it its data folder plugins/<name> and its commands, and enables it. */
	public void enablePlugin(JavaPlugin plugin, String name, Iterable<?> commands) {
		plugin.initialize(server, name);
		plugins.put(name, plugin);
		for (Object command : commands)
			server.register(new PluginCommand(command.toString(), plugin));
		try {
			plugin.onEnable();
			server.print("[" + name + "] enabled");
		} catch (RuntimeException e) {
			e.printStackTrace(server.getConsole());
		}
	}

	/** Enables the plugin of each plugin.yml that the class loader finds. */
	public void loadPlugins(ClassLoader loader) throws IOException, ReflectiveOperationException {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			YamlConfiguration description;
			try (InputStream in = url.openStream()) {
				description = YamlConfiguration.loadConfiguration(in);
			}
			Object commands = description.get("commands");
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader).newInstance();
			enablePlugin(plugin, description.getString("name"), commands instanceof Map ? ((Map<?, ?>) commands).keySet() : Collections.emptySet());
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				listeners.add(listener);
				handlers.add(method);
			}
	}

	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++)
			if (handlers.get(i).getParameterTypes()[0].isInstance(event))
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace(server.getConsole());
				}
	}
}
