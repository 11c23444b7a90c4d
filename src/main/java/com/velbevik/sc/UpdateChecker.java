/*
 * Looks up a resource's latest version and hands it to a callback; the constructor keeps the
 * plugin, which is used for scheduling and logging, and the resource id, which is appended to the
 * lookup URL. The callback runs on the asynchronous task's thread, not the server thread. It is
 * skipped when the response is empty or the request fails.
 */
package com.velbevik.sc;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	// Asks SpigotMC for the resource's latest version off the main thread; the property sc.update-url points it elsewhere
	public void getVersion(final Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			String url = System.getProperty("sc.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId;
			try (InputStream inputStream = new URL(url).openStream(); Scanner scanner = new Scanner(inputStream)) {
				if (scanner.hasNext()) {
					// Only the first whitespace-separated token of the response is passed on.
					consumer.accept(scanner.next());
				}
			} catch (IOException exception) {
				this.plugin.getLogger().info("Cannot look for updates: " + exception);
			}
		});
	}
}
