// The stand-in Minecraft server's console host: it enables the stand-in PlaceholderAPI and the plug-in
// that plugin.yml names, then turns each typed line into a command or an event, as the README lists.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import me.clip.placeholderapi.PlaceholderAPI;

public class Host {
	public final JavaPlugin plugin;
	private final Map<String, Player> players = new HashMap<>();

	/** Starts a new server and enables the plug-in, its data folder under pluginsFolder. */
	public Host(File pluginsFolder, boolean placeholderApi) throws ReflectiveOperationException {
		Bukkit.setServer(new Server());
		if (placeholderApi) {
			Bukkit.getPluginManager().enablePlugin("PlaceholderAPI");
		}
		FileConfiguration pluginYml = YamlConfiguration.loadConfiguration(new InputStreamReader(
				Host.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) Class.forName(pluginYml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.enable(pluginYml, new File(pluginsFolder, pluginYml.getString("name")));
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(new File("plugins"), true);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			host.run(line);
		}
		Bukkit.getScheduler().waitForTasks();
	}

	public Player player(String name) {
		return players.get(name);
	}

	/** Does what one typed line says; a line it cannot read gets one line saying so. */
	public void run(String line) {
		String[] words = line.trim().split(" ", 3);
		boolean grant = words[0].equals("op") || words[0].equals("perm");
		String name = grant && words.length > 1 ? words[1] : words[0];
		Player player = players.get(name);
		if (line.startsWith("/")) {
			command(Bukkit.getConsoleSender(), line.substring(1));
		} else if (words[0].equals("join") && words.length == 2) {
			player = players.computeIfAbsent(words[1], joined -> new Player(joined, Bukkit.getWorld("world")));
			fire(new PlayerJoinEvent(player));
		} else if (player == null) {
			System.out.println("Cannot read \"" + line + "\": no player " + name + " has joined");
		} else if (grant && words.length == 2) {
			player.op = true;
		} else if (grant) {
			player.permissions.add(words[2]);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(player, line.trim().substring(name.length()).trim().substring(1));
		} else {
			act(player, words.length > 1 ? words[1] : "", words.length > 2 ? words[2] : "", line);
		}
	}

	private void act(Player player, String action, String argument, String line) {
		ItemStack held = player.getInventory().getItem(player.heldSlot);
		Inventory menu = player.getOpenInventory();
		int number = argument.matches("\\d{1,2}") ? Integer.parseInt(argument) : -1;
		if (action.equals("hold") && number >= 1 && number <= 9) {
			player.heldSlot = number - 1;
		} else if (action.equals("right") || action.equals("left")) {
			fire(new PlayerInteractEvent(player, action.equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR));
		} else if (action.equals("click") && menu != null && number >= 0 && number < menu.getContents().length) {
			InventoryClickEvent click = new InventoryClickEvent(player, menu, menu.getItem(number));
			fire(click);
			if (!click.isCancelled()) {
				menu.setItem(number, null); // the item goes to the cursor, as on the server
			}
		} else if (action.equals("click") && menu == null) {
			System.out.println(player.getName() + " has no menu open");
		} else if ((action.equals("drop") || action.equals("place")) && held == null) {
			System.out.println(player.getName() + " holds nothing");
		} else if (action.equals("drop")) {
			// Unlike the server, which puts the item back in the inventory when a handler cancels
			// the drop, this host clears the held slot before firing the event and never checks
			// whether it was cancelled.
			player.getInventory().setItem(player.heldSlot, null);
			fire(new PlayerDropItemEvent(player, new Item(player.getWorld(), held)));
		} else if (action.equals("place")) {
			fire(new BlockPlaceEvent(player, held));
			// The stack loses one item whether or not a handler cancels the event, unlike the
			// server, which keeps the item when placing is cancelled.
			held.setAmount(held.getAmount() - 1);
			if (held.getAmount() == 0 && player.getInventory().getItem(player.heldSlot) == held) {
				player.getInventory().setItem(player.heldSlot, null);
			}
		} else if (action.equals("break")) {
			Block stone = new Block(player.getWorld(), 1);
			fire(new BlockDamageEvent(player, stone));
			System.out.println("The block is " + stone + "; " + player.getWorld().getEntities().size() + " items lie in the world");
		} else if (action.equals("papi")) {
			System.out.println(PlaceholderAPI.setPlaceholders(player, argument));
		} else if (action.equals("inv")) {
			StringBuilder slots = new StringBuilder(player.getName() + "'s inventory:");
			ItemStack[] contents = player.getInventory().getContents();
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] != null) {
					slots.append(' ').append(slot).append('=').append(contents[slot]);
				}
			}
			System.out.println(slots);
		} else {
			System.out.println("Cannot read \"" + line + "\"");
		}
	}

	/** Runs a command typed without its slash; an executor's exception is printed, as the server does. */
	private void command(CommandSender sender, String typed) {
		String[] words = typed.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private static void fire(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}
}
