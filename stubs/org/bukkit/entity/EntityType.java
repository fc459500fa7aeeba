// Stand-in for the Bukkit API: the entity types the plug-in spawns.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE
}
