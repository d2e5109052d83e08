// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event {
	/**
	 * Only three of Bukkit's regain reasons exist here.
	 */
	public enum RegainReason { SATIATED, REGEN, MAGIC }

	/**
	 * Typed Player, where Bukkit's getEntity gives any Entity, so an instanceof Player check
	 * passes for every non-null entity.
	 */
	Player entity;
	int amount;
	RegainReason regainReason;

	public EntityRegainHealthEvent(Player entity, int amount, RegainReason regainReason) {
		this.entity = entity;
		this.amount = amount;
		this.regainReason = regainReason;
	}

	public Player getEntity() { return entity; }
	public int getAmount() { return amount; }
	public RegainReason getRegainReason() { return regainReason; }
}
