// Stand-in for a Bukkit block: its legacy type id, in a world.
package org.bukkit.block;

import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private int type;

	public Block(World world, int type) {
		this.world = world;
		this.type = type;
	}

	/** Leaves air and drops the block as an item lying in its world. */
	public boolean breakNaturally() {
		new Item(world, new ItemStack(type, 1));
		type = 0;
		return true;
	}

	@Override
	public String toString() {
		return new ItemStack(type, 1).toString();
	}
}
