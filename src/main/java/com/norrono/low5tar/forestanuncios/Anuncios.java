package com.norrono.low5tar.forestanuncios;

import java.util.List;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

/**
 * The announcements of config.yml: the ids under activos, and each id's lines under anuncios.
 */
public class Anuncios {
	private static List<String> activos;
	private static ConfigurationSection anuncios;

	static void load(ConfigurationSection config) {
		activos = config.getStringList("activos");
		anuncios = config.getConfigurationSection("anuncios");
	}

	public static List<String> getIntervalAnnouncements() {
		return activos;
	}

	public static Set<String> getAllAnnouncementIds() {
		return anuncios == null ? null : anuncios.getKeys(false);
	}

	/** Null when there is no such id. */
	public static List<String> getAnnouncement(String id) {
		return anuncios == null || anuncios.get(id) == null ? null : anuncios.getStringList(id);
	}
}
