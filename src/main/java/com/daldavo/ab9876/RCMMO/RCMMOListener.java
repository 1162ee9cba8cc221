/*
 * Turns right-clicks into commands. For a right-click in the air or on a block, it rereads
 * config.yml and cancels the event when the hand is empty. Otherwise it compares the held item's
 * type id with ITEM1ID.ID through ITEM11ID.ID in order and makes the player run the CMDn.cmd of
 * the first match, so at most one command runs per click. The plugin reference is a static field
 * that the constructor sets and every instance shares.
 */
package com.daldavo.ab9876.RCMMO;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class RCMMOListener implements Listener {
	
	public static RCMMO plugin;
	public final HashMap<String, Integer> hashmap = new HashMap<String, Integer>();
	private RCMMO instance;
	public static RCMMOListener li;
	
	/**
	 * Sets the static plugin field, so the last listener constructed decides which plugin every
	 * instance reads from.
	 */
	public RCMMOListener(RCMMO main) {
		plugin = main;
	}
	
	
	public void loadConfiguration() {
		plugin.reloadConfig();
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		final Player player = e.getPlayer();
		// Left clicks and physical actions pass through untouched.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// This rereads config.yml from disk, so an edit of the file applies at the next click.
			loadConfiguration();
                        if(player.getItemInHand().getTypeId()==0) {
                            // If their hand is empty, cancel the interact
                                e.setCancelled(true);		

			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM1ID.ID")) {
				// The command runs with the player as sender, so the player's own permissions
				// decide whether it succeeds.
				player.performCommand(plugin.getConfig().getString("CMD1.cmd"));

				
			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM2ID.ID")) {
				// A missing ITEMnID.ID key with no default reads as 0 through getInt, and id 0 is
				// already caught by the empty-hand branch, so a pair without an item id never
				// fires.
				player.performCommand(plugin.getConfig().getString("CMD2.cmd"));
				
			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM3ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD3.cmd"));
			
			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM4ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD4.cmd"));

			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM5ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD5.cmd"));

			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM6ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD6.cmd"));

			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM7ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD7.cmd"));

			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM8ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD8.cmd"));

			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM9ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD9.cmd"));

			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM10ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD10.cmd"));
			
			} else if(player.getItemInHand().getTypeId()==plugin.getConfig().getInt("ITEM11ID.ID")) {
				player.performCommand(plugin.getConfig().getString("CMD11.cmd"));

			}
			loadConfiguration();
		}

	}
}
