// Stand-in for PlaceholderAPI's PlaceholderExpansion: answers %identifier_params% once registered.
package me.clip.placeholderapi.expansion;

import org.bukkit.entity.Player;

import me.clip.placeholderapi.PlaceholderAPI;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	public abstract String getPlugin();

	public abstract String getAuthor();

	public abstract String getVersion();

	public abstract String onPlaceholderRequest(Player player, String params);

	/**
	 * Always true in this stub; PlaceholderAPI's registration can answer false.
	 */
	public boolean register() {
		return PlaceholderAPI.registerExpansion(this);
	}
}
