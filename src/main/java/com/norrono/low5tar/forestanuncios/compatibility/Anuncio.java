/*
 * Contract for delivering an announcement to a player as one message or several lines.
 */
package com.norrono.low5tar.forestanuncios.compatibility;

import java.util.List;

import org.bukkit.entity.Player;

public interface Anuncio {
    void send(Player player, String message);
    void send(Player player, List<String> messages);
}
