// Stand-in for the Bukkit API: what plugin.yml says of a plug-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> data;

	/**
	 * A missing name or main gives null; Bukkit throws InvalidDescriptionException.
	 */
	public PluginDescriptionFile(InputStream in) {
		data = new Yaml().load(in);
	}

	public String getName() {
		return (String) data.get("name");
	}

	public String getVersion() {
		return String.valueOf(data.get("version"));
	}

	public String getMain() {
		return (String) data.get("main");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) data.get("commands");
	}
}
