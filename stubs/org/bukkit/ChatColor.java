// Stand-in for the Bukkit API: chat colours, shown as the section sign and their code.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_PURPLE('5'), BLUE('9'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
