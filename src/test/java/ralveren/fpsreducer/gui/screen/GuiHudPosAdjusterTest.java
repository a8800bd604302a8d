/*
 * Drives GuiHudPosAdjuster on a 400 x 240 screen and checks Config.CURRENT, Hud and the frames:
 * edge checkboxes pick the reference point, buttons cycle HUD info and alignment, the slider sets
 * the scale, reset restores defaults, dragging and keys move the offset, and done writes the file
 * the next start loads.
 */
package ralveren.fpsreducer.gui.screen;

import static org.junit.jupiter.api.Assertions.*;
import static ralveren.fpsreducer.TestGame.run;
import static ralveren.fpsreducer.TestGame.start;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.Hud;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * On a 400 x 240 screen with the HUD at the top left, the buttons sit in the lower half: HUD info
 * at y 128, alignment 150, scale slider 172, reset 194 and done 216, from x 45 to 145.
 */
class GuiHudPosAdjusterTest {
	private static final Pattern HUD_TEXT = Pattern.compile("text \"(\\d+ FPS)\" at (-?\\d+),");

	@TempDir
	Path dir;

	@Test
	void eachEdgeCheckboxIsTheOnlyOneCheckedAndMovesTheBoxThere() {
		Minecraft mc = start(dir, GuiHudPosAdjuster::new);
		int[][] clicks = {{5, 10}, {199, 10}, {394, 10}, {394, 115}, {394, 230}, {199, 230}, {5, 230}, {5, 115}};
		// A 9-pixel box sits at y 0 in row 0, 120 - 9 / 2 = 116 in row 1 and 240 - 9 = 231 in row
		// 2.
		int[] boxTop = {0, 0, 0, 116, 231, 231, 231, 116};
		for (int i = 0; i < 8; i++) {
			String frame = run(mc, "click " + clicks[i][0] + " " + clicks[i][1]);
			assertEquals(i + 1, Config.CURRENT.curHudPos.id);
			assertEquals(1, frame.split("box_enabled", -1).length - 1, frame);
			assertEquals(boxTop[i], Hud.getInstance().getPosY());
		}
	}

	@Test
	void hudInfoAndAlignmentButtonsCycleAndChangeTheHud() throws Exception {
		Minecraft mc = start(dir, GuiHudPosAdjuster::new);
		String frame = run(mc, "click 95 138");
		assertTrue(frame.contains("\"HUD: FPS: 60\"") && frame.contains("text \"FPS: "), frame);
		// Six presses in all bring hudInfo from 1 back to 1, so the button steps through six
		// values.
		run(mc, "click 95 138", "click 95 138", "click 95 138", "click 95 138", "click 95 138");
		assertEquals(1, Config.CURRENT.hudInfo);
		for (int alignment : new int[] {1, 2, 0}) {
			Matcher hud = HUD_TEXT.matcher(run(mc, "click 95 160"));
			assertTrue(hud.find());
			assertEquals(alignment, Config.CURRENT.curHudPos.alignment);
			// Expected x is minus half the alignment times the text width at 6 pixels a character:
			// a 5-character text at alignment 1 gives -1 * 5 * 6 / 2 = -15.
			assertEquals(-alignment * hud.group(1).length() * 6 / 2, Integer.parseInt(hud.group(2)));
		}
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/fpsreducer.properties"), "hudInfo=0\n");
		mc = start(dir, GuiHudPosAdjuster::new);
		assertTrue(run(mc, "click 95 160").contains("fill 45,150 to 145,170 #FF303030"));
		assertEquals(0, Config.CURRENT.curHudPos.alignment);
	}

	@Test
	void scaleSliderSetsTenthsWithinItsBounds() {
		Minecraft mc = start(dir, GuiHudPosAdjuster::new);
		// The label shows the slider's exact value, but the stored scale is rounded to tenths:
		// 1.53 becomes 1.5.
		assertTrue(run(mc, "click 120 182").contains("\"HUD scale: 1.53\""));
		assertEquals(1.5, Config.CURRENT.hudScale);
		String frame = run(mc, "press 100 182", "drag 300 182");
		assertTrue(frame.contains("\"HUD scale: 2.00\"") && frame.contains("scale 2.0"), frame);
		assertEquals(2.0, Config.CURRENT.hudScale);
		assertTrue(run(mc, "drag 0 182").contains("\"HUD scale: 0.10\""));
		assertEquals(0.1, Config.CURRENT.hudScale);
	}

	@Test
	void resetBringsOffsetAndAlignmentBack() {
		Minecraft mc = start(dir, GuiHudPosAdjuster::new);
		Config.CURRENT.curHudPos.offsetX = 30;
		Config.CURRENT.curHudPos.alignment = 2;
		run(mc, "click 95 204");
		assertEquals(0, Config.CURRENT.curHudPos.offsetX);
		assertEquals(0, Config.CURRENT.curHudPos.alignment);
	}

	@Test
	void draggingMovesTheBoxLiveStoresOnReleaseAndSwapsTheButtonsHalf() {
		Minecraft mc = start(dir, GuiHudPosAdjuster::new);
		// Pressing on the box and dragging by 50,150 moves the text to x 50 at once, while offsetY
		// stays 0 until the release stores it.
		Matcher hud = HUD_TEXT.matcher(run(mc, "press 3 3", "drag 53 153"));
		assertTrue(hud.find() && hud.group(2).equals("50"));
		assertEquals(0, Config.CURRENT.curHudPos.offsetY);
		String frame = run(mc, "release 53 153", "move 0 0");
		assertEquals(150, Config.CURRENT.curHudPos.offsetY);
		// With the box now at y 150 in the lower half, the buttons move up: the alignment button's
		// fill starts at y 12 instead of 150.
		assertTrue(frame.contains("fill 45,12 to 145,32"), frame);
	}

	@Test
	void keysNudgeTheOffsetButNotWhileDragging() {
		Minecraft mc = start(dir, GuiHudPosAdjuster::new);
		// Keys 262, 263, 264, 265 are the right, left, down and up arrows and 68, 65, 83, 87 are
		// D, A, S, W; the ten presses net +1 on each axis.
		run(mc, "key 262", "key 262", "key 68", "key 263", "key 65", "key 264", "key 83", "key 83", "key 265", "key 87");
		assertEquals(1, Config.CURRENT.curHudPos.offsetX);
		assertEquals(1, Config.CURRENT.curHudPos.offsetY);
		run(mc, "press 4 4", "key 262", "release 4 4");
		assertEquals(1, Config.CURRENT.curHudPos.offsetX);
	}

	@Test
	void doneWritesTheConfigAndTheNextStartShowsTheHudWhereItWasLeft() {
		Minecraft mc = start(dir, GuiHudPosAdjuster::new);
		// Point 5 is bottom right and the left arrow makes offsetX -1; done then sits in the upper
		// half, at y 110.
		run(mc, "click 394 230", "key 263");
		assertEquals("closed", run(mc, "click 95 110"));
		mc = start(dir, GuiHudPosAdjuster::new);
		assertEquals(5, Config.CURRENT.curHudPos.id);
		assertEquals(-1, Config.CURRENT.curHudPos.offsetX);
		assertTrue(run(mc, "move 0 0").contains("sprite fpsreducer:checkbox/box_enabled at 389,229"));
	}
}
