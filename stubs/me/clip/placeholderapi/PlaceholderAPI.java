// Stand-in for PlaceholderAPI: fills %identifier_params% in a text from the expansions registered on the running server.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

public class PlaceholderAPI {
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
	private static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();
	private static Server registeredOn;

	/** The registrations belong to the server that is running: a new one starts with none. */
	private static Map<String, PlaceholderExpansion> expansions() {
		if (registeredOn != Bukkit.getServer()) {
			registeredOn = Bukkit.getServer();
			expansions.clear();
		}
		return expansions;
	}

	public static boolean registerExpansion(PlaceholderExpansion expansion) {
		expansions().put(expansion.getIdentifier().toLowerCase(), expansion);
		return true;
	}

	/** A placeholder with no expansion, or whose expansion answers null, stays as it is. */
	public static String setPlaceholders(Player player, String text) {
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer filled = new StringBuffer();
		while (matcher.find()) {
			PlaceholderExpansion expansion = expansions().get(matcher.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		return matcher.appendTail(filled).toString();
	}
}
