package org.bukkit;

import java.util.regex.Pattern;

/**
 * Stand-in for the Bukkit API: chat colours. The code character before a colour or format code (0-9,
 * a-f, k-o, r) becomes §.
 */
public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("(?i)" + Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
