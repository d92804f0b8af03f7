package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: a plug-in, with its plugin.yml, its commands and plugins/NAME/config.yml.
 */
public abstract class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private ConfigurationSection config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return description.getConfigurationSection("commands").get(name) == null ? null : commands.computeIfAbsent(name, n -> new Command());
	}

	public ConfigurationSection getConfig() {
		// Null before reloadConfig in this stub, while Bukkit loads the file on first call.
		return config;
	}

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		try {
			if (!configFile.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		try (InputStream in = new FileInputStream(configFile)) {
			// Unlike Bukkit, no defaults from the bundled config.yml back up keys missing from the
			// file.
			config = new ConfigurationSection(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
