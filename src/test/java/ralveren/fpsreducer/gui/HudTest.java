/*
 * Checks where Hud puts its box and text for a reference point, alignment, scale, saved offset and
 * drag offset on a 400 x 240 screen; Hud is one shared instance, so each test resets Config and
 * the drag offset.
 */
package ralveren.fpsreducer.gui;

import static org.junit.jupiter.api.Assertions.*;

import ralveren.fpsreducer.config.Config;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** No frame has been drawn, so the HUD reads "0 FPS": 30 by 9 pixels at scale 1 on a 400 x 240 screen. */
class HudTest {
	@TempDir
	Path dir;
	private final Hud hud = Hud.getInstance();

	@BeforeEach
	void startGame() {
		new Minecraft(dir.toFile(), "Alex", 400, 240);
		Config.CURRENT = new Config();
		hud.setDragOffset(0, 0);
	}

	/** Places the box and returns what drawHudBox and drawHud drew. */
	private String place(int id, int alignment, double scale) {
		Config.CURRENT.setHudReferencePos(id);
		Config.CURRENT.curHudPos.alignment = alignment;
		Config.CURRENT.hudScale = scale;
		hud.updateHudText();
		hud.updateAlignOffset();
		hud.updateBoxPosition(400, 240);
		GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor(0, 0);
		hud.drawHudBox(guiGraphics, 400, 240, 20, 5, false);
		hud.drawHud(guiGraphics, false);
		return String.join("\n", guiGraphics.drawn);
	}

	@Test
	void eachRowAndAlignmentPlaceTheBoxAtItsReferencePoint() {
		assertTrue(place(1, 0, 1).startsWith("outline -1,-1 to 31,10"));
		// Point 4 is column 2, row 1: x = 400 - 30 = 370 with alignment 2, y = 120 - 9 / 2 = 116,
		// and the outline lies one pixel outside the box.
		assertTrue(place(4, 2, 1).startsWith("outline 369,115 to 401,126"));
		assertTrue(place(6, 1, 1).startsWith("outline 184,230 to 216,241"));
		assertEquals(231, hud.getPosY());
	}

	@Test
	void scaleGrowsTheBoxAndTheText() {
		String drawn = place(5, 2, 2);
		// At scale 2 the box is 60 by 18, so x = 400 - 60 = 340 and y = 240 - 18 = 222.
		assertTrue(drawn.startsWith("outline 339,221 to 401,241"), drawn);
		assertTrue(drawn.contains("text \"0 FPS\" at 340,222 #FFFFFFFF scale 2.0"), drawn);
	}

	@Test
	void offsetAndDragOffsetMoveTheBoxAndThePointerTest() {
		Config.CURRENT.curHudPos.offsetX = 5;
		hud.setDragOffset(10, 20);
		assertTrue(place(1, 0, 1).startsWith("outline 14,19 to 46,30"));
		// The box spans x 15 to 45 and y 20 to 29, missing the pointer at 20,5 that place passes;
		// without the vertical drag it covers that point.
		assertFalse(hud.isMouseOver());
		hud.setDragOffset(10, 0);
		place(1, 0, 1);
		assertTrue(hud.isMouseOver());
	}
}
