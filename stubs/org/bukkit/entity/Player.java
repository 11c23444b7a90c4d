// Stand-in for a Bukkit player: a 36-slot inventory with a held hotbar slot, permissions, and the menu it has open.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	/** Host only: an operator has every permission, others the nodes given here. */
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	/** Host only: the held hotbar slot, 0 to 8. */
	public int heldSlot;

	private final String name;
	private final World world;
	private final Inventory inventory = new Inventory("container.inventory", 36);
	private Inventory openInventory;
	private GameMode gameMode;
	private boolean allowFlight;
	private int noDamageTicks;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public int getNoDamageTicks() {
		return noDamageTicks;
	}

	/** Never null: an empty hand is an item of id 0. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(0, 0) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(heldSlot, item);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** Prints the menu's title and its slots, a row a line. */
	public void openInventory(Inventory menu) {
		openInventory = menu;
		System.out.println("[" + name + "] opens \"" + menu.getName() + "\"");
		StringBuilder row = new StringBuilder();
		for (int slot = 0; slot < menu.getContents().length; slot++) {
			row.append(' ').append(slot).append('=').append(menu.getItem(slot));
			if (slot % 9 == 8) {
				System.out.println(row);
				row.setLength(0);
			}
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public void updateInventory() {
	}

	public World getWorld() {
		return world;
	}
}
