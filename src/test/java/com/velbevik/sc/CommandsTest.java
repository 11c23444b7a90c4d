/*
 * Checks /gmcreative, /gmsurvival and /screload as run by players and by the console. It compares
 * the messages they answer, the flight and no-damage ticks they set, and the
 * Player.<name>.creative value they keep in the plug-in's config. It also covers the permission
 * nodes and console refusals that stop them, and the reload's effect on stored states and the menu
 * title.
 */
package com.velbevik.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostRun {
	@Test
	void gmcreativeGivesFlightAndTheCreativeState() {
		// The sc.creative node alone is enough for /gmcreative.
		run("join Steve", "perm Steve sc.creative");
		assertEquals("[Steve] §aYou are now in soft creative mode\n", run("Steve /gmcreative"));
		Player steve = player("Steve");
		assertTrue(steve.getAllowFlight());
		// In creative the no-damage ticks are set to this fixed count, and /gmsurvival sets them
		// back to 10.
		assertEquals(17280000, steve.getNoDamageTicks());
		assertEquals("true", config().getString("Player.Steve.creative"));
	}

	@Test
	void gmcreativeRefusesTheCreativeTheUnallowedAndTheConsole() {
		run("join Steve", "perm Steve sc.creative", "Steve /gmcreative", "join Alex");
		// A second /gmcreative is refused while the stored state is true.
		assertEquals("[Steve] §cYou are already in soft creative mode\n", run("Steve /gmcreative"));
		assertEquals("[Alex] §cYou do not have permission to do this\n", run("Alex /gmcreative"));
		assertFalse(player("Alex").getAllowFlight());
		// The console gets the refusal and then the usage line, which the command prints when its
		// executor answers false.
		assertEquals("§cYou cant do this in the console\n/gmcreative\n", run("/gmcreative"));
	}

	@Test
	void gmsurvivalTakesFlightAndTheCreativeStateBack() throws Exception {
		run("join Steve", "op Steve", "Steve /gmcreative");
		assertEquals("[Steve] §aYou are now in survival mode\n", run("Steve /gmsurvival"));
		Player steve = player("Steve");
		assertFalse(steve.getAllowFlight());
		assertEquals(10, steve.getNoDamageTicks());
		assertEquals("false", config().getString("Player.Steve.creative"));
		// Here the state has passed through a new start, a join and a /screload, and /gmsurvival
		// still answers with success rather than "already in survival".
		restart("Player:\n  Steve:\n    creative: 'true'\n", true);
		run("join Steve", "op Steve", "/screload");
		assertEquals("[Steve] §aYou are now in survival mode\n", run("Steve /gmsurvival"));
	}

	@Test
	void gmsurvivalRefusesTheSurvivalTheUnallowedAndTheConsole() {
		// Alex may enter creative but lacks sc.survival, so its refusal must leave the stored
		// state true.
		run("join Steve", "perm Steve sc.survival", "join Alex", "perm Alex sc.creative", "Alex /gmcreative");
		assertEquals("[Steve] §cYou are already in survival mode\n", run("Steve /gmsurvival"));
		assertEquals("[Alex] §cYou do not have permission to do this\n", run("Alex /gmsurvival"));
		assertEquals("true", config().getString("Player.Alex.creative"));
		assertEquals("§cYou cant do this in the console\n/gmsurvival\n", run("/gmsurvival"));
	}

	@Test
	void screloadReadsBothFilesAgainAndDropsThePlayerStates() throws Exception {
		Path menu = new File(plugins, "SC/menu.yml").toPath();
		// Edits the title in the written menu.yml so the reload's effect shows in the menu that
		// opens later.
		Files.write(menu, new String(Files.readAllBytes(menu), "UTF-8").replace("&8Soft Creative", "&1Edited").getBytes("UTF-8"));
		run("join Steve", "op Steve", "Steve /gmcreative");
		assertEquals("§aconfig.yml and menu.yml have been reloaded\n", run("/screload"));
		// The reload empties the stored states, so Steve's creative key is gone.
		assertNull(config().getString("Player.Steve.creative"));
		// With no stored state, Steve acts as a survival player: the hit leaves the block and the
		// right click prints nothing.
		assertEquals("The block is 1; 0 items lie in the world\n", run("Steve hold 3", "Steve break", "Steve hold 1", "Steve right"));
		// Joining again writes a fresh state, so /gmcreative can run.
		run("join Steve", "Steve /gmcreative");
		// The menu now opens under the edited title, with &1 turned into §1.
		assertTrue(run("Steve right").startsWith("[Steve] opens \"§1Edited\"\n"));
		// A player who runs the reload gets the answer in chat instead of the console.
		assertEquals("[Steve] §aconfig.yml and menu.yml have been reloaded\n", run("Steve /screload"));
	}

	@Test
	void screloadWithoutTheNodeChangesNothing() {
		run("join Steve");
		assertEquals("[Steve] §cYou do not have permission to do this\n", run("Steve /screload"));
		// Without the node, the state that the join wrote stays false.
		assertEquals("false", config().getString("Player.Steve.creative"));
	}
}
