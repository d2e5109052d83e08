/*
 * Replaces right-click eating with config-driven restoring for players holding nom.use. onEat
 * handles a right-click on a cake block by advancing its bite count and removing it at the last
 * stage; otherwise it consumes one edible item from the hand. Both paths read amounts from the
 * Food.<material> config section, apply them through safeAdd, which caps at 20, then cancel the
 * event.
 */
package com.garvavel.Nom;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class FoodListener implements Listener {
	Plugin plugin;
	FileConfiguration config;
	
	public FoodListener(Nom instance) {
		plugin = instance;
		config = plugin.getConfig();
	}
	
	@EventHandler
	public void onEat(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		if(player.hasPermission("nom.use")) {
			Action[] eatActions = {Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK};
			// Only right clicks count; left clicks and physical actions pass through untouched.
			if(Arrays.asList(eatActions).contains(event.getAction())) {
				
				/*
				 * +--------------------------------------------------------------+
				 * |                       CAKE LISTENER                          |
				 * +--------------------------------------------------------------+
				 */
				if(event.getClickedBlock() != null && event.getClickedBlock().getType().equals(Material.CAKE_BLOCK)) {
					Block block = event.getClickedBlock();
					
					// The data value counts bites. It is raised before the check, so a cake at 6
					// becomes 7 and is removed on this same click.
					block.setData((byte) (block.getData() + 1));
					
					if(block.getData() == 7) {
						block.setType(Material.AIR);
					}
					
					// A missing key reads as 0, so nothing is restored.
					int healthToAdd = config.getInt("Food.CAKE.Health-to-Restore");
					int hungerToAdd = config.getInt("Food.CAKE.Hunger-to-Restore");

					player.setHealth(safeAdd(player, healthToAdd, true));
					player.setFoodLevel(safeAdd(player, hungerToAdd, false));
					// Cancelling keeps the server's own cake handling from also running.
					event.setCancelled(true);
				}
				
				/*
				 * +--------------------------------------------------------------+
				 * |                        FOOD LISTENER                         |
				 * +--------------------------------------------------------------+
				 */
				else {
					ItemStack hand = player.getItemInHand();
					if(hand.getType().isEdible()) {
						int healthToAdd = config.getInt("Food." + hand.getType().toString() + ".Health-to-Restore");
						int hungerToAdd = config.getInt("Food." + hand.getType().toString() + ".Hunger-to-Restore");

						player.setHealth(safeAdd(player, healthToAdd, true));
						player.setFoodLevel(safeAdd(player, hungerToAdd, false));
						
						// A stack of one is emptied outright, and mushroom soup leaves its bowl
						// behind.
						if(player.getItemInHand().getAmount() < 2) {
							if(hand.getType().equals(Material.MUSHROOM_SOUP)) {
								player.setItemInHand(new ItemStack(Material.BOWL));
							}
							else {
								player.setItemInHand(new ItemStack(Material.AIR));							
							}
						}
						else {
							hand.setAmount(hand.getAmount() - 1);
						}
						event.setCancelled(true);
					}
				}
			}
		}
	}
	
	/**
	 * Clamps only from above: health 17 plus 5 gives 20, while 17 plus 2 gives 19.
	 */
	private int safeAdd(Player player, int toAdd, boolean isHealth) {
		int currentValue;
		
		if(isHealth) {
			currentValue = player.getHealth();
		} else currentValue = player.getFoodLevel();
		
		if(currentValue + toAdd > 20) return 20;
		return currentValue + toAdd;
	}
}
