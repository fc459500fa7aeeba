/*
 * Sets every block in a list of saved coordinate lists to one material, walking the list by index
 * through two methods that call each other in turn. ForEachSet resets the shared static counter
 * and records the list size. Each step then sets the block at the current index and passes on
 * until the counter reaches that size. The counter and size are static, so every call shares them.
 */
package core.AllForOne;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.Listener;

public class TaskHandler implements Listener {

	private static Integer NumberOfSelection;
	private static Integer Size;

	public static void ForEachSet(ArrayList<ArrayList<String>> Blocks, Material to, World onWorld) {
		NumberOfSelection = 0;
		Size = Blocks.size();
		step1(Blocks, to, onWorld);
	}

	/**
	 * Each entry holds x, y and z as decimal strings in positions 0 to 2, and a non-number there
	 * throws NumberFormatException. Recursion depth grows by one per block: a gate of 3 blocks
	 * runs step1, step2, step1, and the next call returns when the counter equals 3.
	 */
	private static void step1(ArrayList<ArrayList<String>> Blocks, Material toBlock, World world) {
		if (Blocks.isEmpty()) {
			return;
		}
		if (NumberOfSelection.intValue() == Size.intValue()) {
			return;
		}

		ArrayList<String> SavedBlock = Blocks.get(NumberOfSelection);
		Integer X = Integer.valueOf(SavedBlock.get(0));
		Integer Y = Integer.valueOf(SavedBlock.get(1));
		Integer Z = Integer.valueOf(SavedBlock.get(2));

		world.getBlockAt(X, Y, Z).setType(toBlock);

		Blocks.remove(NumberOfSelection);
		NumberOfSelection = NumberOfSelection + 1;

		step2(Blocks, toBlock, world);
	}

	/**
	 * Mirrors step1 step for step; the two differ only in which one they call next.
	 */
	private static void step2(ArrayList<ArrayList<String>> Blocks, Material toBlock, World world) {
		if (Blocks.isEmpty()) {
			return;
		}
		if (NumberOfSelection.intValue() == Size.intValue()) {
			return;
		}

		ArrayList<String> SavedBlock = Blocks.get(NumberOfSelection);
		Integer X = Integer.valueOf(SavedBlock.get(0));
		Integer Y = Integer.valueOf(SavedBlock.get(1));
		Integer Z = Integer.valueOf(SavedBlock.get(2));

		world.getBlockAt(X, Y, Z).setType(toBlock);

		Blocks.remove(NumberOfSelection);
		NumberOfSelection = NumberOfSelection + 1;

		step1(Blocks, toBlock, world);
	}

}
