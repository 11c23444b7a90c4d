// Stand-in for Bukkit's Material: the materials that the plug-in names, with their legacy numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), DIRT(3), COBBLESTONE(4), RED_ROSE(38), STAINED_GLASS_PANE(160), BARRIER(166), ARROW(262),
	DIAMOND_PICKAXE(278), LAVA_BUCKET(327), REDSTONE(331), NETHER_STAR(399);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The material with this legacy id, or null where the stand-in has none. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
