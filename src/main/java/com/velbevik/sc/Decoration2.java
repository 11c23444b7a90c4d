/*
 * Builds and opens the second decoration page as a 54-slot chest menu. It has the same left column
 * of category icons and dividers and a close control, with a return arrow in place of a next
 * arrow. It then places 12 items by legacy numeric id. Every other slot gets a blank filler pane
 * before the player is shown the inventory.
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

public class Decoration2 {

    /**
     * Source of the menu configuration, read on each Menu call.
     */
    private main plugin;

    public Decoration2(main plugin) {
        this.plugin = plugin;
    }


    /**
     * The layout uses slot = row * 9 + column: icons in column 0, dividers in column 1, items from
     * column 2.
     */
    public void Menu(Event e, Player p){
        FileConfiguration m = plugin.getMenu();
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
        gui.setItem(1, head);
        gui.setItem(10, head);
        gui.setItem(28, head);
        gui.setItem(37, head);
        gui.setItem(46, head);
        // As on the first decoration page, slot 19 beside the Decoration icon uses damage value 11
        // and the other dividers use 4.
        head = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
        meta = head.getItemMeta();
        meta.setDisplayName(" ");
        head.setItemMeta(meta);
        gui.setItem(19, head);
        //Salir
        head = new ItemStack(Material.BARRIER, 1);
        meta = head.getItemMeta();
        meta.setDisplayName(m.getString("Menu.Close").replace('&', '§'));
        head.setItemMeta(meta);
        gui.setItem(50, head);
        //Pagina anterior
        head = new ItemStack(Material.ARROW, 1);
        meta = head.getItemMeta();
        // The label is the Return text, a space, then the Decoration label. Slot 47 is the bottom
        // row, third column, while the first page puts its next arrow at 53.
        meta.setDisplayName(m.getString("Menu.Return").replace('&', '§') + " " + m.getString("Menu.Decoration").replace('&', '§'));
        head.setItemMeta(meta);
        gui.setItem(47, head);


        /*Items "Decoracion 2" (legacy numeric item ids)*/
        /*Fila 1*/
        head = new ItemStack(145, 1);
        gui.setItem(2, head);

        head = new ItemStack(175, 1, (short) 2);
        gui.setItem(3, head);

        head = new ItemStack(175, 1, (short) 3);
        gui.setItem(4, head);

        head = new ItemStack(321, 1);
        gui.setItem(5, head);

        head = new ItemStack(389, 1);
        gui.setItem(6, head);

        head = new ItemStack(390, 1);
        gui.setItem(7, head);

        head = new ItemStack(416, 1);
        gui.setItem(8, head);
        /*Fila 2*/
        head = new ItemStack(425, 1, (short) 15);
        gui.setItem(11, head);

        head = new ItemStack(165, 1);
        gui.setItem(12, head);

        head = new ItemStack(31, 1, (short) 1);
        gui.setItem(13, head);

        head = new ItemStack(30, 1);
        gui.setItem(14, head);

        head = new ItemStack(175, 1, (short) 4);
        gui.setItem(15, head);

        // Twenty-six slots are fixed above (6 icons, 6 dividers, close, return, 12 items), so 28
        // fillers go in, slot 53 among them.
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
     * Counts non-null slots. A page from Menu gives 54, and an empty inventory gives 0.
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
