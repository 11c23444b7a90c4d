/*
 * Checks the plug-in's start-up: the banner it prints, the default config.yml and menu.yml it
 * writes into its data folder, and the three commands it binds. It also checks how MessageonEnable
 * set to false changes the banner.
 */
package com.velbevik.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends HostRun {
	@Test
	void enableWritesTheFilesBindsTheCommandsAndShowsTheBanner() throws Exception {
		// An empty config.yml is filled with defaults, which the next lines read back from disk.
		restart("", true);
		String banner = run();
		// The banner is what the new start printed, read by the first run after the restart.
		assertTrue(banner.startsWith("§6=-=-=") && banner.contains("§eThanks for install my plugin\n"), banner);
		assertTrue(banner.contains("§eLink: https://donate.example/plugin\n"), banner);
		assertEquals("sc.creative", YamlConfiguration.loadConfiguration(new File(plugins, "SC/config.yml")).getString("Permissions.commandcreative"));
		assertEquals("&8Soft Creative", YamlConfiguration.loadConfiguration(new File(plugins, "SC/menu.yml")).getString("Menu.title"));
		// All three commands answer from the console, so each one is bound; the two mode commands
		// add their usage line.
		assertEquals("§aconfig.yml and menu.yml have been reloaded\n"
				+ "§cYou cant do this in the console\n/gmcreative\n§cYou cant do this in the console\n/gmsurvival\n",
				run("/screload", "/gmcreative", "/gmsurvival"));
	}

	@Test
	void theDonateLinkGoesWithMessageonEnableFalse() throws Exception {
		// With MessageonEnable false, the banner shows another line and no link line.
		restart("MessageonEnable: false\n", true);
		String banner = run();
		assertTrue(banner.contains("§ePlis give me a coffee\n"), banner);
		assertFalse(banner.contains("Link:"), banner);
	}
}
