/*
 * Builds and opens the six-row menu for the Redstone category, with a title and button names taken
 * from the plugin's menu configuration. The same six category buttons fill column 0, panes fill
 * column 1, and items built from numeric ids fill slots 2-8, 11-17 and 20-24. A close button goes
 * in slot 50, every remaining empty slot gets a filler pane, and then the menu opens for the
 * player.
 */
package com.velbevik.sc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Redstone {

	/**
	 * Supplies the menu configuration, which is read again on each Menu call.
	 */
	private main plugin;
	
	public Redstone(main plugin) {
		this.plugin = plugin;
	}
	@SuppressWarnings("deprecation")
	public void Menu(Event e, Player p) {
		FileConfiguration menu = this.plugin.getMenu();
		// With six rows of nine, slot n is at row n / 9, column n % 9; the Redstone button in slot
		// 9 sits at row 1, column 0.
		Inventory gui = Bukkit.createInventory(null, 54, menu.getString("Menu.title").replace('&', '§'));
		
		ItemStack head = new ItemStack(Material.COBBLESTONE, 1);
		ItemMeta meta = head.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', menu.getString("Menu.Blocks")));
		head.setItemMeta(meta);
		gui.setItem(0, head);
		
		head = new ItemStack(Material.REDSTONE, 1);
		meta = head.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', menu.getString("Menu.Redstone")));
		head.setItemMeta(meta);
		gui.setItem(9, head);
		
		head = new ItemStack(Material.RED_ROSE, 1);
		meta = head.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', menu.getString("Menu.Decoration")));
		head.setItemMeta(meta);
		gui.setItem(18, head);
		
		head = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		meta = head.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', menu.getString("Menu.Tools")));
		head.setItemMeta(meta);
		gui.setItem(27, head);
		
		head = new ItemStack(Material.LAVA_BUCKET, 1);
		meta = head.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', menu.getString("Menu.Extra")));
		head.setItemMeta(meta);
		gui.setItem(36, head);
		
		head = new ItemStack(Material.DIRT, 1);
		meta = head.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', menu.getString("Menu.Custom")));
		head.setItemMeta(meta);
		gui.setItem(45, head);
		
		// The data 4 panes take column 1 on every row except row 1, whose slot 10 gets the data 11
		// pane beside the Redstone button; this menu has no return arrow.
		head = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)4);
		meta = head.getItemMeta();
		meta.setDisplayName(" ");
		head.setItemMeta(meta);
		gui.setItem(1, head);
		gui.setItem(19, head);
		gui.setItem(28, head);
		gui.setItem(37, head);
		gui.setItem(46, head);
		
		head = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)11);
		meta = head.getItemMeta();
		meta.setDisplayName(" ");
		head.setItemMeta(meta);
		gui.setItem(10, head);
		
		head = new ItemStack(Material.BARRIER, 1);
		meta = head.getItemMeta();
		meta.setDisplayName(menu.getString("Menu.Close").replace('&', '§'));
		head.setItemMeta(meta);
		gui.setItem(50, head);
		
		// These items get no meta, so their default names show, and two of their ids exceed 255,
		// so the third argument is left at zero.
		head = new ItemStack(23, 1);
		gui.setItem(2, head);
		
		head = new ItemStack(25, 1);
		gui.setItem(3, head);
		
		head = new ItemStack(29, 1);
		gui.setItem(4, head);
		
		head = new ItemStack(33, 1);
		gui.setItem(5, head);
		
		head = new ItemStack(46, 1);
		gui.setItem(6, head);
		
		head = new ItemStack(69, 1);
		gui.setItem(7, head);
		
		head = new ItemStack(76, 1);
		gui.setItem(8, head);
		
		head = new ItemStack(123, 1);
		gui.setItem(11, head);
		
		head = new ItemStack(131, 1);
		gui.setItem(12, head);
		
		head = new ItemStack(154, 1);
		gui.setItem(13, head);
		
		head = new ItemStack(146, 1);
		gui.setItem(14, head);
		
		head = new ItemStack(356, 1);
		gui.setItem(15, head);
		
		head = new ItemStack(404, 1);
		gui.setItem(16, head);
		
		head = new ItemStack(151, 1);
		gui.setItem(17, head);
		
		head = new ItemStack(27, 1);
		gui.setItem(20, head);
		
		head = new ItemStack(28, 1);
		gui.setItem(21, head);
		
		head = new ItemStack(66, 1);
		gui.setItem(22, head);
		
		head = new ItemStack(157, 1);
		gui.setItem(23, head);
		
		head = new ItemStack(328, 1);
		gui.setItem(24, head);
		
		//Only used to set that missing spots of the GUI
		for(int i = 0; i < 54; i++) {
			ItemStack is = gui.getItem(i);
			if(is == null) {
				is = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
				ItemMeta im = is.getItemMeta();
				im.setDisplayName(" ");
				is.setItemMeta(im);
				gui.setItem(i, is);
			}
		}
		p.openInventory(gui);
		p.updateInventory();
		
	}
	// Counts the slots that hold an item
	public int getFilledSlots(Inventory inventory) {
		// Null entries are empty slots, so an inventory that Menu has built returns 54.
		int i = 0;
			for(ItemStack is : inventory.getContents()) {
				if(is != null) {
					i++;
				}
		}
		return i;
	}
}
