/*
 * Rereads config.yml and menu.yml from disk and reports Reload-Message. The console can always
 * reload; a player needs the node named by Permissions.commandreload.
 */
package com.velbevik.sc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class reload implements CommandExecutor{
	private main plugin;
	Plugin pl = main.getPlugin(main.class);
	
	public reload(main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command comand, String label, String[] args) {
		final FileConfiguration config = plugin.getConfig();
		String Reloadmsg = "Reload-Message";
		if (!(sender instanceof Player)) {
			plugin.reloadConfig();
			plugin.ReloadMenu();
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(Reloadmsg)));
			return true;
		}
		
		Player jugador = (Player)sender;
		
		// The permission node is read from the config object captured before the reload.
		if (jugador.hasPermission(config.getString("Permissions.commandreload"))) {
			plugin.reloadConfig();
			plugin.ReloadMenu();
			// Read from the freshly reloaded config, so an edited Reload-Message shows at once.
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(Reloadmsg)));
		} else {
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("No-Perm")));
		}
		return true;
	}
}
