package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.*;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server's scheduler: one main thread, and timers off it, a tick being 50 ms.
 */
public class BukkitScheduler {
	public final ExecutorService main = Executors.newSingleThreadExecutor();
	public final ScheduledExecutorService async = Executors.newScheduledThreadPool(2);
	private final Map<Future<?>, JavaPlugin> tasks = new ConcurrentHashMap<>();

	public BukkitTask runTask(JavaPlugin plugin, Runnable task) {
		return add(plugin, main.submit(task));
	}

	public BukkitTask runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
		// A task that throws stops repeating here, while Bukkit logs the error and keeps the
		// timer.
		return add(plugin, async.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.forEach((future, owner) -> {
			if (owner == plugin) {
				future.cancel(false);
			}
		});
	}

	private BukkitTask add(JavaPlugin plugin, Future<?> future) {
		tasks.put(future, plugin);
		return () -> future.cancel(false);
	}
}
