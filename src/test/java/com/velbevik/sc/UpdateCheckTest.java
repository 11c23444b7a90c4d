/*
 * Checks the update notice that a join triggers. A local HTTP server answers a version at the URL
 * given in the sc.update-url property, and the test compares the chat line and the plug-in's log
 * lines that follow.
 */
package com.velbevik.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateServer;

class UpdateCheckTest extends HostRun {
	private HttpServer answering(String version) throws Exception {
		// Port 0 lets the system pick a free port, which the property then names.
		HttpServer api = UpdateServer.start(0, "77475=" + version);
		System.setProperty("sc.update-url", "http://127.0.0.1:" + api.getAddress().getPort() + "/legacy/update.php?resource=");
		return api;
	}

	@Test
	void joinTellsWhetherSpigotHasANewerVersion() throws Exception {
		// Each pair holds a version for the server to answer and the line the player should then
		// see.
		String[][] answers = {{"1.0", "§eThere is not a new update available. §3(Creative)n"}, {"1.1", "§cThere is a new update available. §3(Creative)"}};
		// This first join has no server behind the URL, and its output is thrown away by the next
		// run.
		run("join Steve", "perm Steve sc.updates");
		for (String[] answer : answers) {
			HttpServer api = answering(answer[0]);
			run("join Steve");
			// The check runs as a scheduled task, so the test waits for it before stopping the
			// server and reading the output.
			Bukkit.getScheduler().waitForTasks();
			api.stop(0);
			assertEquals("[Steve] §6Updater -> " + answer[1] + "\n", run());
		}
	}

	@Test
	void noMessageWithoutTheNodeAndOneLogLineWithoutTheServer() throws Exception {
		List<String> log = new ArrayList<>();
		host.plugin.getLogger().addHandler(new StreamHandler() {
			@Override
			public synchronized void publish(LogRecord record) {
				log.add(record.getMessage());
			}
		});
		HttpServer api = answering("1.1");
		// Alex lacks sc.updates, so its join prints no notice even though a server answers.
		run("join Alex");
		Bukkit.getScheduler().waitForTasks();
		api.stop(0);
		// Steve joins twice after the server has stopped: no chat line follows, and only one log
		// line is expected in all.
		run("join Steve", "perm Steve sc.updates", "join Steve");
		Bukkit.getScheduler().waitForTasks();
		assertEquals("", run());
		assertEquals(1, log.size(), log.toString());
	}
}
