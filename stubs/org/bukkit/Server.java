// Stand-in for the Bukkit server: a console server for one player that loads the plug-in plugin.yml names.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, which is an interface, this is a class that builds one player and one
 * plug-in and reads console lines through type.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Map<String, String>> commands;
	private final Player player = new Player(this);
	public final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, name, new File(pluginsFolder, name));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null && !line.equals("stop"); line = console.readLine()) {
			server.type(line);
		}
		server.plugin.onDisable();
	}

	public void type(String line) throws Exception {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			player.performCommand(line.substring(1));
		} else if (words[0].equals("hold")) {
			player.setItemInHand(new ItemStack(Integer.parseInt(words[1])));
		} else if (line.equals("op") || line.equals("deop")) {
			player.setOp(line.equals("op"));
		} else if (words[0].equals("right") || words[0].equals("left")) {
			PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(words[0].toUpperCase() + "_CLICK_" + (words.length > 1 ? "BLOCK" : "AIR")));
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				System.out.println("Interaction cancelled");
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		if (!commands.containsKey(name)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// Aliases in plugin.yml are not looked up and the command's permission is not checked,
		// unlike Bukkit.
		if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(commands.get(name).get("usage").replace("<command>", words[0]));
		}
		return true;
	}
}
