package com.velbevik.sc;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/** Runs the plug-in in the stand-in host, as `mvn exec:java` does, and catches what it prints; a stack trace fails the test. */
abstract class HostRun {
	@TempDir
	File plugins;
	Host host;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	private final PrintStream errorConsole = System.err;

	@BeforeEach
	void start() throws Exception {
		// Every test starts from this unreachable address. UpdateCheckTest points it at its own
		// server for each check.
		System.setProperty("sc.update-url", "http://127.0.0.1:1/legacy/update.php?resource="); // nothing listens there
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setErr(new PrintStream(err, true, "UTF-8"));
		host = new Host(plugins, true);
		// Drops the start banner. Only restart leaves it for the next run.
		out.reset();
	}

	@AfterEach
	void restoreConsole() throws Exception {
		System.setOut(console);
		System.setErr(errorConsole);
		// A tab followed by "at " marks a stack-trace frame. Any such line on stderr fails the
		// test, including traces printed for a failing command.
		assertFalse(err.toString("UTF-8").contains("\tat "), err.toString("UTF-8"));
	}

	/** Starts the server again with this config.yml in the data folder; the next run answers its banner too. */
	void restart(String configYml, boolean placeholderApi) throws Exception {
		// Replaces the whole file before the new start reads it.
		Files.write(new File(plugins, "SC/config.yml").toPath(), configYml.getBytes(StandardCharsets.UTF_8));
		out.reset();
		// host.plugin is a new plug-in instance after this, so config() answers for the restarted
		// one.
		host = new Host(plugins, placeholderApi);
	}

	/** Runs the lines and answers what was printed since the last call. */
	String run(String... lines) {
		for (String line : lines) {
			host.run(line);
		}
		// Decoded as UTF-8 to match the PrintStream, so § survives.
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	Player player(String name) {
		return host.player(name);
	}

	FileConfiguration config() {
		return host.plugin.getConfig();
	}

	/** The item in slot 2 of the open menu, which tells its page apart. */
	String page(String name) {
		// String.valueOf prints "null" for an empty slot instead of throwing.
		return String.valueOf(player(name).getOpenInventory().getItem(2));
	}
}
