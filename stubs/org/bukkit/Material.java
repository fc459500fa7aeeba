// Stand-in for the Bukkit API: the block and item types the plug-in names.
package org.bukkit;

public enum Material {
	AIR, STONE, SLIME_BALL, REDSTONE_BLOCK
}
