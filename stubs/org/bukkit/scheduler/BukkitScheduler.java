// Stand-in for Bukkit's scheduler: asynchronous tasks on threads of their own.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Thread> tasks = new CopyOnWriteArrayList<>();

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		tasks.add(thread);
		thread.start();
	}

	/** Host only: waits until every task has ended. */
	public void waitForTasks() throws InterruptedException {
		for (Thread thread : tasks) {
			thread.join();
		}
	}
}
