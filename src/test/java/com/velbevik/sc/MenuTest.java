/*
 * Checks the creative menu item, a nether star, and the menu it opens: what a join gives, which
 * page a right click opens for the player's nodes, and how menu clicks turn pages, close the menu
 * or give one item. Left clicks, nameless items and clicks on nothing are covered too. Pages are
 * told apart by the item in slot 2 of the open menu, read through page().
 */
package com.velbevik.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class MenuTest extends HostRun {
	private static final String STAR = "0=NETHER_STAR \"§bCreative Menu\"";

	@Test
	void joinPutsThePlayerInSurvivalWithTheStarInItsSlot() {
		// Item.Slot counts from 1: a value of 3 puts the star in inventory slot 2.
		config().set("Item.Slot", 3);
		run("join Steve");
		Player steve = player("Steve");
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		assertFalse(steve.getAllowFlight());
		assertEquals("false", config().getString("Player.Steve.creative"));
		ItemStack star = steve.getInventory().getItem(2);
		assertEquals(Material.NETHER_STAR, star.getType());
		assertEquals("§bCreative Menu", star.getItemMeta().getDisplayName());
	}

	@Test
	void joinGivesNoStarWhileAutoItemIsFalse() {
		// With AutoItem off, the join leaves the inventory empty.
		config().set("Item.AutoItem", false);
		run("join Steve");
		assertEquals("Steve's inventory:\n", run("Steve inv"));
	}

	@Test
	void rightClickOpensTheFirstPageThatTheNodesAllow() {
		String[] nodes = {"blocks", "redstone", "decoration", "tools", "extra"};
		// Player i gets the page nodes from index i to the end, so the page it opens is the one
		// for its lowest node; firstItems holds each page's slot-2 item.
		String[] firstItems = {"1", "23", "6", "276", "138"};
		for (int i = 0; i < nodes.length; i++) {
			run("join P" + i, "perm P" + i + " sc.creative", "perm P" + i + " sc.custom", "P" + i + " /gmcreative");
			for (int j = i; j < nodes.length; j++) {
				run("perm P" + i + " sc." + nodes[j]);
			}
			run("P" + i + " right");
			assertEquals(firstItems[i], page("P" + i), nodes[i]);
		}
		run("join Custom", "perm Custom sc.creative", "perm Custom sc.custom", "Custom /gmcreative");
		// Custom has sc.custom but no page node, and gets the premium message.
		assertEquals("[Custom] §cBuy the Premium Versión of the plugin\n", run("Custom right"));
		run("join None", "perm None sc.creative", "None /gmcreative");
		// Without sc.custom either, the right click is refused for lack of permission.
		assertEquals("[None] §cYou do not have permission to do this\n", run("None right"));
		run("join Alex");
		// Alex never ran /gmcreative, so the right click is refused for the mode.
		assertEquals("[Alex] §cYou must be in soft creative mode to use this item\n", run("Alex right"));
	}

	@Test
	void leftClickClearsTheInventoryAndGivesTheStarBack() {
		// The left click with the star clears the stone and puts the star back, leaving only slot
		// 0 filled.
		run("join Steve", "op Steve", "Steve /gmcreative", "Steve right", "Steve click 2", "Steve click 50", "Steve left");
		assertEquals("Steve's inventory: " + STAR + "\n", run("Steve inv"));
	}

	@Test
	void menuButtonsTurnThePagesAndClose() {
		run("join Steve", "op Steve", "Steve /gmcreative", "Steve right");
		// Pairs of a clicked slot and the slot-2 item of the page it leads to; the order matters,
		// since each click starts from the page the last one left open.
		String[] clicksAndFirstItems = {"53", "86", "47", "1", "18", "6", "53", "145", "47", "6",
				"36", "138", "53", "351", "47", "138", "9", "23", "27", "276", "0", "1"};
		for (int i = 0; i < clicksAndFirstItems.length; i += 2) {
			run("Steve click " + clicksAndFirstItems[i]);
			assertEquals(clicksAndFirstItems[i + 1], page("Steve"), "click " + clicksAndFirstItems[i]);
		}
		run("Steve click 50");
		// Slot 50 closes the menu, leaving no open inventory.
		assertNull(player("Steve").getOpenInventory());
	}

	@Test
	void menuClicksGiveOneItemCheckTheNodesAndAreCancelled() {
		// Of the page nodes, Steve holds only sc.blocks.
		run("join Steve", "perm Steve sc.creative", "perm Steve sc.survival", "perm Steve sc.blocks", "Steve /gmcreative", "Steve right");
		// Two clicks add only one item, a cobblestone.
		assertEquals("", run("Steve click 11", "Steve click 1"));
		assertEquals("Steve's inventory: " + STAR + " 1=COBBLESTONE\n", run("Steve inv"));
		// The menu's slot 11 still shows cobblestone, so the menu keeps its copy after a click.
		assertEquals("COBBLESTONE", String.valueOf(player("Steve").getOpenInventory().getItem(11)));
		String noPerm = "[Steve] §cYou do not have permission to do this\n";
		// Slots 9 and 45 lead to pages whose nodes Steve lacks; both clicks are refused, and the
		// page stays on the first.
		assertEquals(noPerm + noPerm, run("Steve click 9", "Steve click 45"));
		assertEquals("1", page("Steve"));
		run("perm Steve sc.extra");
		// With sc.extra, slot 45 answers the premium message instead.
		assertEquals("[Steve] §cBuy the Premium Versión of the plugin\n", run("Steve click 45"));
		// The star and the cobblestone fill 2 of the 36 slots, so 34 more clicks on slot 2 fill
		// the inventory.
		for (int i = 0; i < 34; i++) {
			run("Steve click 2");
		}
		// The next click finds no room and is refused.
		assertEquals("[Steve] §cYour inventory is full\n", run("Steve click 2"));
		// After /gmsurvival, a menu click answers nothing.
		assertEquals("[Steve] §aYou are now in survival mode\n", run("Steve /gmsurvival", "Steve click 2"));
	}

	@Test
	void aNamelessItemWithALoreInHandIsNoStar() {
		ItemStack dirt = new ItemStack(Material.DIRT, 1);
		ItemMeta meta = dirt.getItemMeta();
		meta.setLore(Arrays.asList("a lore"));
		dirt.setItemMeta(meta);
		run("join Steve", "op Steve", "Steve /gmcreative", "join Alex");
		player("Steve").getInventory().setItem(1, dirt);
		player("Alex").getInventory().setItem(1, dirt);
		// Hold 2 is slot 1, where the dirt with a lore but no display name lies; the right click
		// prints nothing for either the creative or the survival player, so the dirt is not taken
		// for the star.
		assertEquals("", run("Steve hold 2", "Steve right", "Alex hold 2", "Alex right"));
	}

	@Test
	void aClickOnAnEmptySlotOrOutsideTheMenuGivesNothing() {
		run("join Steve", "op Steve", "Steve /gmcreative", "Steve right");
		for (ItemStack nothing : new ItemStack[] {new ItemStack(Material.AIR, 1), null}) {
			// An AIR item and a null item are clicked straight through the plugin manager, and
			// neither adds anything to the inventory.
			Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player("Steve"), player("Steve").getOpenInventory(), nothing));
		}
		assertEquals("Steve's inventory: " + STAR + "\n", run("Steve inv"));
	}

	@Test
	void theCustomPageOpensUnderMenuTitle() {
		run("join Steve");
		// Calls the Custom page directly with a null first argument; it opens under Menu.title
		// from menu.yml, with &8 turned into §8.
		new Custom((main) host.plugin).Menu(null, player("Steve"));
		assertTrue(run().startsWith("[Steve] opens \"§8Soft Creative\"\n"));
	}
}
