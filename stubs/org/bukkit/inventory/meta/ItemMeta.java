// Stand-in for the Bukkit API: an item's display name, null when it has none.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private final String displayName;

	public ItemMeta(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
