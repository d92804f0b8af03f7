/*
 * Runs each announcement cycle: picks one id from the active interval list, either randomly or in
 * order, and schedules an AnunciosTask with that announcement's lines through the Bukkit
 * scheduler. The position is kept in the shared static ForestAnuncios.last.
 */
package com.norrono.low5tar.forestanuncios;

import java.util.List;
import java.util.Random;

public class IntervalTask implements Runnable {
    private ForestAnuncios plugin;

    public IntervalTask(ForestAnuncios instance) {
        this.plugin = instance;
    }

    @Override
    public void run() {
        List<String> active = Anuncios.getIntervalAnnouncements();
        if (active == null || active.isEmpty()) {
        	return;
        }
        String id;

        // Random mode rerolls only once when it hits the previous index, so a repeat can still
        // happen.
        if (ForestAnuncios.random) {
            int index = (new Random()).nextInt(active.size());
            if (ForestAnuncios.last == index){
            	index = (new Random()).nextInt(active.size());
            }
            ForestAnuncios.last = index;
            id = active.get(index);
        } else if (ForestAnuncios.last < active.size()) {
            ForestAnuncios.last++;
            id = active.get(ForestAnuncios.last - 1);
        } else {
            ForestAnuncios.last = 1;
            id = active.get(0);
        }
        if (id == null) {
        	return;
        }
        List<String> send = Anuncios.getAnnouncement(id);
        if (send == null || send.isEmpty()) {
        	return;
        }
        // runTask runs the AnunciosTask on the main server thread on a later tick.
        this.plugin.getServer().getScheduler().runTask(this.plugin, new AnunciosTask(send));
    }
}
