// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	Player entity;
	int foodLevel;

	public FoodLevelChangeEvent(Player entity, int foodLevel) {
		this.entity = entity;
		this.foodLevel = foodLevel;
	}

	public Player getEntity() { return entity; }
	/**
	 * There is no setter, unlike Bukkit's setFoodLevel, so a listener can only cancel the change,
	 * not alter it.
	 */
	public int getFoodLevel() { return foodLevel; }
}
