/*
 * Builds a 54-slot chest menu for one player and opens it. The left column holds six category
 * icons, with dividers beside them, and the bottom row holds close and next controls. A blank pane
 * goes into every other slot. Labels come from the menu configuration, which is fetched from the
 * plugin on each call. No items are placed in the body, and the divider beside the Custom icon has
 * a different damage value from the rest.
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

public class Custom {

    private main plugin;

    public Custom(main plugin) {
        this.plugin = plugin;
    }


    /**
     * Slots run row * 9 + column, so column 0 of the six rows is 0, 9, 18, 27, 36 and 45, where
     * the icons go.
     */
    public void Menu(Event e, Player p){
        FileConfiguration m = plugin.getMenu();
        // The title swaps every '&' for '§', while the icon names use
        // translateAlternateColorCodes, which converts an '&' only when a valid colour or format
        // code follows it.
        Inventory gui = Bukkit.createInventory(null, 54, m.getString("Menu.title").replace('&', '§'));
        /*PRIMEROS*/
        ItemStack head = new ItemStack(Material.COBBLESTONE, 1);
        ItemMeta meta = head.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Blocks")));
        head.setItemMeta(meta);
        gui.setItem(0, head);
        //Redstone
        head = new ItemStack(Material.REDSTONE, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Redstone")));
        head.setItemMeta(meta);
        gui.setItem(9, head);
        //Decoracion
        head = new ItemStack(Material.RED_ROSE, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Decoration")));
        head.setItemMeta(meta);
        gui.setItem(18, head);
        //Herramientas
        head = new ItemStack(Material.DIAMOND_PICKAXE, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Tools")));
        head.setItemMeta(meta);
        gui.setItem(27, head);
        //Extra
        head = new ItemStack(Material.LAVA_BUCKET, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Extra")));
        head.setItemMeta(meta);
        gui.setItem(36, head);
        //Custom
        head = new ItemStack(Material.DIRT, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getString("Menu.Custom")));
        head.setItemMeta(meta);
        gui.setItem(45, head);
        //Divisores
        head = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4);
        meta = head.getItemMeta();
        meta.setDisplayName(" ");
        head.setItemMeta(meta);
        gui.setItem(10, head);
        gui.setItem(19, head);
        gui.setItem(28, head);
        gui.setItem(37, head);
        gui.setItem(1, head);
        // Slot 46, beside the Custom icon at 45, gets damage value 5 instead of 4.
        head = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
        meta = head.getItemMeta();
        meta.setDisplayName(" ");
        head.setItemMeta(meta);
        gui.setItem(46, head);
        //Salir
        head = new ItemStack(Material.BARRIER, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(m.getString("Menu.Close").replace('&', '§'));
        head.setItemMeta(meta);
        gui.setItem(50, head);
        //Siguiente pagina
        head = new ItemStack(Material.ARROW, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(m.getString("Menu.Next").replace('&', '§'));
        head.setItemMeta(meta);
        gui.setItem(53, head);

        // The loop runs after all the fixed items, so only slots that are still null get the
        // filler. Fourteen slots are set above (6 icons, 6 dividers, close, next), which leaves 40
        // fillers.
        for (int i = 0; i < 54; i++) {
            if (gui.getItem(i) == null) {
                ItemStack nop = new ItemStack(Material.STAINED_GLASS_PANE,
                        1, (short) 15);
                ItemMeta meta1 = nop.getItemMeta();
                meta1.setDisplayName(" ");
                nop.setItemMeta(meta1);
                gui.setItem(i, nop);
            }
        }
        p.openInventory(gui);
        p.updateInventory();
    }

    /**
     * Counts the non-null entries from getContents. An empty inventory gives 0, and a menu from
     * Menu gives 54.
     */
    public int getFilledSlots(Inventory inventory) {
        int i = 0;
        for (ItemStack is : inventory.getContents()) {
            if (is != null) {
                ++i;
            }
        }
        return i;
    }

}
