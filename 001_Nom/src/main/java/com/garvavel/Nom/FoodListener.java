/*
 * Replaces normal eating for players with the nom.use permission. A right click with an edible
 * item in hand, or on a cake block, restores health and hunger by amounts read from the plugin
 * config. The code then takes away one item or one cake slice itself and cancels the event. Each
 * food's amounts come from keys under Food.<material name>, with CAKE used for cake blocks.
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

public class FoodListener implements Listener
{
    Plugin plugin;
    FileConfiguration config;

    public FoodListener(Nom instance)
    {
        this.plugin = instance;
        // Amounts are looked up in this config on every event rather than being stored in the
        // listener.
        this.config = plugin.getConfig();
    }

    @EventHandler
    public void onEat(PlayerInteractEvent event)
    {
        Player player = event.getPlayer();
        if(player.hasPermission("nom.use"))
        {
            Action[] eatActions =  new Action[] {Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK};
            // Only right clicks count as eating, whether in the air or on a block.
            if(Arrays.asList(eatActions).contains(event.getAction()))
            {
                // A clicked cake block wins over whatever item is held.
                String foodKey = "";
                if(event.getClickedBlock() != null && event.getClickedBlock().getType().equals(Material.CAKE_BLOCK))
                {
                    foodKey = "CAKE";
                }else
                {
                    // With no cake clicked and nothing edible in hand, the event is left alone for
                    // the server to handle.
                    if(player.getItemInHand().getType().isEdible())
                        {
                            foodKey = player.getItemInHand().getType().name();
                        }else
                        {
                            return;
                        }
                }
                int healthToAdd = config.getInt("Food." + foodKey + ".Health-to-Restore");
                int hungerToAdd = config.getInt("Food." + foodKey + ".Hunger-to-Restore");
                // A food whose two values are both zero is left to normal eating.
                if(hungerToAdd == 0 && healthToAdd == 0) return;
                // Nothing is applied when the food would change nothing: the player is at full
                // health and it gives no hunger, the food level is already 20 and it gives no
                // health, or both bars are full. For example, at max health a food with
                // Hunger-to-Restore 3 still goes through.
                if(player.getHealth() == player.getMaxHealth() && hungerToAdd == 0
                    || player.getFoodLevel() == 20 && healthToAdd == 0
                    || player.getHealth() == player.getMaxHealth() && player.getFoodLevel() == 20)
                {
                    return;
                }
                // Health is capped at max. For example, 18 health plus 5 is 23, which is above 20,
                // so health is set to 20.
                player.setHealth(healthToAdd + player.getHealth() > player.getMaxHealth() ? player.getMaxHealth() : player.getHealth() + healthToAdd);
                // Food level is capped at 20. For example, 17 plus 5 gives 22, which becomes 20.
                player.setFoodLevel(hungerToAdd + player.getFoodLevel() > 20 ? 20 : player.getFoodLevel() + hungerToAdd);
                if(foodKey == "CAKE")
                {
                    // The cake's data value counts eaten slices; the block goes once the last slice is eaten
                    Block block = event.getClickedBlock();
                    block.setData((byte) (block.getData() + 1));
                    if(block.getData() == 7)
                    {
                        block.setType(Material.AIR);
                    }
                }else
                {
                    ItemStack hand = player.getItemInHand();
                    // A stack of one is replaced outright, and mushroom soup leaves a bowl behind
                    // as normal eating does.
                    if(player.getItemInHand().getAmount() < 2)
                    {
                        if(hand.getType().equals(Material.MUSHROOM_SOUP))
                        {
                            player.setItemInHand(new  ItemStack(Material.BOWL));
                        }else
                        {
                            player.setItemInHand(new ItemStack(Material.AIR));
                        }
                    }else
                    {
                        // Larger stacks just lose one item.
                        hand.setAmount(hand.getAmount() - 1);
                    }
                }
                // Cancelling keeps the server from also applying its own eating or cake bite on
                // top of the amounts set above.
                event.setCancelled(true);
            }
        }
    }
}
