package org.bukkit.configuration;

import java.util.*;

/**
 * Stand-in for the Bukkit API: a section of a YAML file, read by key.
 */
public class ConfigurationSection {
	private final Map<?, ?> values;

	public ConfigurationSection(Map<?, ?> values) {
		this.values = values;
	}

	public Object get(String path) {
		return values.get(path);
	}

	public int getInt(String path) {
		// A missing or non-number value throws here, unlike Bukkit, which gives 0.
		return ((Number) get(path)).intValue();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object item : (List<?>) get(path)) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map ? new ConfigurationSection((Map<?, ?>) get(path)) : null;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : values.keySet()) {
			keys.add(String.valueOf(key));
		}
		return keys;
	}
}
