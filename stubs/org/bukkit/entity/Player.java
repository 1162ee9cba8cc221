// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final Server server;
	private boolean op;
	private ItemStack item = new ItemStack(0);

	public Player(Server server) {
		this.server = server;
	}

	/**
	 * Any permission is granted exactly when op, whatever its name.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public ItemStack getItemInHand() {
		return item;
	}

	public void setItemInHand(ItemStack item) {
		this.item = item;
	}

	public boolean performCommand(String line) {
		Logger.getLogger("Minecraft").info("Player issued server command: /" + line);
		return server.dispatchCommand(this, line);
	}
}
