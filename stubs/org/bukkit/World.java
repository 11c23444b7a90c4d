// Stand-in for a Bukkit world: a name and the entities lying in it.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Entity;

public class World {
	private final String name;
	private final List<Entity> entities = new CopyOnWriteArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The live list: an entity adds itself when made and takes itself out when removed. */
	public List<Entity> getEntities() {
		return entities;
	}
}
