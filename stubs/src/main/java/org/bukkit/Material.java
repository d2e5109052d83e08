// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Holds only seven of the many materials Bukkit defines.
	 */
	AIR, STONE, BOWL, CAKE_BLOCK, APPLE, BREAD, MUSHROOM_SOUP;

	public boolean isEdible() { return this == APPLE || this == BREAD || this == MUSHROOM_SOUP; }
}
