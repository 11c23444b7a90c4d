/*
 * Builds a 54-slot chest menu with the same title, category column, separator panes and close
 * button as Varios, then pads the empty slots and opens it for the player. It differs in two ways:
 * a return arrow sits at slot 47, and it holds a different set of 35 content items created by
 * numeric ID. Fifteen of those content slots hold one type ID with data values 0 to 14, and the
 * rest use default data. Every Menu.* key read must be present in the menu configuration, since
 * getString returns null for a missing path and the call on it would throw. getFilledSlots counts
 * the occupied slots of any inventory passed in.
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

public class Varios2 {

	/**
	 * Plugin instance, used only to fetch the menu configuration on each call.
	 */
	private main plugin;

	public Varios2(main plugin){
		this.plugin = plugin;
	}
	
  
public void Menu(Event e, Player p){
	 
	FileConfiguration m = this.plugin.getMenu();
	 
   // 9 * 6 gives six rows, slots 0 to 53, where slot = row * 9 + column. The null holder ties the
   // inventory to no block or entity, and the title's plain replace turns every '&' into '§'.
   Inventory  gui = Bukkit.getServer().createInventory(null, 9 * 6, m.getString("Menu.title").replace('&', '§'));
   ItemStack i = new ItemStack(Material.COBBLESTONE, 1);
   ItemMeta im = i.getItemMeta();
   // translateAlternateColorCodes converts '&' only when a valid color code character follows it,
   // unlike the plain replace used for the title.
   im.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Blocks")));
   i.setItemMeta(im);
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
   
   // One pane stack with data value 4 goes into column 1 of rows 0 to 3 and row 5; row 4, beside
   // the Extra icon, gets the pane with data value 11 instead.
   i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4);
   im = i.getItemMeta();
   im.setDisplayName(" ");
   i.setItemMeta(im);
   gui.setItem(1, i);
   gui.setItem(10, i);
   gui.setItem(19, i);
   gui.setItem(28, i);
   gui.setItem(46, i);
   
   i = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
   im = i.getItemMeta();
   im.setDisplayName(" ");
   i.setItemMeta(im);
   gui.setItem(37, i);
   
   i = new ItemStack(Material.BARRIER, 1);
   im = i.getItemMeta();
   im.setDisplayName(m.getString("Menu.Close").replace('&', '§'));
   i.setItemMeta(im);
   gui.setItem(50, i );
   
   i = new ItemStack(Material.ARROW, 1);
   im = i.getItemMeta();
   // The label is the Return text, a space and the Extra name, so "Back" and "Extra" give "Back
   // Extra"; slot 47 is the bottom row, column 2.
   im.setDisplayName(m.getString("Menu.Return").replace('&', '§') + " " + m.getString("Menu.Extra").replace('&', '§'));
   i.setItemMeta(im);
   gui.setItem(47, i );
   
   // Data values 0 to 14 of this one type ID run in reading order through the content area,
   // skipping columns 0 and 1. They fill slots 2-8, then 11-17, then 20, so value 14 lands in slot
   // 20.
   i = new ItemStack(351, 1, (short) 0);
   gui.setItem(2, i);
   
   i = new ItemStack(351, 1, (short) 1);
   gui.setItem(3, i);
   
   i = new ItemStack(351, 1, (short) 2);
   gui.setItem(4, i);
   
   i = new ItemStack(351, 1, (short) 3);
   gui.setItem(5, i);
   
   i = new ItemStack(351, 1, (short) 4);
   gui.setItem(6, i);
   
   i = new ItemStack(351, 1, (short) 5);
   gui.setItem(7, i);
   
   i = new ItemStack(351, 1, (short) 6);
   gui.setItem(8, i);
   
   i = new ItemStack(351, 1, (short) 7);
   gui.setItem(11, i);
   
   i = new ItemStack(351, 1, (short) 8);
   gui.setItem(12, i);
   
   i = new ItemStack(351, 1, (short) 9);
   gui.setItem(13, i);
   
   i = new ItemStack(351, 1, (short) 10);
   gui.setItem(14, i);
   
   i = new ItemStack(351, 1, (short) 11);
   gui.setItem(15, i);
   
   i = new ItemStack(351, 1, (short) 12);
   gui.setItem(16, i);
   
   i = new ItemStack(351, 1, (short) 13);
   gui.setItem(17, i);
   
   i = new ItemStack(351, 1, (short) 14);
   gui.setItem(20, i);
   
   // The remaining content items use default data; they finish row 2 (slots 21-26), then fill row
   // 3 (29-35) and row 4 (38-44).
   i = new ItemStack(361, 1);
   gui.setItem(21, i);
   
   i = new ItemStack(362, 1);
   gui.setItem(22, i);
   
   i = new ItemStack(369, 1);
   gui.setItem(23, i);
   
   i = new ItemStack(371, 1);
   gui.setItem(24, i);
   
   i = new ItemStack(372, 1);
   gui.setItem(25, i);
   
   i = new ItemStack(388, 1);
   gui.setItem(26, i);
   
   i = new ItemStack(399, 1);
   gui.setItem(29, i);
   
   i = new ItemStack(405, 1);
   gui.setItem(30, i);
   
   i = new ItemStack(406, 1);
   gui.setItem(31, i);
   
   i = new ItemStack(409, 1);
   gui.setItem(32, i);
   
   i = new ItemStack(410, 1);
   gui.setItem(33, i);
   
   i = new ItemStack(415, 1);
   gui.setItem(34, i);
   
   i = new ItemStack(370, 1);
   gui.setItem(35, i);
   
   i = new ItemStack(414, 1);
   gui.setItem(38, i);
   
   i = new ItemStack(376, 1);
   gui.setItem(39, i);
   
   i = new ItemStack(377, 1);
   gui.setItem(40, i);
   
   i = new ItemStack(378, 1);
   gui.setItem(41, i);
   
   i = new ItemStack(379, 1);
   gui.setItem(42, i);
   
   i = new ItemStack(380, 1);
   gui.setItem(43, i);
   
   i = new ItemStack(353, 1);
   gui.setItem(44, i);

   
   // fill every remaining slot with a black pane
   for(int h=0; h<54; h++){
		// Only slots that are still empty get the black pane; in the bottom row those are 48, 49,
		// 51, 52 and 53.
		if(gui.getItem(h)==null){
			ItemStack nop = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		    ItemMeta nopm = nop.getItemMeta();
		    nopm.setDisplayName(" ");
		    nop.setItemMeta(nopm);
		    gui.setItem(h, nop);
		}
    };
   // updateInventory resends the contents to the client after the menu opens.
   p.openInventory(gui);
   p.updateInventory();
}

/**
 * Counts the non-null entries of getContents, so an empty inventory gives 0 and a menu built here
 * gives 54, since the padding loop leaves no slot empty.
 */
public int getFilledSlots(Inventory inventory) {
    int i = 0;

    for (ItemStack is : inventory.getContents()) if (is != null) i++;

    return i;
}

}
