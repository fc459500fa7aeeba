/*
 * Keeps a per-player list of blocks chosen by right-clicking while holding a slime ball named
 * "[all4one]selectiontool" (case ignored). onInteract filters the event and passes it to Interact,
 * which adds the clicked block to the player's list in the shared static map, refuses repeats, and
 * briefly shows the block as redstone. Other code reads the list with getSelection and drops it
 * with resetSelection.
 */
package lobby.AllForOne;

import core.AllForOne.Core;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class LocationSelectSupport implements Listener{

	/**
	 * A player has an entry only after a first accepted click, so getSelection returns null before
	 * that or after resetSelection.
	 */
	private static HashMap<Player,ArrayList<Block>> Selection = new HashMap<Player,ArrayList<Block>>();
	
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction()!=Action.RIGHT_CLICK_BLOCK){
			return;
		} 
		if(!e.getPlayer().getItemInHand().getType().equals(Material.SLIME_BALL)){
			return;
		}
		if(e.getPlayer().getItemInHand().getItemMeta()==null){
			return;
		}
		if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName() == null){
			return;
		}
		if(!e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("[all4one]selectiontool")){
			return;
		}
		Interact(e);
	}
	
	private static void Interact(PlayerInteractEvent e){
			ArrayList<Block> Selected = new ArrayList<Block> ();
			// When an entry exists, Selected is that stored list, so the add below changes it in
			// place; the put matters for a first selection.
			if(Selection.get(e.getPlayer())!=null)Selected=Selection.get(e.getPlayer());
			if(Selected.contains(e.getClickedBlock())){
				e.getPlayer().sendMessage(ChatColor.DARK_PURPLE+"[All4One]: You already did select this block!");
				return;
			}
			// This second repeat check searches the lowercased text of the whole list for the
			// clicked location's text.
			if(Selected.toString().toLowerCase().contains(e.getClickedBlock().getLocation().toString())){
				e.getPlayer().sendMessage(ChatColor.DARK_PURPLE+"[All4One]: You already did select this block!");
				return;
			}
			Selected.add(e.getClickedBlock());
			Selection.put(e.getPlayer(), Selected);
			e.getPlayer().sendMessage(ChatColor.DARK_PURPLE+"[All4One]: You expeded your selection.");
			
			
			// The type is read before the block becomes redstone so the delayed task can restore
			// it.
			final Material first = e.getClickedBlock().getType();
			e.getClickedBlock().setType(Material.REDSTONE_BLOCK);
			final Block Clicked = e.getClickedBlock();
			
			// Restore the original block type one second later
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Core.Me, new Runnable() {
			    public void run() {
			    	Clicked.setType(first);
			    }
			}, 20L);
			
			
			
			
	}
	
	public static ArrayList<Block> getSelection(Player ply){
		return Selection.get(ply);
	}
	
	public static void resetSelection(Player ply){
		Selection.remove(ply);
		ply.sendMessage(ChatColor.BOLD+"[All4One]: Your selection is cleared!");
	}
}
