/*
 * Drives the plug-in through the console Server, feeding it typed lines and checking three things:
 * what reaches standard output, the log captured from standard error, and config.yml in a
 * temporary plugins folder. The server is built lazily on the first type call, so a test can write
 * config.yml before the plug-in is enabled. Setting server to null forces a fresh load and enable
 * on the next call.
 */
package com.daldavo.ab9876.RCMMO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RCMMOTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private Path config;
	private Server server;

	@Before
	public void capture() throws Exception {
		// Player messages are printed to stdout, so out holds everything a type call produced;
		// UTF-8 keeps the ChatColor prefixes comparable with the expected strings.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setErr(new PrintStream(log));
		// ConsoleHandler writes to System.err as it is when the handler is built, so it must be
		// added after setErr for log records to land in log.
		Logger.getLogger("").addHandler(new ConsoleHandler());
		config = folder.newFolder("RCMMO").toPath().resolve("config.yml");
	}

	/**
	 * Resets out before the lines, so the result holds only their output; with no lines it only
	 * builds and enables the server.
	 */
	private String type(String... lines) throws Exception {
		if (server == null) {
			server = new Server(folder.getRoot());
		}
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enable() throws Exception {
		type();
		assertTrue(log.toString().contains("RCMMO v1.0 is now enabled by devuser") && log.toString().contains("Generating the config.yml..."));
		for (int n = 1; n <= 11; n++) {
			assertTrue(new String(Files.readAllBytes(config)).contains("CMD" + n + ":\n  cmd: mcmmo\nITEM" + n + "ID:\n  ID: 406\n"));
		}
		// After a fresh enable the file must hold just this key in block style, so defaults are
		// not written back once config.yml exists.
		Files.write(config, "ITEM1ID: {ID: 5}".getBytes());
		server = null;
		type();
		assertEquals("ITEM1ID:\n  ID: 5\n", new String(Files.readAllBytes(config)));
	}

	@Test
	public void disable() throws Exception {
		type();
		// Deleted first, so the check proves onDisable writes config.yml again.
		Files.delete(config);
		server.plugin.onDisable();
		assertTrue(Files.exists(config) && log.toString().contains("RCMMO v1.0 is now disabled by devuser"));
	}

	@Test
	public void help() throws Exception {
		assertEquals(ChatColor.GOLD + "RcMMO by devuser help:\n" + ChatColor.AQUA + "/rcmmo reload - reloads the config.yml\n"
				+ ChatColor.AQUA + "More coming soon!\n", type("op", "/rcmmo"));
	}

	@Test
	public void reload() throws Exception {
		type("op");
		Files.write(config, "ITEM2ID: {ID: 276}".getBytes());
		assertEquals("Reloaded config.yml\n", type("/rcmmo reload"));
		assertEquals(276, server.plugin.getConfig().getInt("ITEM2ID.ID"));
		// An edit of the file outlives a click before the reload.
		Files.write(config, "{ITEM2ID: {ID: 277}, CMD2: {cmd: rcmmo}}".getBytes());
		type("hold 1", "right", "/rcmmo reload");
		assertTrue(type("hold 277", "right").contains("RcMMO by devuser help:"));
	}

	@Test
	public void itemCommand() throws Exception {
		Files.write(config, "{ITEM2ID: {ID: 7}, CMD2: {cmd: rcmmo x}, ITEM3ID: {ID: 6}, CMD3: {cmd: rcmmo}, ITEM4ID: {ID: 7}, CMD4: {cmd: rcmmo a b}}".getBytes());
		// Items 2 and 4 both use id 7, yet only the output of CMD2's rcmmo x is expected, not
		// CMD4's too-many-arguments text.
		assertEquals("Unknown command.\n", type("op", "hold 7", "right"));
		assertTrue(type("hold 6", "right block").contains("RcMMO by devuser help:"));
	}

	@Test
	public void emptyHand() throws Exception {
		// Id 0 is an empty hand; the right click there must be cancelled.
		assertEquals("Interaction cancelled\n", type("hold 0", "right"));
	}

	@Test
	public void mistakes() throws Exception {
		// Not op yet, so the permission check fails.
		assertEquals(ChatColor.RED + "You do not have permission to use this command\n", type("/rcmmo"));
		assertEquals("Too many arguments.\n/rcmmo [reload]\n", type("op", "/rcmmo a b"));
		assertEquals("Unknown command.\n", type("/rcmmo foo"));
		// Left clicks and items with no configured command print nothing.
		assertEquals("", type("hold 406", "left", "hold 1", "right"));
	}
}
