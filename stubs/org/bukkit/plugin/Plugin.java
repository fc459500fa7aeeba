// Stand-in for the Bukkit API: what the server and other code may ask of a plug-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;

public interface Plugin {
	YamlConfiguration getConfig();

	void saveConfig();

	void reloadConfig();
}
