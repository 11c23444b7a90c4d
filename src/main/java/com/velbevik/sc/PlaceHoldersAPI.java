/*
 * Registers a PlaceholderAPI expansion with the identifier "sc". Its single placeholder, gamemode,
 * returns configured text depending on whether the plugin config marks the player's creative flag
 * as "true" or "false".
 */
package com.velbevik.sc;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceHoldersAPI extends PlaceholderExpansion{

	private main plugin;

	Plugin pl = main.getPlugin(main.class);
	
    public PlaceHoldersAPI(main plugin) {
        this.plugin = plugin;
    }
	
	@Override
	public String getIdentifier() {
		return "sc";
	}

    @Override
    public String getPlugin(){
        return null;
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

	@Override
	public String onPlaceholderRequest(Player player, String identifier) {
		if (player == null) {
			// Without a player there is no name to look up under Player.<name>, so an empty string
			// is returned.
			return "";
		}
		
		if(identifier.equalsIgnoreCase("gamemode")) {
			// Using "true".equals keeps a missing key, which comes back as null, from throwing;
			// any value for Player.<name>.creative other than "true" or "false" yields the red
			// Error text.
			if("true".equals(this.plugin.getConfig().getString("API.creative.enabled"))) {
				if("true".equals(this.plugin.getConfig().getString("Player." + player.getName() + ".creative"))) {
					return this.plugin.getConfig().getString("API.creative.true").replace('&', '§');
				
				}else if ("false".equals(this.plugin.getConfig().getString("Player." + player.getName() + ".creative"))) {
					return this.plugin.getConfig().getString("API.creative.false").replace('&', '§');
					
				}else {
					return "&cError".replace('&', '§');
				}
			
			}
			return "&cAPI no enabled".replace('&', '§');
		}
		// Identifiers other than gamemode return null.
		return null;
	}

}
