package com.garvavel.Nom;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;

/**
 * Registered only when hunger is set not to restore health: nom.use players regain none from it.
 */
public class RestoreListener implements Listener
{
    @EventHandler
    public void onRestore(EntityRegainHealthEvent event)
    {
        if(event.getEntity() instanceof Player && event.getRegainReason() == RegainReason.SATIATED
            && ((Player) event.getEntity()).hasPermission("nom.use"))
        {
            event.setCancelled(true);
        }
    }
}
