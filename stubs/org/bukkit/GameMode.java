// Stand-in for Bukkit's GameMode: the one mode that the plug-in sets.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit's GameMode also has CREATIVE, ADVENTURE and SPECTATOR, which this enum lacks.
	 */
	SURVIVAL
}
