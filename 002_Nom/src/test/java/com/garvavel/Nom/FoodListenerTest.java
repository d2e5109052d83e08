/*
 * Checks eating against a config where bread restores nothing. Every click is a right click on a
 * block, which may be null, with food set equal to health, and each result reads "cancelled health
 * food hand".
 */
package com.garvavel.Nom;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class FoodListenerTest {
	Server server = new Server();
	Player player = new Player();
	ItemStack hand;

	@Before
	public void start() throws Exception {
		File config = new File("target/test-" + System.nanoTime() + "/Nom/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Food: {BREAD: {Health-to-Restore: 0, Hunger-to-Restore: 0}}".getBytes());
		server.load(getClass().getClassLoader(), config.getParentFile().getParentFile());
		player.setPermission("nom.use", true);
	}

	String eat(Block block, int health, Material type, int amount) {
		player.setHealth(health);
		player.setFoodLevel(health);
		player.setItemInHand(hand = new ItemStack(type, amount));
		return server.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block)) + " " + player.getHealth() + " " + player.getFoodLevel() + " " + player.getItemInHand();
	}

	@Test
	public void eatingCapsAt20AndAlwaysTakesEdibleFood() {
		// 18 plus 5 caps at 20 for both health and food.
		assertEquals("true 20 20 AIR x1", eat(null, 18, APPLE, 1));
		// Bread worth 0 and 0 is still eaten and the click cancelled.
		assertEquals("true 10 10 AIR x1", eat(null, 10, BREAD, 1));
		assertEquals("true 15 15 BOWL x1", eat(null, 10, MUSHROOM_SOUP, 1));
		eat(null, 10, APPLE, 2);
		assertSame(hand, player.getItemInHand());
	}

	@Test
	public void cakeIsBittenThenEaten() {
		Block cake = new Block(CAKE_BLOCK);
		cake.setData((byte) 6);
		// Cake at data 6 takes its last bite: health and food go from 10 to 15, the apple stays,
		// and the block becomes AIR with data 7.
		assertEquals("true 15 15 APPLE x1 AIR:7", eat(cake, 10, APPLE, 1) + " " + cake);
	}
}
