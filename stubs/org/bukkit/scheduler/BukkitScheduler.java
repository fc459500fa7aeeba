// Stand-in for the Bukkit API and a Minecraft server's scheduler: delayed tasks run as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> due = new ArrayList<Long>();
	private long now;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(task);
		due.add(now + delay);
		return tasks.size();
	}

	/** Advances the server by that many ticks, running each task in order in the tick it falls due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (int t = 0; t < tasks.size(); t++) {
				if (due.get(t) == now) {
					tasks.get(t).run();
				}
			}
		}
	}
}
