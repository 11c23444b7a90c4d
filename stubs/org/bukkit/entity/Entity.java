// Stand-in for a Bukkit entity: something lying in a world until it is removed.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	private final World world;

	public Entity(World world) {
		this.world = world;
		world.getEntities().add(this);
	}

	public void remove() {
		world.getEntities().remove(this);
	}
}
