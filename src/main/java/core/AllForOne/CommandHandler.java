/*
 * Handles the all41 command for players: after the console check and the default and admin
 * permission checks, the first argument picks a branch and the second picks an action. The lobby
 * and wave branches save spawn points through Core, using the player's current position as
 * converted by LocationSupport. The lobby gate actions store the player's block selection or call
 * GateSupport to open or close the gate, and testwave hands a zombie count to WaveHandler. The
 * handler is registered both as the command executor and as an event listener. Every path returns
 * true, so the server never prints the command's usage text.
 */
package core.AllForOne;

import lobby.AllForOne.GateSupport;
import lobby.AllForOne.LocationSelectSupport;
import lobby.AllForOne.LocationSupport;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandHandler implements Listener,
		CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Only all41 is handled; any other command name falls through to the final true without
		// output.
		if (cmd.getName().equalsIgnoreCase("all41")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED
						+ "[All4One]: The console can't use All4One!");
				return true;
			}
			Player ply = (Player) sender;

			// Defaults!
			if (!ply.hasPermission("AllForOne.default")) {
				ply.sendMessage(ChatColor.RED
						+ "[All4One]: No permissions to this!");
				return true;
			}
			// This runs before the admin permission check, so a player with only the default
			// permission and no arguments gets the length message rather than the permission
			// message.
			if (args.length < 1) {
				ply.sendMessage(ChatColor.RED
						+ "[All4One]: Your arguments are too short! "
						+ ChatColor.BLUE + "( 1" + ChatColor.BLACK + "< "
						+ ChatColor.BLUE + ")");
				return true;
			}

			// Admin!
			if (!ply.hasPermission("AllForOne.admin")) {
				ply.sendMessage(ChatColor.RED
						+ "[All4One]: No permissions to this!");
				return true;
			}
			// lobby, wave and select read a second word.
			if (args.length < 2 && args[0].matches("(?i)lobby|wave|select")) {
				ply.sendMessage(ChatColor.RED
						+ "[All4One]: Your arguments are too short! "
						+ ChatColor.BLUE + "( 2" + ChatColor.BLACK + "< "
						+ ChatColor.BLUE + ")");
				return true;
			}

			if (args[0].equalsIgnoreCase("lobby")) {
				if (args[1].equalsIgnoreCase("setlocation")) {
					Core.SetLobby(LocationSupport.LocationToData(ply
							.getLocation().toVector(), ply.getWorld()));
					ply.sendMessage(ChatColor.BLUE
							+ "[All4One]: You did change the spawn location!");
					return true;
				} else if (args[1].equalsIgnoreCase("setgate")) {
					if (LocationSelectSupport.getSelection(ply) == null) {
						ply.sendMessage(ChatColor.RED
								+ "[All4One]: Select the gate blocks first!");
						return true;
					}
					Core.SetLobbyGate(LocationSelectSupport.getSelection(ply));
					ply.sendMessage(ChatColor.BLUE
							+ "[All4One]: You did set/change the lobby gate");
					return true;
				} else if (args[1].matches("(?i)opengate|closegate")
						&& Core.GateConf.get("Lobby.gate") == null) {
					ply.sendMessage(ChatColor.RED
							+ "[All4One]: Set the lobby gate first!");
					return true;
				} else if (args[1].equalsIgnoreCase("opengate")) {
					GateSupport.OpenGate();
					ply.sendMessage(ChatColor.BLUE
							+ "[All4One]: You did set/change the lobby gate");
					return true;
				} else if (args[1].equalsIgnoreCase("closegate")) {
					GateSupport.CloseGate();
					ply.sendMessage(ChatColor.BLUE
							+ "[All4One]: You did set/change the lobby gate");
					return true;
				} else {
					ply.sendMessage(ChatColor.RED
							+ "[All4One]: Strange argument(s): "
							+ ChatColor.BLUE + args[1]);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("wave")) {
				if (args[1].equalsIgnoreCase("setlocation")) {
					Core.SetWave(LocationSupport.LocationToData(ply
							.getLocation().toVector(), ply.getWorld()));
					ply.sendMessage(ChatColor.BLUE
							+ "[All4One]: You did change the wave spawn location!");
					return true;
				} else if (args[1].equalsIgnoreCase("testwave")) {
					if (args.length < 3) {
						ply.sendMessage(ChatColor.RED
								+ "[All4One]: Your arguments are too short! "
								+ ChatColor.BLUE + "( 3" + ChatColor.BLACK + "< "
								+ ChatColor.BLUE + ")");
						return true;
					}
					// At most nine digits keeps Integer.valueOf from overflowing: 999999999 fits
					// in an int, while ten digits could pass 2147483647. A negative count still
					// passes, and StartWave then spawns nothing because its counter starts at 0,
					// already at or above the target.
					if (!args[2].matches("-?\\d{1,9}")) {
						ply.sendMessage(ChatColor.RED
								+ "[All4One]: Strange argument(s): "
								+ ChatColor.BLUE + args[2]);
						return true;
					}
					// Only Wave.x is tested, but StartWave reads x, y, z and world; SetWave writes
					// all four together.
					if (Core.Me.getConfig().getString("Wave.x") == null) {
						ply.sendMessage(ChatColor.RED
								+ "[All4One]: Set the wave location first!");
						return true;
					}
					WaveHandler.StartWave(Integer.valueOf(args[2]));
					ply.sendMessage(ChatColor.BLUE
							+ "[All4One]: Testing the wave!");
					return true;
				} else {
					ply.sendMessage(ChatColor.RED
							+ "[All4One]: Strange argument(s): "
							+ ChatColor.BLUE + args[1]);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("kit")) {
				return true;
			} else if (args[0].equalsIgnoreCase("select")) {
				// Only clear does anything; any other second word ends silently.
				if (args[1].equalsIgnoreCase("clear")) {
					LocationSelectSupport.resetSelection(ply);
				}
				return true;
			} else if (args[0].equalsIgnoreCase("reload")) {
				// This rereads config.yml only; Kits.yml and Gate.yml stay in Core's static fields
				// and are not reloaded here.
				Core.Me.reloadConfig();
				return true;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}
}
