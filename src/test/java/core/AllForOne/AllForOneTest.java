/*
 * Drives the plug-in end to end and checks three kinds of result: the shared output buffer, the
 * YAML files under plugins/AllForOne, and the world's blocks and entities. run() empties the
 * buffer first, so an assertion sees only the output of its own lines, while op, permissions, held
 * item and position carry over within a test. Clicks count only while the named SLIME_BALL is
 * held. A clicked block turns back from REDSTONE_BLOCK after 20 ticks, so gate() ticks before
 * setgate.
 */
package core.AllForOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import lobby.AllForOne.LocationSupport;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test starts the stand-in server, which loads the plug-in from plugin.yml, and acts through it. */
public class AllForOneTest {
	/**
	 * Server.type keeps everything after the material as the display name, so this holds a
	 * SLIME_BALL named [all4one]selectiontool.
	 */
	private static final String TOOL = "hold SLIME_BALL [all4one]selectiontool";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Using UTF-8 here and in run() keeps colour codes intact, because the section sign they
		// start with takes two bytes.
		server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.load();
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private File file(String name) {
		// The data folder is plugins/ plus the name in plugin.yml, so this path only holds while
		// that name is AllForOne.
		return new File(folder.getRoot(), "plugins/AllForOne/" + name);
	}

	private Material type(int x) {
		return server.world.getBlockAt(x, 63, 0).getType();
	}

	private void gate() {
		// Needs op. After the 20 ticks both clicked blocks at x = 3 and 4 are STONE again when
		// setgate saves them.
		run("op", TOOL, "click 3 63 0", "click 4 63 0", "tick 20", "/all41 lobby setgate");
	}

	@Test
	public void enableLogsVersionAndCreatesFiles() throws Exception {
		assertTrue(out.toString("UTF-8").contains("[All4One]: Loading supportments for All4One (Core V.1.0)"));
		assertTrue(new String(Files.readAllBytes(file("config.yml").toPath()), StandardCharsets.UTF_8).contains("IsCreated: true"));
		assertEquals(0, file("Kits.yml").length());
		assertEquals(0, file("Gate.yml").length());
	}

	@Test
	public void commandAccessChecks() {
		// A line without a leading slash goes to the console, which is refused.
		assertTrue(run("all41 reload").contains("[to console] " + ChatColor.RED + "[All4One]: The console can't use All4One!"));
		assertTrue(run("/all41 reload").contains("No permissions to this!"));
		// AllForOne.default gets the bare command through to the argument check, yet reload is
		// still refused with it alone.
		assertTrue(run("perm AllForOne.default", "/all41").contains("Your arguments are too short!"));
		assertTrue(run("/all41 reload").contains("No permissions to this!"));
		assertTrue(run("perm AllForOne.admin", "/all41 lobby up").contains("Strange argument(s): " + ChatColor.BLUE + "up"));
		assertTrue(run("/all41 wave up").contains("Strange argument(s): " + ChatColor.BLUE + "up"));
		assertTrue(run("/all41 lobby").contains("Your arguments are too short!"));
	}

