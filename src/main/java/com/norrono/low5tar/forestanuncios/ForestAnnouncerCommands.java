/*
 * Handles the /anuncios command for a Bukkit plugin, sending every reply through sms so '&' colour
 * codes are translated. With no arguments it shows the plugin version and authors to anyone; every
 * subcommand first needs the console or the lanuncios.admin permission. Subcommands read
 * announcements from the static Anuncios lookups and deliver them through static ForestAnuncios
 * send methods. Starting and stopping use ForestAnuncios.iTask as the running flag, and the plugin
 * methods are expected to set or clear it.
 */
package com.norrono.low5tar.forestanuncios;

import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForestAnnouncerCommands implements CommandExecutor {
	/**
	 * Owning plugin, used for its description, config reload, start and stop of announcements, and
	 * as the owner when cancelling scheduler tasks.
	 */
	ForestAnuncios plugin;

	public ForestAnnouncerCommands(ForestAnuncios instance) {
		this.plugin = instance;
	}

	/**
	 * Every reply goes through here, so '&' colour codes work in all messages, including player
	 * names and ids echoed back.
	 */
	public void sms(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The no-argument info reply comes before the permission check, so any sender can see it.
		if (args.length == 0) {
			sms(sender, "&a&lANÚNCIOS");
			sms(sender, "&e● &aVersão &c" + plugin.getDescription().getVersion());
			sms(sender, "&e● &aAutor: &c" + plugin.getDescription().getAuthors());
			return true;
		} else if (!(sender instanceof Player) || sender.hasPermission("lanuncios.admin")) {
			// Reached only by the console or by players holding lanuncios.admin; subcommand names
			// match case-insensitively.
			if (args[0].equalsIgnoreCase("reload")) {
				plugin.relCfg();
				sms(sender, "&a&lANÚNCIOS");
				sms(sender, "&e● &aPlugin recarregado com sucesso!");
				return true;

			} else if (args[0].equalsIgnoreCase("ajuda")) {
				sms(sender, "&a&lANÚNCIOS");
				sms(sender, "&e● &a/anuncios iniciar &f- Inicia os anúncios");
				sms(sender, "&e● &a/anuncios parar &f- Para os anúncios");
				sms(sender, "&e● &a/anuncios lista <activos/todos> &f- Mostra a lista");
				sms(sender, "&e● &a/anuncios enviar <player> <id> &f- Envia ao player um anúncio");
				sms(sender, "&e● &a/anuncios anunciar <id> &f- Envia um anúncio");
				sms(sender, "&e● &a/anuncios reload &f- Recarrega a config");
				return true;

			} else if (args[0].equalsIgnoreCase("lista")) {
				String arg;
				// Needs exactly two arguments, so "lista activos extra" is rejected.
				if (args.length != 2) {
					sms(sender, "&c(!) Uso incorreto. Use &a/anuncios lista <activos/todos>");
					return true;
				}
				arg = args[1];
				if (arg.equalsIgnoreCase("activos")) {
					List<String> activos = Anuncios.getIntervalAnnouncements();
					if (activos == null || activos.isEmpty()) {
						sms(sender, "&c(!) Nenhum anúncio foi carregado. Contacte um superior!");
						return true;
					}
					sms(sender, "&a&lANÚNCIOS");
					sms(sender, "&e● &aAnúncios activos: &f" + activos.size());
					// The list's toString is turned into a coloured line, e.g. [a, b] becomes
					// "a&e,&f b".
					sms(sender, activos.toString().replace("[", "").replace(",", "&e,&f").replace("]", ""));
					return true;
				}
				if (arg.equalsIgnoreCase("todos")) {
					Set<String> todos = Anuncios.getAllAnnouncementIds();
					if (todos == null || todos.isEmpty()) {
						sms(sender, "&c(!) Nenhum anúncio foi carregado. Contacte um superior!");
						return true;
					}
					sms(sender, "&a&lANÚNCIOS");
					sms(sender, "&e● &aAnúncios carregados: &f" + todos.size());
					sms(sender, todos.toString().replace("[", "").replace(",", "&e,&f").replace("]", ""));
					return true;
				}
				sms(sender, "&c(!) Uso incorreto. Use &a/anuncios lista <activos/todos>");
				return true;

			} else if (args[0].equalsIgnoreCase("enviar")) {
				if (args.length != 3) {
					sms(sender, "&c(!) Uso incorreto. Use &a/anuncios enviar <player> <id>");
					return true;
				}
				String targetName = args[1];
				Player target = Bukkit.getPlayer(targetName);
				if (target == null) {
					sms(sender, targetName + " &cnão está online.");
					return true;
				}
				String id = args[2];
				// A null lookup means the id is unknown; the same lookup runs again to fetch the
				// lines.
				if (Anuncios.getAnnouncement(id) == null) {
					sms(sender, "&c(!) Não existe nenhum anúncio com o ID: &f" +id);
					return true;
				}
				List<String> message = Anuncios.getAnnouncement(id);
				ForestAnuncios.sendAnnouncement(target, message);
				sms(sender, "&aAnúncio &f" + id + " &aenviado para &f" + target.getName());
				return true;

			} else if (args[0].equalsIgnoreCase("anunciar")) {
				// At least an id is needed; a third argument is optional and any beyond it are
				// ignored.
				if (args.length < 2) {
					sms(sender, "&c(!) Uso incorreto. Use &a/anuncios anunciar <id>");
					return true;
				}
				String id = args[1];
				if (Anuncios.getAnnouncement(id) == null) {
					sms(sender, "&c(!) Não existe nenhum anúncio com o ID: &f" + id);
					return true;
				}
				List<String> message = Anuncios.getAnnouncement(id);
				Player target = null;
				// The optional player is used only when exactly three arguments are given.
				if (args.length == 3) {
					target = Bukkit.getPlayer(args[2]);
				}
				// If the named player is not online, target stays null and the command falls back
				// to the plain broadcast below.
				if (target != null) {
					for (Player online : Bukkit.getOnlinePlayers()) {
						ForestAnuncios.sendPlayerSpecificAnnouncement(online, message, target);
					}
					sms(sender, "&aAnúncio específico &f" + id + " &afoi enviado para todos os jogadores.");
					return true;
				}
				for (Player online : Bukkit.getOnlinePlayers()) {
					ForestAnuncios.sendAnnouncement(online, message);
				}
				sms(sender, "&aAnúncio &f" + id + " &aenviado a todos os jogadores.");
				return true;

			} else if (args[0].equalsIgnoreCase("parar")) {
				// A null iTask means no announcements are running.
				if (ForestAnuncios.iTask == null) {
					sms(sender, "&c(!) Não existem anúncios a serem enviados neste momento!");
					return true;
				}
				plugin.stopAnnouncements();
				// Cancels every task this plugin has scheduled, not only the announcement task.
				Bukkit.getScheduler().cancelTasks(plugin);
				sms(sender, "&a(!) Todos os anúncios foram parados.");
				return true;

			} else if (args[0].equalsIgnoreCase("iniciar")) {
				if (ForestAnuncios.iTask != null) {
					sms(sender, "&c(!) Já existem anúncios a serem enviados!");
					return true;
				}
				plugin.startAnnouncements();
				sms(sender, "&a(!) Todos os anúncios foram iniciados.");
				return true;
			}
			// Any unrecognised subcommand ends here.
			sms(sender, "&c(!) Uso incorreto.");
			return true;
		} else {
			sms(sender, "&c(!) Você não tem permissão para fazer isso.");
			return true;
		}
	}
}
