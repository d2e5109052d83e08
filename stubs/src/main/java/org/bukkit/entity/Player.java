// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player {
	int health = 20;
	int foodLevel = 20;
	float saturation = 5;
	ItemStack itemInHand = new ItemStack(Material.AIR);
	Set<String> permissions = new HashSet<>();

	public int getHealth() { return health; }
	/**
	 * Takes any value, where Bukkit throws IllegalArgumentException for health below zero or above
	 * the maximum.
	 */
	public void setHealth(int health) { this.health = health; }
	/**
	 * Fixed at 20 here; in Bukkit the maximum can be changed.
	 */
	public int getMaxHealth() { return 20; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setSaturation(float saturation) { this.saturation = saturation; }
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }
	/**
	 * Only names set through setPermission count, with no operator or plugin.yml defaults as in
	 * Bukkit.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }

	public void setPermission(String name, boolean value) {
		if (value) permissions.add(name);
		else permissions.remove(name);
	}

	public String toString() {
		return "health " + health + "/" + getMaxHealth() + ", food " + foodLevel + ", saturation " + saturation
				+ ", hand " + itemInHand + ", nom.use " + hasPermission("nom.use");
	}
}
