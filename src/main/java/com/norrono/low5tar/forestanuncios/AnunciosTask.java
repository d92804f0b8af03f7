/*
 * Sends one announcement's lines to every player online when it runs, handing each player and the
 * list to ForestAnuncios.sendAnnouncement.
 */
package com.norrono.low5tar.forestanuncios;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class AnunciosTask implements Runnable {
    private final List<String> anuncios;

    public AnunciosTask(List<String> anuncios) {
    	this.anuncios = anuncios;
    }

    @Override
    public void run() {
    	for (Player p : Bukkit.getServer().getOnlinePlayers()) {
    		ForestAnuncios.sendAnnouncement(p, anuncios);
    	}
    }
}
