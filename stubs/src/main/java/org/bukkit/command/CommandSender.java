package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Bukkit API: the console or a player, with the permissions granted to it. What it
 * receives is shown as "[Name] text".
 */
public class CommandSender {
	public final Set<String> permissions = new HashSet<>();
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
