// Stand-in for the Bukkit API's Server and for a Minecraft server: loads the plug-in that plugin.yml names, then hands
// on one player's commands and clicks, console commands and ticks, typed as lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final File folder;
	private JavaPlugin plugin;
	public final World world;
	public final Player player;
	public final CommandSender console;

	public Server(File folder, final PrintStream out) {
		this.folder = folder;
		world = new World("world", out);
		player = new Player("Steve", new Location(world, 0.5, 64, 0.5), out);
		console = new CommandSender() {
			public void sendMessage(String message) {
				out.println("[to console] " + message);
			}
		};
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[log] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(out);
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/server"), System.out);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.type(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Not understood: " + line + " (" + e + ")");
			}
		}
	}

	/** Reads plugin.yml from the classpath, creates the class it names and enables it. */
	public void load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		logger.info("Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
	}

	/** One typed line: a player's /command, a word that acts for the player or the server, or a console command. */
	public void type(String line) {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			dispatch(player, line.substring(1));
		} else if (words[0].equals("tp")) {
			player.location = new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			player.op = words[0].equals("op");
		} else if (words[0].equals("perm")) {
			player.permissions.add(words[1]);
		} else if (words[0].equals("hold")) {
			player.itemInHand = new ItemStack(Material.valueOf(words[1]), words.length > 2 ? line.split(" +", 3)[2] : null);
		} else if (words[0].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK,
					world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))));
		} else if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
		} else {
			dispatch(console, line);
		}
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The executor is called directly and its boolean result is ignored, whereas Bukkit
			// sends the plugin.yml usage text when onCommand returns false. Bukkit commands also
			// start with the plug-in itself as executor, while a command never given one here has
			// a null executor and ends in the internal-error reply below.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Exception executing command '" + commandLine + "' in plugin " + plugin.getDescription().getName(), e);
		}
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
