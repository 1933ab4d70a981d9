/* Stand-in for Bukkit's YamlConfiguration over SnakeYAML: values by dotted path. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> root;

	private YamlConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	/** The file's values; none for a missing or unreadable file. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (file.exists())
			try (InputStream in = new FileInputStream(file)) {
				return loadConfiguration(in);
			} catch (Exception e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		return new YamlConfiguration(new LinkedHashMap<>());
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		Object data = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		return new YamlConfiguration(data instanceof Map ? section((Map<?, ?>) data) : new LinkedHashMap<>());
	}

	private static Map<String, Object> section(Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : map.entrySet())
			section.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? section((Map<?, ?>) e.getValue()) : e.getValue());
		return section;
	}

	/**
	 * A section comes back here as a plain Map, where Bukkit gives a ConfigurationSection.
	 */
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map))
				return null;
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	/** Sets the value at the path; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = node.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null)
					return;
				child = new LinkedHashMap<String, Object>();
				node.put(keys[i], child);
			}
			node = (Map<String, Object>) child;
		}
		if (value == null)
			node.remove(keys[keys.length - 1]);
		else
			node.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * Each element of the list becomes its String.valueOf text here, nulls and maps included;
	 * Bukkit keeps only strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List)
			for (Object value : (List<?>) get(path))
				list.add(String.valueOf(value));
		return list;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		}
	}
}
