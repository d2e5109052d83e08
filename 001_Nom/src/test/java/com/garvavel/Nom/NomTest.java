/*
 * Drives the Nom plug-in through the stub server. Each test starts from a fresh folder, optionally
 * writes a config.yml into it, loads the plug-in, then fires click, hunger or regain events and
 * checks the outcome. eat() packs the cancel flag, health, food and held item into one string, so
 * each expected value reads as "cancelled health food hand". The expectations cover default config
 * being written, edited values being kept, food and cake restoring health and hunger, and satiated
 * regain being stopped.
 */
package com.garvavel.Nom;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class NomTest
{
    Server server = new Server();
    Player player = new Player();
    ItemStack hand;
    /**
     * A nanoTime-named folder per test instance keeps one test's config from leaking into another.
     */
    File config = new File("target/test-" + System.nanoTime() + "/Nom/config.yml");

    Nom start(String yaml) throws Exception
    {
        config.getParentFile().mkdirs();
        // A null yaml leaves no file in the fresh folder, so the plug-in starts from its defaults.
        if(yaml != null) Files.write(config.toPath(), yaml.getBytes());
        player.setPermission("nom.use", true);
        // The plugins folder passed is the grandparent, test-N; load appends the name from
        // plugin.yml, which has to be Nom for the plug-in to use this config path.
        return (Nom) server.load(getClass().getClassLoader(), config.getParentFile().getParentFile());
    }

    String eat(Action action, Block block, int health, int food, Material type, int amount)
    {
        player.setHealth(health);
        player.setFoodLevel(food);
        player.setItemInHand(hand = new ItemStack(type, amount));
        // The leading true means a listener cancelled the click.
        return server.fire(new PlayerInteractEvent(player, action, block)) + " " + player.getHealth() + " " + player.getFoodLevel() + " " + player.getItemInHand();
    }

    @Test
    public void enableWritesDefaultsAndLogs() throws Exception
    {
        StringBuilder log = new StringBuilder();
        // The filter always returns true, so records are still published while their messages are
        // collected.
        server.getLogger().setFilter(record -> log.append(record.getMessage()) != null);
        start(null).onDisable();
        assertEquals("Nom version 1.0 has been enabled!Nom version 1.0 has been disabled!", log.toString());
        String yaml = new String(Files.readAllBytes(config.toPath()));
        // The written defaults give APPLE and CAKE 5 and 5 each, and the text just before Food
        // ends in Level: 20.
        assertTrue(yaml.contains("Level: 20}\nFood:\n  APPLE: {Health-to-Restore: 5, Hunger-to-Restore: 5}") && yaml.contains("CAKE: {Health-to-Restore: 5, Hunger-to-Restore: 5}"));
    }

    @Test
    public void editedConfigIsReadAndKept() throws Exception
    {
        start("{Toggle: {Hunger-restores-Health: true, Hunger-goes-down: true}, Food: {APPLE: {Health-to-Restore: 2}, BREAD: {Health-to-Restore: 0, Hunger-to-Restore: 0}}}");
        // Apple restores its configured 2 health (10 to 12) and the default 5 hunger (10 to 15);
        // the single apple is used up, leaving AIR x1.
        assertEquals("true 12 15 AIR x1", eat(RIGHT_CLICK_AIR, null, 10, 10, APPLE, 1));
        // Bread set to 0 and 0 changes nothing, so the click is not cancelled and the bread stays.
        assertEquals("false 10 10 BREAD x1", eat(RIGHT_CLICK_AIR, null, 10, 10, BREAD, 1));
        // With both toggles on, neither a hunger change nor a satiated regain is cancelled.
        assertFalse(server.fire(new FoodLevelChangeEvent(player, 3)) || server.fire(new EntityRegainHealthEvent(player, 1, SATIATED)));
        // Saving adds the missing Hunger-to-Restore default to the edited APPLE entry and keeps
        // its 2.
        assertTrue(new String(Files.readAllBytes(config.toPath())).contains("APPLE: {Health-to-Restore: 2, Hunger-to-Restore: 5}"));
    }

    @Test
    public void rightClickEatsHeldFoodThatChangesSomething() throws Exception
    {
        start(null);
        // Health 10 plus 5 gives 15; food 18 plus 5 is capped at 20; one of the two apples is
        // used.
        assertEquals("true 15 20 APPLE x1", eat(RIGHT_CLICK_AIR, null, 10, 18, APPLE, 2));
        // The held stack is decremented in place rather than replaced.
        assertSame(hand, player.getItemInHand());
        // A block click eats the held apple too; health 18 plus 5 caps at 20.
        assertEquals("true 20 15 AIR x1", eat(RIGHT_CLICK_BLOCK, new Block(STONE), 18, 10, APPLE, 1));
        assertEquals("true 15 15 BOWL x1", eat(RIGHT_CLICK_AIR, null, 10, 10, MUSHROOM_SOUP, 1));
        // At full health and food the apple would change nothing, so it is not eaten.
        assertEquals("false 20 20 APPLE x1", eat(RIGHT_CLICK_AIR, null, 20, 20, APPLE, 1));
        // Non-food, a left click and a player without nom.use all leave everything unchanged.
        assertEquals("false 10 10 STONE x1", eat(RIGHT_CLICK_AIR, null, 10, 10, STONE, 1));
        assertEquals("false 10 10 APPLE x1", eat(LEFT_CLICK_AIR, null, 10, 10, APPLE, 1));
        player.setPermission("nom.use", false);
        assertEquals("false 10 10 APPLE x1", eat(RIGHT_CLICK_AIR, null, 10, 10, APPLE, 1));
    }

    @Test
    public void rightClickBitesCakeUntilGone() throws Exception
    {
        start(null);
        Block cake = new Block(CAKE_BLOCK);
        cake.setData((byte) 5);
        // At cake data 5 the click bites the cake instead of the held apple and raises the data to
        // 6.
        assertEquals("true 15 15 APPLE x1 CAKE_BLOCK:6", eat(RIGHT_CLICK_BLOCK, cake, 10, 10, APPLE, 1) + " " + cake);
        eat(RIGHT_CLICK_BLOCK, cake, 10, 10, APPLE, 1);
        // A bite at data 6 removes the cake.
        assertEquals(AIR, cake.getType());
    }

    @Test
    public void hungerIsHeldAtTheSetLevel() throws Exception
    {
        start("Toggle: {Permenant-Hunger-Level: 10}");
        player.setSaturation(1);
        // The drop to 3 is cancelled, food is held at 10, and saturation goes from 1 to 5.
        assertTrue(server.fire(new FoodLevelChangeEvent(player, 3)));
        assertTrue(player.toString().contains("food 10, saturation 5.0"));
    }

    @Test
    public void onlySatiatedRegainIsStopped() throws Exception
    {
        start(null);
        player.setHealth(10);
        assertTrue(server.fire(new EntityRegainHealthEvent(player, 1, SATIATED)));
        assertFalse(server.fire(new EntityRegainHealthEvent(player, 1, MAGIC)));
        // Magic regain is not stopped, and the server adds 1, giving 11.
        assertEquals(11, player.getHealth());
    }
}
