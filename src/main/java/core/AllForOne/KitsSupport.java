/*
 * Reports whether Kits.yml holds an entry under kits.<name> by reading Core.KitsConf, so it needs
 * Core.onEnable to have run.
 */
package core.AllForOne;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class KitsSupport implements Listener {
	public static Plugin Me;
	static boolean IsKit(String kit) {
		if (Core.KitsConf.get("kits." + kit) == null) {
			return false;
		} else {
			return true;
		}
	}
}
