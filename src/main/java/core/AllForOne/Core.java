/*
 * Plugin entry point that, on enable, registers the listeners and the all41 executor, marks
 * config.yml as created, and opens Kits.yml and Gate.yml into static fields that other classes
 * read. Static setters store the lobby and wave spawn points as strings in config.yml and the
 * lobby gate's blocks in Gate.yml, each saving and then reloading its file. These statics reach
 * the plugin through Me, so they depend on onEnable having set it first.
 */
package core.AllForOne;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import lobby.AllForOne.LocationSelectSupport;
import lobby.AllForOne.LocationSupport;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {


	@Override
	public void onEnable() {
		Bukkit.getServer()
				.getLogger()
				.info("[All4One]: Loading supportments for All4One (Core V."
						+ this.getDescription().getVersion() + ")");
		Bukkit.getServer().getLogger().info("");
		Bukkit.getServer().getLogger().info("[All4One]");
		Bukkit.getServer().getLogger().info("[1] FileSystem loaded");
		Bukkit.getServer().getLogger().info("[2] Core loaded");
		Bukkit.getServer().getLogger().info("[3] Commands loaded");
		Bukkit.getServer().getLogger().info("[4] Registering events");
		Bukkit.getServer().getPluginManager()
				.registerEvents(new CommandHandler(), this);
		Bukkit.getServer().getPluginManager()
				.registerEvents(new LocationSupport(), this);
		Bukkit.getServer().getPluginManager()
				.registerEvents(new LocationSelectSupport(), this);
		Bukkit.getServer().getPluginManager()
				.registerEvents(new KitsSupport(), this);
		this.getCommand("all41").setExecutor(new CommandHandler());
		Bukkit.getServer().getLogger().info("[4] Registering events complete");
		Bukkit.getServer().getLogger().info("By ExampleTeam");
		Bukkit.getServer().getLogger().info("");
		// KitsSupport keeps its own plugin reference, set here alongside Core.Me.
		KitsSupport.Me = this;

		// SAVING!
		this.getConfig().set("IsCreated", true);
		this.saveConfig();

		Me = this;

		// On first start, loadConfiguration runs before the file exists and gives an empty
		// configuration; the empty file is created afterwards, and a failure to create it is
		// ignored.
		KitsFile = new File(this.getDataFolder(), "Kits.yml");
		KitsConf = YamlConfiguration.loadConfiguration(KitsFile);
		if (!KitsFile.exists()) {
			try {
				KitsFile.createNewFile();
			} catch (IOException e) {
			}
		}

		GateFile = new File(this.getDataFolder(), "Gate.yml");
		GateConf = YamlConfiguration.loadConfiguration(GateFile);
		if (!GateFile.exists()) {
			try {
				GateFile.createNewFile();
			} catch (IOException e) {
			}
		}

	}

	/**
	 * Data is expected to carry the x, y, z and world keys as produced by
	 * LocationSupport.LocationToData. Saving before reloading keeps the new values, because
	 * reloadConfig rereads config.yml from disk.
	 */
	public static void SetLobby(HashMap<String, String> Data) {
		Me.getConfig().set("Lobby.x", Data.get("x"));
		Me.getConfig().set("Lobby.y", Data.get("y"));
		Me.getConfig().set("Lobby.z", Data.get("z"));
		Me.getConfig().set("Lobby.world", Data.get("world"));
		Me.saveConfig();
		Me.reloadConfig();
	}

	public static void SetWave(HashMap<String, String> Data) {
		Me.getConfig().set("Wave.x", Data.get("x"));
		Me.getConfig().set("Wave.y", Data.get("y"));
		Me.getConfig().set("Wave.z", Data.get("z"));
		Me.getConfig().set("Wave.world", Data.get("world"));
		Me.saveConfig();
		Me.reloadConfig();
	}

	/**
	 * Each block becomes a list of five strings: x, y, z, material and world name. For example, a
	 * stone block at 10, 64, -5 in world "world" gives ["10", "64", "-5", "STONE", "world"].
	 * TaskHandler.ForEachSet takes lists of this shape and uses the first three entries.
	 */
	public static void SetLobbyGate(ArrayList<Block> selection) {
		ArrayList<ArrayList<String>> BlockList = new ArrayList<ArrayList<String>>();

		for (Block block : selection) {
			ArrayList<String> LocationSave = new ArrayList<String>();
			LocationSave.add(String.valueOf(block.getX()));
			LocationSave.add(String.valueOf(block.getY()));
			LocationSave.add(String.valueOf(block.getZ()));
			LocationSave.add(String.valueOf(block.getType()));
			LocationSave.add(block.getWorld().getName());
			BlockList.add(LocationSave);
		}

		// Any earlier gate is replaced entirely; an empty selection stores an empty list, which
		// CommandHandler's null check still counts as set.
		GateConf.set("Lobby.gate", BlockList);

		try {
			GateConf.save(GateFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Loading right after the save makes GateConf match what was written; errors from either
		// step are only printed.
		try {
			GateConf.load(GateFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	// VARIABLES & FILES
	public static Plugin Me;
	/**
	 * Handles for Kits.yml and Gate.yml, set in onEnable and null before it runs.
	 */
	public static File KitsFile;
	public static YamlConfiguration KitsConf;
	public static File GateFile;
	public static YamlConfiguration GateConf;

}
