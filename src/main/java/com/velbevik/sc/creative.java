/*
 * Handles a command for a player who holds a configured permission: it switches their stored
 * creative flag from "false" to "true", enables flight and sets a long no-damage time. Every reply
 * text comes from the plugin configuration.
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

public class creative implements CommandExecutor{
	  private main plugin;
	  Plugin pl = main.getPlugin(main.class);

	  public creative(main plugin)
	  {
	    this.plugin = plugin;
	  }

	  public boolean onCommand(CommandSender sender, Command comand, String label, String[] args)
	  {
		  
		 FileConfiguration config = this.plugin.getConfig();
		 
		 // Console senders get a message and a false return, which makes Bukkit show the command's
		 // usage text.
		 if (!(sender instanceof Player)){
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("You cant do this in the console")));
				return false;
			}
			
		 Player p = (Player) sender;
		 if(p.hasPermission(config.getString("Permissions.commandcreative"))){
			// Only the exact string "false" enables the switch, so a missing entry (null) or any
			// other value is treated as already creative.
			if("false".equals(config.getString("Player." + p.getName() + ".creative"))){
				p.setAllowFlight(true);
				config.set("Player." + p.getName() + ".creative", "true");
				p.sendMessage(config.getString("Gamemode-Creative").replace('&', '§'));
				// setNoDamageTicks takes its value in server ticks.
				p.setNoDamageTicks(17280000);
			}else{
				p.sendMessage(config.getString("Already-Creative").replace('&', '§'));
			}
		 }else{
			 p.sendMessage(config.getString("No-Perm").replace('&', '§'));
		 }
		// Returns true on every player path, so Bukkit shows no usage message.
		return true;

	  }
}
