package lobby.AllForOne;

import core.AllForOne.Core;
import core.AllForOne.TaskHandler;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.Listener;

public class GateSupport implements Listener{




public static void OpenGate(){
	
	
	// The world name comes from index 4 of the first entry. Every listed block is set to air.
	ArrayList<ArrayList<String>> gate = (ArrayList) (Core.GateConf.get("Lobby.gate"));
	World world =  Bukkit.getServer().getWorld(gate.get(0).get(4));
	TaskHandler.ForEachSet(gate, Material.AIR, world);
	
	

	
}
public static void CloseGate(){

	
	
	ArrayList<ArrayList<String>> gate = (ArrayList) (Core.GateConf.get("Lobby.gate"));
	World world =  Bukkit.getServer().getWorld(gate.get(0).get(4));
	// The closing material name is at index 3 of the first entry and must exactly match a Material
	// constant, or valueOf throws.
	Material to = Material.valueOf(gate.get(0).get(3));
	TaskHandler.ForEachSet(gate, to, world);
	
	
}




}