	@Test
	public void lobbySetLocationSavesCoordinatesAsText() {
		assertTrue(run("op", "tp 3 64 -2", "/all41 lobby setlocation").contains("You did change the spawn location!"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
		// The values are Strings such as "3.0", so config.yml holds them as text.
		assertEquals(Arrays.asList("3.0", "64.0", "-2.0", "world"),
				Arrays.asList(config.get("Lobby.x"), config.get("Lobby.y"), config.get("Lobby.z"), config.get("Lobby.world")));
	}

	@Test
	public void selectionToolHighlightsThenRestoresTheBlock() {
		assertTrue(run(TOOL, "click 3 63 0").contains("You expeded your selection."));
		run("tick 19");
		assertEquals(Material.REDSTONE_BLOCK, type(3));
		run("tick 1");
		assertEquals(Material.STONE, type(3));
	}

	@Test
	public void selectionRefusesRepeatsAndIgnoresOtherClicks() {
		assertTrue(run(TOOL, "click 3 63 0", "tick 20", "click 3 63 0").contains("You already did select this block!"));
		// Empty output proves no block changed, since World prints every setType: the unnamed ball
		// and the named STONE are both ignored.
		assertEquals("", run("hold SLIME_BALL", "click 4 63 0", "hold STONE [all4one]selectiontool", "click 4 63 0", TOOL));
		// Server.type only sends right clicks, so a left click with the tool is raised directly.
		server.getPluginManager().callEvent(new PlayerInteractEvent(server.player, Action.LEFT_CLICK_BLOCK, server.world.getBlockAt(4, 63, 0)));
		assertEquals(0, out.size());
	}

	@Test
	public void selectClearLetsBlocksBeSelectedAgain() {
		run("op", TOOL, "click 3 63 0");
		assertTrue(run("/all41 select clear").contains("Your selection is cleared!"));
		assertTrue(run("click 3 63 0").contains("You expeded your selection."));
	}

	@Test
	public void setGateSavesEachSelectedBlock() {
		assertTrue(run("op", "/all41 lobby setgate").contains("Select the gate blocks first!"));
		gate();
		assertEquals(Arrays.asList(Arrays.asList("3", "63", "0", "STONE", "world"), Arrays.asList("4", "63", "0", "STONE", "world")),
				YamlConfiguration.loadConfiguration(file("Gate.yml")).get("Lobby.gate"));
	}

	@Test
	public void openGateTurnsTheGateToAir() {
		assertTrue(run("op", "/all41 lobby opengate").contains("Set the lobby gate first!"));
		gate();
		run("/all41 lobby opengate");
		assertEquals(Arrays.asList(Material.AIR, Material.AIR), Arrays.asList(type(3), type(4)));
		// After clearing, x = 5 is selected and saved as the gate, and opening it turns that block
		// to AIR.
		run("/all41 select clear", "click 5 63 0", "tick 20", "/all41 lobby setgate", "/all41 lobby opengate");
		assertEquals(Material.AIR, type(5));
	}

	@Test
	public void closeGateRestoresTheSavedMaterial() {
		gate();
		// The blocks are set to AIR without the plug-in, so only closegate brings the STONE back.
		server.world.setType(3, 63, 0, Material.AIR);
		server.world.setType(4, 63, 0, Material.AIR);
		run("/all41 lobby closegate");
		assertEquals(Arrays.asList(Material.STONE, Material.STONE), Arrays.asList(type(3), type(4)));
		run("/all41 select clear", "click 5 63 0", "tick 20", "/all41 lobby setgate");
		server.world.setType(5, 63, 0, Material.AIR);
		run("/all41 lobby closegate");
		assertEquals(Material.STONE, type(5));
	}

	@Test
	public void waveSetLocationSavesCoordinatesAsText() {
		run("op", "tp 2.5 70 7.5", "/all41 wave setlocation");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
		assertEquals(Arrays.asList("2.5", "70.0", "7.5", "world"),
				Arrays.asList(config.get("Wave.x"), config.get("Wave.y"), config.get("Wave.z"), config.get("Wave.world")));
	}

	@Test
	public void testWaveSpawnsZombiesAtTheWaveLocation() {
		assertTrue(run("op", "/all41 wave testwave 3").contains("Set the wave location first!"));
		// The player moves away, so the spawns below show the saved wave location, not the
		// player's.
		run("tp 2.5 70 7.5", "/all41 wave setlocation", "tp 0 64 0");
		assertTrue(run("/all41 wave testwave").contains("Your arguments are too short!"));
		assertTrue(run("/all41 wave testwave five").contains("Strange argument(s): " + ChatColor.BLUE + "five"));
		run("/all41 wave testwave 3");
		// World records each spawn as text, so three equal entries mean three zombies.
		assertEquals(Collections.nCopies(3, "ZOMBIE at 2.5, 70.0, 7.5"), server.world.entities);
	}

	@Test
	public void reloadTakesAHandEditOfTheConfig() throws Exception {
		run("op", "/all41 wave setlocation");
		Files.write(file("config.yml").toPath(), "DebugMode: true\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
		String shown = run("/all41 reload", "/all41 wave testwave 2");
		// Two occurrences of the debug line split the output into three parts, and they appear
		// only once the edited DebugMode is taken up by the reload.
		assertEquals(3, shown.split("1 Zombie summoned for all41 in wave").length);
	}

	@Test
	public void isKitReadsKitsFileAtEnable() throws Exception {
		Files.write(file("Kits.yml").toPath(), "kits:\n  warrior: sword\n".getBytes(StandardCharsets.UTF_8));
		// A second Server over the same folder enables the plug-in again, with the Kits.yml just
		// written in place.
		new Server(folder.getRoot(), new PrintStream(out)).load();
		assertEquals(Arrays.asList(true, false), Arrays.asList(KitsSupport.IsKit("warrior"), KitsSupport.IsKit("archer")));
	}

	@Test
	public void locationConversionsGoThereAndBack() {
		HashMap<String, String> data = LocationSupport.LocationToData(new Vector(1.5, 64, -3), server.world);
		assertEquals(Arrays.asList("1.5", "64.0", "-3.0", "world"), Arrays.asList(data.get("x"), data.get("y"), data.get("z"), data.get("world")));
		assertEquals(data, LocationSupport.RawLocationToData(new Location(server.world, 1.5, 64, -3)));
		// The world is found again by its name, and the position comes back unchanged.
		Location back = LocationSupport.DataToLocation(new Vector(Double.valueOf(data.get("x")), 64, -3), data.get("world"));
		assertEquals(Arrays.asList((Object) server.world, 1.5, 64.0, -3.0), Arrays.asList(back.getWorld(), back.getX(), back.getY(), back.getZ()));
	}
}
