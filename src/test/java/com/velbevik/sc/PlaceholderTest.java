/*
 * Checks the %sc_gamemode% placeholder: its answer in each mode, its answers with no stored state
 * or with the API switched off in config, and that it stays unfilled when PlaceHolders is false or
 * PlaceholderAPI is absent.
 */
package com.velbevik.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlaceholderTest extends HostRun {
	@Test
	void gamemodeAnswersThePlayersMode() {
		run("join Steve", "perm Steve sc.creative");
		assertEquals("§7Survival\n", run("Steve papi %sc_gamemode%"));
		run("Steve /gmcreative");
		assertEquals("§aCreative\n", run("Steve papi %sc_gamemode%"));
	}

	@Test
	void gamemodeAnswersAnErrorWithoutAStateAndNothingWhileDisabled() {
		run("join Steve", "/screload");
		// The reload drops Steve's stored state, so the placeholder answers an error.
		assertEquals("§cError\n", run("Steve papi %sc_gamemode%"));
		config().set("API.creative.enabled", false);
		// Switching the API off in the live config changes the answer at once, with no reload.
		assertEquals("§cAPI no enabled\n", run("Steve papi %sc_gamemode%"));
	}

	@Test
	void nothingIsRegisteredWithPlaceHoldersFalseOrWithoutPlaceholderAPI() throws Exception {
		restart("PlaceHolders: false\n", true);
		run("join Steve");
		// An unregistered placeholder comes back unchanged.
		assertEquals("%sc_gamemode%\n", run("Steve papi %sc_gamemode%"));
		restart("PlaceHolders: true\n", false);
		run("join Steve");
		assertEquals("%sc_gamemode%\n", run("Steve papi %sc_gamemode%"));
	}
}
