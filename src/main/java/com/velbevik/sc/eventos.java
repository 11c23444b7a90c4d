/*
 * Runs a per-player creative mode whose state is the string "true" or "false" stored in the plugin
 * config under Player.<name>.creative. Joining resets that flag to "false", forces survival and,
 * when enabled, places a nether star menu item built from the Item.* config keys; dropping that
 * star puts a rebuilt copy back in its slot. Right-clicking the star while flagged opens a
 * category menu chosen by permission, and left-clicking wipes the inventory except for the star.
 * Clicks inside the menu inventory, recognized by its title from the menu file, either navigate
 * pages or copy one of the clicked item to the player. Block damage breaks blocks at once with
 * their drops removed, and placing a block puts a copy of the stack back in hand.
 */
package com.velbevik.sc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class eventos implements Listener{
	/**
	 * Supplies both the main config and the menu file; each handler reads them again on every
	 * event, so a reload takes effect on the next event.
	 */
	private main plugin;
	
	public eventos(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		final FileConfiguration config = plugin.getConfig();
		Player p = e.getPlayer();
		
		//ItemJoin
		if("true".equals(config.getString("Item.AutoItem"))) {
			// Reached only when Item.AutoItem is exactly "true"; a missing key gives null, and
			// calling equals on the literal keeps that from throwing.
			ItemStack head = new ItemStack(Material.NETHER_STAR,1);
		 	ArrayList<String> lore = new ArrayList<>();
		 	ItemMeta meta = head.getItemMeta();
		 		
		 	String iName = config.getString("Item.Name");
		 	
		 	// The & codes become § codes here, which matches the form the other handlers compare
		 	// against after replacing & with §, so the star is later recognized by this name.
		 	meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', iName));
		 		
		 	List<String> lorearg = config.getStringList("Item.Lore");
		 		
		 	// setLore runs on every pass with the growing list, so after the loop the meta holds
		 	// all lines; with an empty Item.Lore it never runs and the star has no lore.
		 	for (int i = 0; i < lorearg.size(); i++) {
		 		String texto = lorearg.get(i);
		 			
		 		lore.add(ChatColor.translateAlternateColorCodes('&', texto));
		 		meta.setLore(lore);
		 	} 
		 		
		 	head.setItemMeta(meta);
		 		
		 	// Item.Slot is 1-based in the config: a value of 1 becomes index 0, the first hotbar
		 	// slot.
		 	p.getInventory().setItem(config.getInt("Item.Slot")-1, head);
		} else {
			return;
		}
	}
	
	//Opencreative
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		final FileConfiguration config = plugin.getConfig();
		Player p = e.getPlayer();
		
	
		// Items without meta cannot carry the custom name, so they stop here before any
		// getItemMeta call below.
		if(!p.getItemInHand().hasItemMeta()) return;
		if("true".equals(config.getString("Player."+p.getName()+".creative"))) {
	
			//GUIS
			if(config.getString("Item.Name").replace('&', '§').equals(p.getItemInHand().getItemMeta().getDisplayName()) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				// Permissions are tried in a fixed order and only the first one held decides the
				// menu; a player holding both the blocks and the redstone permission always gets
				// the blocks menu.
				if(p.hasPermission(config.getString("Permissions.blocks"))) {
					new OpenMenu(plugin).Menu(e, p);
				} else if(p.hasPermission(config.getString("Permissions.redstone"))){
					new Redstone(plugin).Menu(e, p);
				} else if(p.hasPermission(config.getString("Permissions.decoration"))){
					new Decoracion(plugin).Menu(e, p);
				} else if(p.hasPermission(config.getString("Permissions.Tools"))){
					new Tools(plugin).Menu(e, p);
				} else if(p.hasPermission(config.getString("Permissions.extra"))){
					new Varios(plugin).Menu(e, p);
				} else if(p.hasPermission(config.getString("Permissions.custom"))){
					p.sendMessage("&cBuy the Premium Versión of the plugin".replace('&', '§'));
				} else {
					p.sendMessage(config.getString("No-Perm").replace('&', '§'));
				}
				return;
			} else if(config.getString("Item.Name").replace('&', '§').equals(p.getItemInHand().getItemMeta().getDisplayName()) && (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK)) {
				// Clears the whole inventory, then rebuilds the star the same way as on join, so
				// the player is left holding only the menu item.
				p.getInventory().clear();
				ItemStack head = new ItemStack(Material.NETHER_STAR,1);
			 	ArrayList<String> lore = new ArrayList<>();
			 	ItemMeta meta = head.getItemMeta();
			 		
			 	String iName = config.getString("Item.Name");
			 	
			 	meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', iName));
			 		
			 	List<String> lorearg = config.getStringList("Item.Lore");
			 		
			 	for (int i = 0; i < lorearg.size(); i++) {
			 		String texto = lorearg.get(i);
			 			
			 		lore.add(ChatColor.translateAlternateColorCodes('&', texto));
			 		meta.setLore(lore);
			 	} 
			 		
			 	head.setItemMeta(meta);
			 		
			 	p.getInventory().setItem(config.getInt("Item.Slot")-1, head);
			}
			// Cancels left-clicks with the star and every other interaction by a creative-flagged
			// player; the right-click branch has already returned and is not cancelled.
			e.setCancelled(true);
			// non creative
		} else if(config.getString("Item.Name").replace('&', '§').equals(p.getItemInHand().getItemMeta().getDisplayName()) && "false".equals(config.getString("Player."+p.getName()+".creative"))) {
			// Only an explicit "false" flag sends this; a player with no stored flag gets no
			// message.
			p.sendMessage(config.getString("No-Creative").replace('&', '§'));
		}
	}
	
	@EventHandler
	public void inventoryClick(InventoryClickEvent e) {
		final FileConfiguration config = plugin.getConfig();
		final FileConfiguration m = plugin.getMenu();
     
		Player p = (Player) e.getWhoClicked();

    	// Only the inventory titled with Menu.title (with & turned into §) and only
    	// creative-flagged players are handled; every other click passes through uncancelled.
    	if (e.getInventory().getName().equals(m.getString("Menu.title").replace('&', '§'))&& "true".equals(config.getString("Player."+p.getName()+".creative"))) {
    		
    		// This return also skips the cancel at the end, so clicks on empty slots are not
    		// cancelled.
    		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
    		// Named items are controls. Page buttons are named by a Next or Return label, a space
    		// and a category label; category buttons carry the category label alone. Unnamed items
    		// are palette entries handled in the else branch.
    		if (e.getCurrentItem().getItemMeta().hasDisplayName()) {
    			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Close").replace('&', '§'))) {
        			p.closeInventory();
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Next").replace('&', '§')+ " " +m.getString("Menu.Blocks").replace('&', '§'))) {
        			p.closeInventory();
        			new OpenMenu2(plugin).Menu(e, p);
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Return").replace('&', '§')+ " " +m.getString("Menu.Blocks").replace('&', '§'))) {
        			p.closeInventory();
        			new OpenMenu(plugin).Menu(e, p);
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Next").replace('&', '§')+ " " +m.getString("Menu.Decoration").replace('&', '§'))) {
        			p.closeInventory();
        			new Decoration2(plugin).Menu(e, p);
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Return").replace('&', '§')+ " " +m.getString("Menu.Decoration").replace('&', '§'))) {
        			p.closeInventory();
        			new Decoracion(plugin).Menu(e, p);
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Next").replace('&', '§')+ " " +m.getString("Menu.Extra").replace('&', '§'))) {
        			p.closeInventory();
        			new Varios2(plugin).Menu(e, p);
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Return").replace('&', '§')+ " " +m.getString("Menu.Extra").replace('&', '§'))) {
        			p.closeInventory();
        			new Varios(plugin).Menu(e, p);
        		/*MENUS*/
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Blocks").replace('&', '§'))) {
        			// Category buttons check permission again, unlike the page buttons above;
        			// without it the menu stays open and No-Perm is sent.
        			if(p.hasPermission(config.getString("Permissions.blocks"))) {
        				p.closeInventory();
        				new OpenMenu(plugin).Menu(e, p);
        			} else {
    					p.sendMessage(config.getString("No-Perm").replace('&', '§'));
    				}
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Redstone").replace('&', '§'))) {
        			if(p.hasPermission(config.getString("Permissions.redstone"))) {
        				p.closeInventory();
        				new Redstone(plugin).Menu(e, p);
        			} else {
    					p.sendMessage(config.getString("No-Perm").replace('&', '§'));
    				}
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Decoration").replace('&', '§'))) {
        			if(p.hasPermission(config.getString("Permissions.decoration"))) {
        				p.closeInventory();
        				new Decoracion(plugin).Menu(e, p);
        			} else {
    					p.sendMessage(config.getString("No-Perm").replace('&', '§'));
    				}
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Tools").replace('&', '§'))) {
        			if(p.hasPermission(config.getString("Permissions.Tools"))) {
        				p.closeInventory();
        				new Tools(plugin).Menu(e, p);
        			} else {
    					p.sendMessage(config.getString("No-Perm").replace('&', '§'));
    				}
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Extra").replace('&', '§'))) {
        			if(p.hasPermission(config.getString("Permissions.extra"))) {
        				p.closeInventory();
        				new Varios(plugin).Menu(e, p);
        			} else {
    					p.sendMessage(config.getString("No-Perm").replace('&', '§'));
    				}
        		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(m.getString("Menu.Custom").replace('&', '§'))) {
        			if(p.hasPermission(config.getString("Permissions.extra"))) {
        				p.sendMessage("&cBuy the Premium Versión of the plugin".replace('&', '§'));
        			} else {
    					p.sendMessage(config.getString("No-Perm").replace('&', '§'));
    				}
        		}
    		} else {
    			/*AddItem*/
    			if (hasAvaliableSlot(p)) {
    				// Copies the clicked stack and sets the amount to 1, so the menu's own item
    				// stays as it is and each click gives one item.
    				final ItemStack item = new ItemStack(e.getCurrentItem());
    				item.setAmount(1);
    				p.getInventory().addItem(item);
    			} else {
    				p.sendMessage(config.getString("Inventory-Full").replace('&', '§'));
    			}
    		}
    		
    		// Every click on a non-empty slot of the menu is cancelled, so items cannot be taken
    		// from or dropped into it directly.
    		e.setCancelled(true);
    	    } 
    }

	
	@EventHandler
	public void BlockDamage(BlockDamageEvent e) {
		final FileConfiguration config = plugin.getConfig();
		    	
		// Hitting a block while holding the star does nothing here, which leaves left-clicks with
		// the star to the interact handler.
		if(e.getPlayer().getItemInHand().hasItemMeta() && config.getString("Item.Name").replace('&', '§').equals(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) return;
        
		if("true".equals(config.getString("Player."+e.getPlayer().getName()+".creative"))) {
			// Snapshot of all entities in the world before the break; any Item entity present
			// afterwards but missing from the snapshot is taken as a drop from this block and
			// removed.
			Set<Entity> lying = new HashSet<>(e.getPlayer().getWorld().getEntities());
			// Breaking at the first damage event makes breaking instant for creative-flagged
			// players.
			e.getBlock().breakNaturally();
	        Bukkit.getWorld(e.getPlayer().getWorld().getName()).getEntities().stream().filter(Item.class::isInstance).filter(item -> !lying.contains(item)).forEach(Entity::remove);
		}
	}
	   
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		final FileConfiguration config = plugin.getConfig();	    	
			    	
		// Replaces the held stack with a new copy of the item in hand as the event reports it, for
		// creative-flagged players only.
		if("true".equals(config.getString("Player."+e.getPlayer().getName()+".creative")))e.getPlayer().setItemInHand(new ItemStack(e.getItemInHand()));
	}
			    
	
	/**
	 * Returns true at the first null entry of getContents, which marks an empty slot. A slot
	 * holding a partial stack does not count, so this gives false even when addItem could still
	 * merge into that stack.
	 */
	public boolean hasAvaliableSlot(Player player) {
		
		Inventory inv = player.getInventory();
	    for (ItemStack item : inv.getContents()) {
	        if (item == null) {
	            return true;
	        }
	    }
	    
	    return false;
	}
    //AutoItem and UpdateChecker
	@EventHandler
	public void Join(PlayerJoinEvent e) {
		FileConfiguration config = plugin.getConfig();
 		
		// Every join forces survival, stores "false" as the creative flag and turns off flight, so
		// creative state does not carry over a rejoin.
		e.getPlayer().setGameMode(GameMode.SURVIVAL);
		config.set("Player."+e.getPlayer().getName()+".creative", "false");
		e.getPlayer().setAllowFlight(false);
		// Ten no-damage ticks is half a second of protection at 20 ticks per second.
		e.getPlayer().setNoDamageTicks(10);
		
		//ItemJoin
		if(config.getString("Item.AutoItem").equals("true")) {
			// Built the same way as the star in onPlayerJoin; both handlers listen for the same
			// join event, so with AutoItem on the slot is set twice with equal items.
			ItemStack head = new ItemStack(Material.NETHER_STAR,1);
		 	ArrayList<String> lore = new ArrayList<>();
		 	ItemMeta meta = head.getItemMeta();
		 		
		 	String iName = config.getString("Item.Name");
		 	
		 	meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', iName));
		 		
		 	List<String> lorearg = config.getStringList("Item.Lore");
		 		
		 	for (int i = 0; i < lorearg.size(); i++) {
		 		String texto = lorearg.get(i);
		 			
		 		lore.add(ChatColor.translateAlternateColorCodes('&', texto));
		 		meta.setLore(lore);
		 	} 
		 		
		 	head.setItemMeta(meta);
		 		
		 	e.getPlayer().getInventory().setItem(config.getInt("Item.Slot")-1, head);
		}
		//UpdateChecker
		if (e.getPlayer().hasPermission(config.getString("Permissions.updates"))) {
	    	// The fetched version arrives in the callback and is compared case-insensitively with
	    	// the plugin's own version, so any difference, whether older or newer, is reported as
	    	// an update.
	    	new UpdateChecker(plugin, 77475).getVersion(version -> {
		       	if (this.plugin.getDescription().getVersion().equalsIgnoreCase(version)) {
		       		e.getPlayer().sendMessage("&6Updater -> &eThere is not a new update available. &3(Creative)n".replace('&', '§'));       
		        } else {
		        	e.getPlayer().sendMessage("&6Updater -> &cThere is a new update available. &3(Creative)".replace('&', '§'));
		        }
	    	});
		}
	}
	
	//DropItem
	
	@EventHandler
	public void Drop(PlayerDropItemEvent e) {
		FileConfiguration config = plugin.getConfig();
		
		
		// Counts as the menu item only if it is a nether star whose display name equals Item.Name
		// with & turned into §.
		boolean isMenuItem = e.getItemDrop().getItemStack().getType() == Material.NETHER_STAR && config.getString("Item.Name").replace('&', '§').equals(e.getItemDrop().getItemStack().getItemMeta().getDisplayName());
		
		if(isMenuItem) {
			// The dropped entity is removed and a rebuilt star goes into the configured slot,
			// overwriting whatever is there; the drop event itself is not cancelled.
			e.getItemDrop().remove();
			
			ItemStack head = new ItemStack(Material.NETHER_STAR,1);
		 	ArrayList<String> lore = new ArrayList<>();
		 	ItemMeta meta = head.getItemMeta();
		 	
		 	String iName = config.getString("Item.Name");
		 	
		 	meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', iName));
		 	
		 	List<String> lorearg = config.getStringList("Item.Lore");
		 	
		 	for (int i = 0; i < lorearg.size(); i++) {
		 		String texto = lorearg.get(i);
		 		
		 		lore.add(ChatColor.translateAlternateColorCodes('&', texto));
		 	    meta.setLore(lore);
		 	} 
		 	
		 	head.setItemMeta(meta);
		 	
			e.getPlayer().getInventory().setItem(config.getInt("Item.Slot")-1, head);
			
			e.getPlayer().sendMessage(config.getString("Drop-Main-Item").replace('&',  '§'));
		}
	}
}
