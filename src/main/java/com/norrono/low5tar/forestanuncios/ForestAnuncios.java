package com.norrono.low5tar.forestanuncios;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

import com.norrono.low5tar.forestanuncios.compatibility.Anuncio;
import com.norrono.low5tar.forestanuncios.compatibility.AnuncioChat;

/**
 * Main class: loads config.yml, registers /anuncios and schedules the interval announcements.
 */
public class ForestAnuncios extends JavaPlugin {
	/** The interval task, null when none is scheduled. */
	public static BukkitTask iTask;
	public static boolean random;
	public static int last;
	private static final Anuncio anuncio = new AnuncioChat();

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("anuncios").setExecutor(new ForestAnnouncerCommands(this));
		relCfg();
		startAnnouncements();
	}

	@Override
	public void onDisable() {
		stopAnnouncements();
	}

	public void relCfg() {
		reloadConfig();
		random = getConfig().getBoolean("aleatorio");
		last = 0;
		Anuncios.load(getConfig());
	}

	/** Runs IntervalTask off the main thread every intervalo seconds, of 20 ticks. */
	public void startAnnouncements() {
		long ticks = getConfig().getInt("intervalo") * 20L;
		iTask = getServer().getScheduler().runTaskTimerAsynchronously(this, new IntervalTask(this), ticks, ticks);
	}

	public void stopAnnouncements() {
		if (iTask != null) {
			iTask.cancel();
			iTask = null;
		}
	}

	public static void sendAnnouncement(Player player, List<String> lines) {
		sendPlayerSpecificAnnouncement(player, lines, player);
	}

	/** Sends the lines to player, %player% replaced by target's name. */
	public static void sendPlayerSpecificAnnouncement(Player player, List<String> lines, Player target) {
		for (String linha : lines) {
			anuncio.send(player, linha.replace("%player%", target.getName()));
		}
	}
}
