/*
 * Freezes the hunger bar for players with nom.use. Each food level change is cancelled, and the
 * level is set to Toggle.Permenant-Hunger-Level with saturation 5. Nom registers this listener
 * only when Toggle.Hunger-goes-down is false.
 */
package com.garvavel.Nom;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.plugin.Plugin;

public class HungerFallListener implements Listener
{
    Plugin plugin;
    FileConfiguration config;
    public HungerFallListener(Nom instance)
    {
        plugin = instance;
        config = plugin.getConfig();
    }

    @EventHandler
    public void onHungerFall(FoodLevelChangeEvent event)
    {
        Player player = (Player) event.getEntity();
        if(player.hasPermission("nom.use"))
        {
            event.setCancelled(true);
            player.setFoodLevel(config.getInt("Toggle.Permenant-Hunger-Level"));
            player.setSaturation(5f);
        }
    }
}
