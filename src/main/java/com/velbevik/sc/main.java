/*
 * Plugin entry point that, on enable, prints a console banner, saves the default config, registers
 * a PlaceholderAPI expansion when that plugin is enabled and the PlaceHolders setting is "true",
 * sets up commands and the event listener, and creates menu.yml. The menu is a separate YAML
 * config loaded on demand. getMenu loads it on first use, ReloadMenu rereads it from disk with the
 * bundled menu.yml as defaults, and SaveMenu writes it back.
 */
package com.velbevik.sc;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	private FileConfiguration Menu = null;
	private File MenuFile = null;
	
	/**
	 * Path of config.yml in the data folder, set by RegisterConfig.
	 */
	public String RutaConfig;

	
    @Override
    public void onEnable() {
    	// Runs before RegisterConfig, so its MessageonEnable check reads the config before
    	// defaults are written to disk.
    	MessageonJoin();
    	RegisterConfig();
    	PlaceHoldersAPI();
    	new Commands().Comandos(this);
    	getServer().getPluginManager().registerEvents(new eventos(this), this);
    	RegisterMenu();
    }
    
    public void PlaceHoldersAPI() {
    	if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI") && "true".equals(getConfig().getString("PlaceHolders"))) {
    		new PlaceHoldersAPI(this).register();
    	}
    }
    
    public void RegisterConfig() {
    	final File config = new File(this.getDataFolder(), "config.yml");
		RutaConfig = config.getPath();

    	
		// Together with saveConfig, this writes to disk any keys from the bundled config.yml that
		// the file lacks.
		this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
    
    
    public void MessageonJoin() {
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-="));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eThanks for install my plugin"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eDev: Nimbrel"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eDont forget donate me!"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&ePlis give me a coffee"));
    	
		if ("true".equals(this.getConfig().getString("MessageonEnable"))) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eLink: https://donate.example/plugin"));
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou can disable this message :( in the config.yml"));
		}
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-="));
    }
    
    
    
  //MENU
  	public FileConfiguration getMenu() {
  	    // Loads menu.yml on the first call; later calls return the same object until ReloadMenu
  	    // replaces it.
  	    if (Menu == null)
  	     {
  	          ReloadMenu();
  	     }
  	     return Menu;
  	}

  	public void ReloadMenu() {
  	    // The File is created here only on first load; RegisterMenu also sets it, so later reloads
  	    // reuse that path.
  	    if (Menu == null)
  	    {
  	         MenuFile = new File(getDataFolder(), "menu.yml");
  	    }
  	    Menu = YamlConfiguration.loadConfiguration(MenuFile);
   
  	    // Look for defaults in the jar
  	    try {
			// The jar's menu.yml becomes the defaults, so keys missing from the disk file still
			// resolve through getString.
			Reader defConfigStream = new InputStreamReader(this.getResource("menu.yml"), "UTF8");
	    if (defConfigStream != null) {
  	         YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
  	         Menu.setDefaults(defConfig);
  	    }
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
  	}
  	public void SaveMenu() {
  	     try {
  	             Menu.save(MenuFile);
  	     } catch (IOException ex) {
  	             ex.printStackTrace();
  	     }
  	}
  	public void RegisterMenu() {
  	     MenuFile = new File(getDataFolder(), "menu.yml");
  	     // Defaults are copied and the file written only when menu.yml does not exist, so an
  	     // existing file is never overwritten here.
  	     if (!MenuFile.exists())
  	     {            
  	         this.getMenu().options().copyDefaults(true);
  	         SaveMenu();
  	     }
  	}
}
