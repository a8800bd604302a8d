/*
 * Drives GuiConfigAdvanced on a 400 x 240 screen and checks labels, Config.CURRENT and the files:
 * detect moving cycles, two switches toggle, the button at y 163 and Escape (key 256) close the
 * screen and write the config, an indicator names the file in use, and presses bring values back
 * into range.
 */
package ralveren.fpsreducer.gui.screen;

import static org.junit.jupiter.api.Assertions.*;
import static ralveren.fpsreducer.TestGame.run;
import static ralveren.fpsreducer.TestGame.start;

import ralveren.fpsreducer.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiConfigAdvancedTest {
	@TempDir
	Path dir;

	@Test
	void buttonsCycleAndToggleTheirValuesAndLabels() {
		Minecraft mc = start(dir, GuiConfigAdvanced::new);
		// detectMoving starts at 0 and cycles 1, 2, 0, labelled Mouse, Mouse and keys, Off.
		assertTrue(run(mc, "click 200 91").contains("\"Detect moving: Mouse\""));
		assertTrue(run(mc, "click 200 91").contains("\"Detect moving: Mouse and keys\""));
		assertTrue(run(mc, "click 200 91").contains("\"Detect moving: Off\""));
		String frame = run(mc, "click 200 115", "click 200 139");
		assertTrue(frame.contains("Ignore held buttons: ON") && frame.contains("Reduce in game menu: ON"), frame);
		assertTrue(run(mc, "click 200 115").contains("Ignore held buttons: OFF"));
	}

	@Test
	void backAndEscapeWriteTheFileThatTheNextStartShows() {
		Minecraft mc = start(dir, GuiConfigAdvanced::new);
		assertEquals("closed", run(mc, "click 200 115", "click 200 163"));
		mc = start(dir, GuiConfigAdvanced::new);
		// A move presses nothing, so the frame shows only what was loaded from the file the last
		// close wrote.
		assertTrue(run(mc, "move 0 0").contains("Ignore held buttons: ON"));
		assertEquals("closed", run(mc, "click 200 91", "key 256"));
		start(dir, GuiConfigAdvanced::new);
		assertEquals(1, Config.CURRENT.detectMoving);
	}

	@Test
	void indicatorNamesTheFileInUseWhichTakesTheChanges() throws Exception {
		Minecraft mc = start(dir, GuiConfigAdvanced::new);
		// The indicator is inactive and has no press action: a click on it does nothing.
		assertTrue(run(mc, "click 350 10").contains("\"Global config\""));
		Files.createDirectories(dir.resolve("config"));
		// An empty player file is enough for Config.load to choose it over the shared one.
		Files.writeString(dir.resolve("config/fpsreducer-Alex.properties"), "");
		mc = start(dir, GuiConfigAdvanced::new);
		assertTrue(run(mc, "click 200 91").contains("\"Player config\""));
		run(mc, "key 256");
		assertTrue(Files.readString(dir.resolve("config/fpsreducer-Alex.properties")).contains("detectMoving=1"));
		// Writes go to the file in use, so the shared file is not created.
		assertFalse(Files.exists(dir.resolve("config/fpsreducer.properties")));
	}

	@Test
	void valuesOutOfRangeLoadCorrectedAndEveryPressCorrectsThem() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/fpsreducer.properties"), "detectMoving=7\nhudScale=9\n");
		Minecraft mc = start(dir, GuiConfigAdvanced::new);
		assertEquals(2, Config.CURRENT.detectMoving);
		assertEquals(2.0, Config.CURRENT.hudScale);
		// hudInfo is pushed out of range directly; a toggle press is expected to bring it back to
		// 6, the top of its range.
		Config.CURRENT.hudInfo = 9;
		run(mc, "click 200 115");
		assertEquals(6, Config.CURRENT.hudInfo);
	}
}
