/*
 * Builds a six-row, 54-slot chest menu for one player and opens it. The menu has a column of
 * category icons named from the menu configuration, separator panes, a close button, a next button
 * and 35 fixed items created by numeric type ID, and every slot left empty is padded. The
 * configuration comes from the plugin's getMenu(), so every Menu.* key read here must exist:
 * getString returns null for a missing path, and the replace or color call on it would then throw.
 * getFilledSlots is a separate helper that counts the occupied slots of any inventory.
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

public class Varios {

	/**
	 * Plugin instance, kept only to reach the menu configuration on each call.
	 */
	private main plugin;

	public Varios(main plugin){
		this.plugin = plugin;
	}
	
  
public void Menu(Event e, Player p){
	 
	FileConfiguration m = this.plugin.getMenu();
	 
   // A null holder ties the inventory to no block or entity, and 9 * 6 gives slots 0 to 53, where
   // slot = row * 9 + column. The title uses a plain replace, which turns every '&' into '§',
   // while the item names below use translateAlternateColorCodes, which converts '&' only when a
   // valid color code follows it.
   Inventory  gui = Bukkit.getServer().createInventory(null, 9 * 6, m.getString("Menu.title").replace('&', '§'));
   ItemStack i = new ItemStack(Material.COBBLESTONE, 1);
   ItemMeta im = i.getItemMeta();
   im.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Blocks")));
   i.setItemMeta(im);
   // Category icons sit in column 0 of each row, in slots 0, 9, 18, 27, 36 and 45.
   gui.setItem(0, i );
   
   i = new ItemStack(Material.REDSTONE, 1);
   im = i.getItemMeta();
   im.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Redstone")));
   i.setItemMeta(im);
   gui.setItem(9, i );
   
   i = new ItemStack(Material.RED_ROSE, 1);
   im = i.getItemMeta();
   im.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Decoration")));
   i.setItemMeta(im);
   gui.setItem(18, i );
   
   i = new ItemStack(Material.DIAMOND_PICKAXE, 1);
   im = i.getItemMeta();
   im.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Tools")));
   i.setItemMeta(im);
   gui.setItem(27, i );
   
   i = new ItemStack(Material.LAVA_BUCKET, 1);
   im = i.getItemMeta();
   im.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Extra")));
   i.setItemMeta(im);
   gui.setItem(36, i );
   
   i = new ItemStack(Material.DIRT, 1);
   im = i.getItemMeta();
   im.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Custom")));
   i.setItemMeta(im);
   gui.setItem(45, i );
   
   // One pane stack with data value 4 fills column 1 beside the category icons, except slot 37,
   // which gets its own pane below.
   i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4);
   im = i.getItemMeta();
   im.setDisplayName(" ");
   i.setItemMeta(im);
   gui.setItem(1, i);
   gui.setItem(10, i);
   gui.setItem(19, i);
   gui.setItem(28, i);
   gui.setItem(46, i);
   
   // Data value 11 sets apart the pane beside the Extra icon in slot 36.
   i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
   im = i.getItemMeta();
   im.setDisplayName(" ");
   i.setItemMeta(im);
   gui.setItem(37, i);
   
   i = new ItemStack(Material.BARRIER, 1);
   im = i.getItemMeta();
   im.setDisplayName(m.getString("Menu.Close").replace('&', '§'));
   i.setItemMeta(im);
   // Close button goes in the bottom row, column 5.
   gui.setItem(50, i );
   
   i = new ItemStack(Material.ARROW, 1);
   im = i.getItemMeta();
   // The label joins the Next text and the Extra category name with a space, so "Next" and "Extra"
   // give "Next Extra"; slot 53 is the last slot of the bottom row.
   im.setDisplayName(m.getString("Menu.Next").replace('&', '§') + " " + m.getString("Menu.Extra").replace('&', '§'));
   i.setItemMeta(im);
   gui.setItem(53, i );
   
   // Content items are built from numeric type IDs with no meta, so they show their default names.
   // They fill columns 2 to 8 of rows 0 to 4, which is slots 2-8, 11-17, 20-26, 29-35 and 38-44.
   i = new ItemStack(138, 1);
   gui.setItem(2, i );
   
   i = new ItemStack(325, 1);
   gui.setItem(3, i );
   
   i = new ItemStack(326, 1);
   gui.setItem(4, i );
   
   i = new ItemStack(327, 1);
   gui.setItem(5, i );
   
   i = new ItemStack(335, 1);
   gui.setItem(6, i );
   
   i = new ItemStack(382, 1);
   gui.setItem(7, i );
   
   i = new ItemStack(339, 1);
   gui.setItem(8, i );
   
   i = new ItemStack(340, 1);
   gui.setItem(11, i );
   
   i = new ItemStack(341, 1);
   gui.setItem(12, i );
   
   i = new ItemStack(352, 1);
   gui.setItem(13, i );
   
   i = new ItemStack(381, 1);
   gui.setItem(14, i );
   
   i = new ItemStack(368, 1);
   gui.setItem(15, i );
   
   i = new ItemStack(385, 1);
   gui.setItem(16, i );
   
   i = new ItemStack(395, 1);
   gui.setItem(17, i );
   
   i = new ItemStack(260, 1);
   gui.setItem(20, i );
   
   i = new ItemStack(296, 1);
   gui.setItem(21, i );
   
   i = new ItemStack(392, 1);
   gui.setItem(22, i );
   
   i = new ItemStack(394, 1);
   gui.setItem(23, i );
   
   i = new ItemStack(357, 1);
   gui.setItem(24, i );
   
   i = new ItemStack(360, 1);
   gui.setItem(25, i );
   
   i = new ItemStack(263, 1);
   gui.setItem(26, i );
   
   // Uses the same type ID as slot 26 but with data value 1, so it is a different variant of that
   // item.
   i = new ItemStack(263, 1, (short) 1);
   gui.setItem(29, i );
   
   i = new ItemStack(264, 1);
   gui.setItem(30, i );
   
   i = new ItemStack(265, 1);
   gui.setItem(31, i );
   
   i = new ItemStack(266, 1);
   gui.setItem(32, i );
   
   i = new ItemStack(287, 1);
   gui.setItem(33, i );
   
   i = new ItemStack(288, 1);
   gui.setItem(34, i );
   
   i = new ItemStack(289, 1);
   gui.setItem(35, i );
   
   i = new ItemStack(318, 1);
   gui.setItem(38, i );
   
   i = new ItemStack(334, 1);
   gui.setItem(39, i );
   
   i = new ItemStack(336, 1);
   gui.setItem(40, i );
   
   i = new ItemStack(337, 1);
   gui.setItem(41, i );
   
   i = new ItemStack(344, 1);
   gui.setItem(42, i );
   
   i = new ItemStack(348, 1);
   gui.setItem(43, i );
   
   i = new ItemStack(391, 1);
   gui.setItem(44, i );
   
   // fill every remaining slot with a black pane
   for(int g=0; g<54; g++){
		// Runs after all fixed placements so it pads only untouched slots; in the bottom row those
		// are 47, 48, 49, 51 and 52.
		if(gui.getItem(g)==null){
			ItemStack nop = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		    ItemMeta nopm = nop.getItemMeta();
		    nopm.setDisplayName(" ");
		    nop.setItemMeta(nopm);
		    gui.setItem(g, nop);
		}
    };
   
   // updateInventory resends the inventory contents to the client after opening.
   p.openInventory(gui);
   p.updateInventory();
}

/**
 * Walks getContents and counts the non-null entries, so an empty inventory gives 0 and a menu
 * built by Menu gives 54, since its padding loop leaves no slot empty.
 */
public int getFilledSlots(Inventory inventory) {
    int i = 0;

    for (ItemStack is : inventory.getContents()) if (is != null) i++;

    return i;
}

}
