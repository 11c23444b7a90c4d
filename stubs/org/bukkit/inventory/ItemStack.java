// Stand-in for a Bukkit item stack: a legacy type id, an amount, a damage value and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final int type;
	private int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), amount, damage);
	}

	public ItemStack(Material type, int amount) {
		this(type.getId(), amount);
	}

	public ItemStack(ItemStack item) {
		this(item.type, item.amount, item.damage);
		meta = item.meta;
	}

	/** The material, or null where the stand-in has none for this id. */
	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy, never null. */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	public boolean hasItemMeta() {
		return meta != null && (meta.hasDisplayName() || meta.hasLore());
	}

	/** TYPE[:DAMAGE][ xAMOUNT][ "NAME"], TYPE a material name where the stand-in has one. */
	@Override
	public String toString() {
		Material material = getType();
		return (material == null ? String.valueOf(type) : material.name()) + (damage == 0 ? "" : ":" + damage)
				+ (amount == 1 ? "" : " x" + amount) + (getItemMeta().hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "");
	}
}
