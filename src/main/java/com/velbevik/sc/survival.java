/*
 * Switches a creative-flagged player back by storing "false" under Player.<name>.creative and
 * turning off flight. Console senders are refused, and players need the node named by
 * Permissions.commandsurvival.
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

public class survival implements CommandExecutor{
	private main plugin;
	Plugin pl = main.getPlugin(main.class);
	
	public survival(main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command comand, String label, String[] args) {
		final FileConfiguration config = plugin.getConfig();
		if (!(sender instanceof Player)) {
	    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("You cant do this in the console")));
	    	// Returning false makes the server show the command's usage text to the sender.
	    	return false;
	    }
		Player player = (Player)sender;
		
		if (player.hasPermission(config.getString("Permissions.commandsurvival"))) {
			// The game mode is not changed here; only the flag and flight are reset, with half a
			// second of damage immunity added.
			if ("true".equals(config.getString("Player."+player.getName()+".creative"))) {
				player.setAllowFlight(false);
				config.set("Player."+player.getName()+".creative", "false");
				player.sendMessage(config.getString("Gamemode-Survival").replace('&', '§'));
				player.setNoDamageTicks(10);
			} else {
				player.sendMessage(config.getString("Already-Survival").replace('&', '§'));
			}
		} else {
			player.sendMessage(config.getString("No-Perm").replace('&', '§'));
		}
		return true;
	}
	
}
