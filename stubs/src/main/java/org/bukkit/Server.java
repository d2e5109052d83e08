// Stand-in for a Minecraft server: runs one plug-in for one player from console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.logging.Logger;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface with no load or fire; this class loads one plug-in and applies
 * event results itself.
 */
public class Server {
	PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }
	public Logger getLogger() { return Logger.getLogger("Minecraft"); }

	/**
	 * Reads plugin.yml from the loader, builds the main class through its no-argument constructor
	 * and calls onEnable at once, with none of Bukkit's description checks or dependency handling.
	 */
	public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Runs every handler, then applies only a food-level change or a health regain, capped at
	 * getMaxHealth so 18 plus 5 gives 20. A click gets no default item or block use. Returns true
	 * when the event was cancelled.
	 */
	public boolean fire(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) return true;
		if (event instanceof FoodLevelChangeEvent) {
			FoodLevelChangeEvent change = (FoodLevelChangeEvent) event;
			change.getEntity().setFoodLevel(change.getFoodLevel());
		} else if (event instanceof EntityRegainHealthEvent) {
			Player player = ((EntityRegainHealthEvent) event).getEntity();
			player.setHealth(Math.min(player.getMaxHealth(), player.getHealth() + ((EntityRegainHealthEvent) event).getAmount()));
		}
		return false;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		// args[0] is the jar or class folder holding plugin.yml; the loader's parent is this
		// class's loader, so the plug-in sees the same stub classes.
		ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
		JavaPlugin plugin = server.load(loader, new File("plugins"));
		Player player = new Player();
		player.setPermission("nom.use", true);
		Block block = new Block(Material.AIR);
		Event event = new Event();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null; ) {
			String[] word = line.trim().split("\\s+");
			try {
				switch (word[0]) {
					case "hold": player.setItemInHand(new ItemStack(Material.valueOf(word[1]), Integer.parseInt(word[2]))); break;
					case "health": player.setHealth(Integer.parseInt(word[1])); break;
					case "food": player.setFoodLevel(Integer.parseInt(word[1])); break;
					case "perm": player.setPermission("nom.use", word[1].equals("on")); break;
					case "block": block = new Block(Material.valueOf(word[1])); break;
					case "click":
						Action action = Action.valueOf(word[1]);
						// Only *_BLOCK actions pass the current block; air clicks get null.
						server.fire(event = new PlayerInteractEvent(player, action, action.name().endsWith("_BLOCK") ? block : null));
						break;
					case "hunger": server.fire(event = new FoodLevelChangeEvent(player, Integer.parseInt(word[1]))); break;
					case "regen": server.fire(event = new EntityRegainHealthEvent(player, Integer.parseInt(word[1]), RegainReason.valueOf(word[2]))); break;
					default: throw new IllegalArgumentException("unknown command");
				}
				// event keeps the last fired event, or a plain Event before any, so commands that
				// fire nothing repeat that flag.
				System.out.println(player + ", block " + block + ", cancelled " + event.isCancelled());
			} catch (RuntimeException e) {
				System.out.println("cannot read '" + line + "': " + e);
			}
		}
		// onDisable runs only once the input ends.
		plugin.onDisable();
	}
}
