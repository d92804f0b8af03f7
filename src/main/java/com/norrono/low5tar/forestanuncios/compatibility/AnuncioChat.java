package com.norrono.low5tar.forestanuncios.compatibility;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Sends announcements as chat messages, with their &amp; colour codes translated.
 */
public class AnuncioChat implements Anuncio {
	@Override
	public void send(Player player, String message) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	@Override
	public void send(Player player, List<String> messages) {
		for (String message : messages) {
			send(player, message);
		}
	}
}
