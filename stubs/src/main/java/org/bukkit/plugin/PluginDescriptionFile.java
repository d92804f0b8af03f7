package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: what plugin.yml says of the plug-in.
 */
public class PluginDescriptionFile extends ConfigurationSection {
	public PluginDescriptionFile(InputStream in) {
		super(new Yaml().load(in));
	}

	public String getVersion() {
		return String.valueOf(get("version"));
	}

	public List<String> getAuthors() {
		return getStringList("authors");
	}
}
