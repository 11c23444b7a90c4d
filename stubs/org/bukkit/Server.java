// Stand-in for Bukkit's Server: one world, the console, the plug-in manager and the scheduler.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final CommandSender console = message -> System.out.println(message);
	final World world = new World("world");
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * The holder is ignored and any size is accepted, whereas Bukkit rejects a size that is not a
	 * multiple of 9.
	 */
	public Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(title, size);
	}
}
