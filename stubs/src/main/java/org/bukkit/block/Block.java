// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * Built directly from a material, it holds only a type and a data byte, with no world or location
 * as Bukkit's Block has.
 */
public class Block {
	Material type;
	byte data;

	public Block(Material type) { this.type = type; }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }
	public String toString() { return type + ":" + data; }
}
