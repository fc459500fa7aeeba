/*
 * Builds Locations from a vector and a world name, and flattens vectors or Locations into string
 * maps keyed x, y, z and world. Coordinates are stored as decimal text, so 10 becomes "10.0".
 */
package lobby.AllForOne;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.Listener;
import org.bukkit.util.Vector;

//Simple wrapper class for converting locations to hashmaps and the reverse

public class LocationSupport implements Listener{
	public static Location DataToLocation(Vector locationasvector, String worldname){

		// Bukkit returns null for a world name that is not loaded, and the resulting Location then
		// has no world.
		World world = Bukkit.getServer().getWorld(worldname);
		
		return locationasvector.toLocation(world);
	}
	
	public static HashMap<String,String> LocationToData(Vector vector, World world){
		HashMap<String,String> Data = new HashMap<String,String>();
		Data.put("x", String.valueOf(vector.getX()));
		Data.put("y", String.valueOf(vector.getY()));
		Data.put("z", String.valueOf(vector.getZ()));
		Data.put("world", world.getName());
		return Data;
	}
	
	public static HashMap<String,String> RawLocationToData(Location loc){
		HashMap<String,String> Data = new HashMap<String,String>();
		Data.put("x", String.valueOf(loc.getX()));
		Data.put("y", String.valueOf(loc.getY()));
		Data.put("z", String.valueOf(loc.getZ()));
		Data.put("world", loc.getWorld().getName());
		return Data;
	}
	
}
