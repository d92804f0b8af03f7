package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit server: runs the plug-in of plugin.yml with the players named as arguments
 * online, and each input line as a command from the console or, as "Name: command", from that player.
 */
public class Server {
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;

	public Server(String... names) throws Exception {
		Bukkit.server = this;
		for (String name : names) {
			players.put(name, new Player(name));
		}
		Object main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).get("main");
		plugin = (JavaPlugin) Class.forName((String) main).getDeclaredConstructor().newInstance();
		scheduler.main.submit(plugin::onEnable).get();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		// Only an exact, case-insensitive name finds a player here, while Bukkit's getPlayer also
		// matches an online name that starts with the given text.
		return players.get(name);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void dispatch(String line) throws Exception {
		scheduler.main.submit(() -> {
			String[] parts = line.split(": ", 2);
			CommandSender sender = parts.length == 2 ? getPlayer(parts[0]) : new CommandSender("CONSOLE");
			String[] words = parts[parts.length - 1].trim().split(" +");
			Command command = plugin.getCommand(words[0]);
			if (sender == null || command == null) {
				System.out.println("Unknown player or command: " + line);
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}).get();
	}

	public void disable() throws Exception {
		scheduler.main.submit(plugin::onDisable).get();
		scheduler.main.shutdown();
		scheduler.async.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			server.dispatch(in.nextLine());
		}
		server.disable();
	}
}
