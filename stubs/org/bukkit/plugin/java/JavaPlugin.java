// Stand-in for Bukkit's JavaPlugin: its config.yml in the data folder over the jar's, its commands from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private FileConfiguration description;
	private File dataFolder;
	private FileConfiguration config;

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		// Gives null for a class not yet enabled, where Bukkit throws instead.
		return type.cast(loaded.get(type));
	}

	/** Host only: loads the plug-in with its plugin.yml and data folder, then enables it. */
	public final void enable(FileConfiguration pluginYml, File folder) {
		description = pluginYml;
		dataFolder = folder;
		loaded.put(getClass(), this);
		String name = pluginYml.getString("name");
		logger.setUseParentHandlers(false);
		ConsoleHandler handler = new ConsoleHandler();
		handler.setFormatter(new Formatter() {
			@Override
			public String format(LogRecord record) {
				return "[" + name + "] " + record.getLevel() + ": " + formatMessage(record) + System.lineSeparator();
			}
		});
		logger.addHandler(handler);
		onEnable();
	}

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	/** The command that plugin.yml declares, else null. */
	public PluginCommand getCommand(String name) {
		// Only the exact declared name matches; Bukkit also lowercases the name and accepts
		// aliases and the plugin-name prefix.
		return description.getString("commands." + name) == null ? null
				: commands.computeIfAbsent(name, key -> new PluginCommand());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(description.getString("version"));
	}

	public Logger getLogger() {
		return logger;
	}
}
