// Stand-in for the Bukkit API and a Minecraft server's world: flat, STONE below y = 64 and AIR from 64 up unless set.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class World {
	private final String name;
	private final PrintStream out;
	private final Map<String, Material> changed = new HashMap<String, Material>();
	public final List<String> entities = new ArrayList<String>();

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material type = changed.get(x + " " + y + " " + z);
		return type != null ? type : y < 64 ? Material.STONE : Material.AIR;
	}

	public void setType(int x, int y, int z, Material type) {
		changed.put(x + " " + y + " " + z, type);
		out.println("[" + name + "] block " + x + " " + y + " " + z + " is now " + type);
	}

	/**
	 * Nothing is returned and no entity exists, only a line in entities; Bukkit's spawnEntity
	 * returns the spawned Entity.
	 */
	public void spawnEntity(Location loc, EntityType type) {
		entities.add(type + " at " + loc.getX() + ", " + loc.getY() + ", " + loc.getZ());
		out.println("[" + name + "] spawned " + entities.get(entities.size() - 1));
	}
}
