/*
 * Plugin entry point. On enable it writes the default config values and always registers the food
 * listener. The restore and hunger listeners are registered only when their toggles are off.
 * Enable and disable are logged with the plugin name and version.
 */
package com.garvavel.Nom;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Nom extends JavaPlugin
{
    Server serv;
    PluginDescriptionFile pdf;
    FileConfiguration config;
    public void onEnable()
    {
        serv = this.getServer();
        pdf = this.getDescription();
        config = this.getConfig();
        // Runs before the toggle reads below, so on a first run they see the defaults.
        makeConfig();
        serv.getPluginManager().registerEvents(new FoodListener(this), this);
        if(!config.getBoolean("Toggle.Hunger-restores-Health"))
        {
            serv.getPluginManager().registerEvents(new RestoreListener(), this);
        }
        if(!config.getBoolean("Toggle.Hunger-goes-down"))
        {
            serv.getPluginManager().registerEvents(new HungerFallListener(this), this);
        }
        logAction("been enabled");
    }

    public void onDisable()
    {
        logAction("been disabled");
    }
    private void makeConfig()
    {
        config.addDefault("Toggle.Hunger-restores-Health", false);
        config.addDefault("Toggle.Hunger-goes-down", false);
        config.addDefault("Toggle.Permenant-Hunger-Level", 20);
        // Each edible material gets an entry of 5 health and 5 hunger, keyed by its enum name,
        // which is the name FoodListener builds its keys from.
        for(Material food: Material.values())
        {
            if(food.isEdible())
            {
                config.addDefault("Food." + food.toString() + ".Health-to-Restore", 5);
                config.addDefault("Food." + food.toString() + ".Hunger-to-Restore", 5);
            }
        }
        // FoodListener uses CAKE for clicked cake blocks, so that key gets defaults too.
        config.addDefault("Food.CAKE.Health-to-Restore", 5);
        config.addDefault("Food.CAKE.Hunger-to-Restore", 5);
        // copyDefaults adds any missing keys to the config, so saveConfig writes them out and
        // keeps values already set.
        config.options().copyDefaults(true);
        saveConfig();
    }
    private void logAction(String action)
    {
        serv.getLogger().info(getName() + " version " + pdf.getVersion() + " has " + action + "!");
    }
}
