// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Holds only a type and an amount, with no damage value or item meta.
 */
public class ItemStack {
	Material type;
	int amount;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Prints as TYPE xN, not Bukkit's ItemStack{TYPE x N}; the tests compare this text.
	 */
	public String toString() { return type + " x" + amount; }
}
