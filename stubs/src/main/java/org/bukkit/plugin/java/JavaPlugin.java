// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	Server server;
	PluginDescriptionFile description;
	File configFile;
	FileConfiguration config;

	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public String getName() { return description.getName(); }

	/**
	 * Loaded lazily from the data folder only; unlike Bukkit, defaults from a config.yml inside
	 * the plugin jar are not applied.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			if (configFile.exists()) config.load(configFile);
		}
		return config;
	}

	/**
	 * A write failure throws UncheckedIOException here, where Bukkit logs it instead.
	 */
	public void saveConfig() { getConfig().save(configFile); }

	public abstract void onEnable();
	public abstract void onDisable();
}
