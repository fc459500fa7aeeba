// Stand-in for the Bukkit API: a player, with the state the server stand-in sets from typed lines.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	public Location location;
	public boolean op;
	public final Set<String> permissions = new HashSet<String>();
	public ItemStack itemInHand = new ItemStack(Material.AIR, null);

	public Player(String name, Location location, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Ops hold every permission here, whereas in Bukkit ops lack a permission declared with
	 * default false.
	 */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}
}
