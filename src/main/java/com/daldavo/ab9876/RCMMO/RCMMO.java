/*
 * Runs a Bukkit plugin that maps held items to commands. On enable it logs a start message, writes
 * config.yml with eleven CMDn.cmd and ITEMnID.ID pairs when the file is absent from the data
 * folder, registers the interact listener through the server's plugin manager, and saves the
 * config. The /rcmmo command, gated by the rcmmo.help permission, prints help or rereads
 * config.yml. On disable it logs a stop message and saves the config.
 */
package com.daldavo.ab9876.RCMMO;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RCMMO extends JavaPlugin {
	
	/**
	 * Built at field initialisation with this plugin; its constructor stores the plugin in a
	 * static field, and the listener reads the config through that field.
	 */
	public final RCMMOListener playerListener = new RCMMOListener(this);
	public PluginManager pm;
	public final Logger logger = Logger.getLogger("Minecraft");
	public final RCMMOLogger ConfigLogger = new RCMMOLogger(this);
	public static RCMMO plugin;
	public static RCMMOListener li;	
	
	@Override
	public void onEnable() {
	
		ConfigLogger.enabled(true);
		
		boolean active = true;
		

		
		// Make config.yml if not present
		{
		// Existence is checked on disk, so defaults are written only on the first run or after the
		// file is deleted, and edits to an existing file are kept.
		File configFile = new File(this.getDataFolder() + File.separator + "config.yml");
		getConfig();
		
		if(!configFile.exists())
			{
			this.getLogger().info("Generating the config.yml...");
					
			// Each pair shares its number n. The listener tests the pairs from 1 to 11 and stops
			// at the first id match, so with these defaults every id is equal and only CMD1 ever
			// runs.
			getConfig().addDefault("CMD1.cmd", "mcmmo");
			getConfig().addDefault("ITEM1ID.ID", 406);
					
			getConfig().addDefault("CMD2.cmd", "mcmmo");
			getConfig().addDefault("ITEM2ID.ID", 406);
			
			getConfig().addDefault("CMD3.cmd", "mcmmo");
			getConfig().addDefault("ITEM3ID.ID", 406);
			
			getConfig().addDefault("CMD4.cmd", "mcmmo");
			getConfig().addDefault("ITEM4ID.ID", 406);
			
			getConfig().addDefault("CMD5.cmd", "mcmmo");
			getConfig().addDefault("ITEM5ID.ID", 406);
			
			getConfig().addDefault("CMD6.cmd", "mcmmo");
			getConfig().addDefault("ITEM6ID.ID", 406);
			
			getConfig().addDefault("CMD7.cmd", "mcmmo");
			getConfig().addDefault("ITEM7ID.ID", 406);
			
			getConfig().addDefault("CMD8.cmd", "mcmmo");
			getConfig().addDefault("ITEM8ID.ID", 406);
			
			getConfig().addDefault("CMD9.cmd", "mcmmo");
			getConfig().addDefault("ITEM9ID.ID", 406);
			
			getConfig().addDefault("CMD10.cmd", "mcmmo");
			getConfig().addDefault("ITEM10ID.ID", 406);
			
			getConfig().addDefault("CMD11.cmd", "mcmmo");
			getConfig().addDefault("ITEM11ID.ID", 406);
			
			// copyDefaults makes saveConfig write these values into the file instead of keeping
			// them only as fallbacks.
			getConfig().options().copyDefaults(true);
			saveConfig();
			}
		}
		
		// Get the server's plugin manager
		{
		pm = getServer().getPluginManager();
		}

		
		if (active == true)
			{
			// Listeners
			pm.registerEvents(playerListener, this);
			} 
		
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}
	
	@Override
	public void onDisable() {
		ConfigLogger.enabled(false);
		saveConfig();
	}
	
	/**
	 * Every subcommand needs rcmmo.help. No arguments prints the help, a single "reload" rereads
	 * the file, and two or more arguments return false so Bukkit shows the usage. Example: "/rcmmo
	 * foo" has one argument that is not reload, so it skips the length check and gets "Unknown
	 * command."
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("rcmmo")) {
			if(sender.hasPermission("rcmmo.help")) {
				if ( args.length == 0 )
				{
					sender.sendMessage(ChatColor.GOLD + "RcMMO by devuser help:");
					sender.sendMessage(ChatColor.AQUA + "/rcmmo reload - reloads the config.yml");
					sender.sendMessage(ChatColor.AQUA + "More coming soon!");
					return true;
				}
				if ( args.length == 1 )
				{
					if (args[0].equalsIgnoreCase("reload")) {
						reloadConfig();
						sender.sendMessage("Reloaded config.yml");
						return true;
					}
				}
				if ( args.length >1 ) {
					sender.sendMessage("Too many arguments.");
					return false;
				}
				sender.sendMessage("Unknown command.");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			}
		}
		return true;
	}
}
