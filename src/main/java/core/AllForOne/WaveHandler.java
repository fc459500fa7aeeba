/*
 * Spawns a given number of zombies at the wave location stored in config.yml. StartWave builds the
 * location from the Wave.x, y, z and world strings and resets the shared counter. Step1 and Step2
 * then call each other, each spawning one zombie and counting it, until the counter reaches the
 * requested number.
 */
package core.AllForOne;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Listener;
import org.bukkit.util.Vector;

public class WaveHandler implements Listener {

	private static Integer count = 0;

	public static void StartWave(Integer counter) {
		// count is static, so it must be reset before each wave; a wave of 3 spawns in Step1,
		// Step2, Step1 and stops when count reaches 3.
		count = 0;
		Vector V = new Vector();
		String X = Core.Me.getConfig().getString("Wave.x");
		String Y = Core.Me.getConfig().getString("Wave.y");
		String Z = Core.Me.getConfig().getString("Wave.z");
		V.setX(Double.valueOf(X));
		V.setY(Double.valueOf(Y));
		V.setZ(Double.valueOf(Z));

		// If Wave.world names no loaded world, the location has a null world, and the first spawn
		// in Step1 fails once a zombie is due.
		Location loc = V.toLocation(Bukkit.getServer().getWorld(Core.Me.getConfig().getString("Wave.world")));
		Step1(loc, counter);
	}

	private static void Step1(Location loc, Integer counter) {
		// A counter of zero or less ends the wave at once with no spawns.
		if (count.intValue() >= counter.intValue()) {
			return;
		}
		// getBoolean returns false when DebugMode is absent, so logging stays off unless
		// config.yml sets it.
		if (Core.Me.getConfig().getBoolean("DebugMode")) {
			Bukkit.getServer().getLogger().info("1 Zombie summoned for all41 in wave at location: " + loc.toString());
		}
		loc.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
		count = count + 1;
		Step2(loc, counter);
	}

	private static void Step2(Location loc, Integer counter) {
		if (count.intValue() >= counter.intValue()) {
			return;
		}
		if (Core.Me.getConfig().getBoolean("DebugMode")) {
			Bukkit.getServer().getLogger().info("1 Zombie summoned for all41 in wave at location: " + loc.toString());
		}
		loc.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
		count = count + 1;
		Step1(loc, counter);
	}

}
