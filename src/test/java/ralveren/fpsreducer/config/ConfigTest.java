/*
 * Checks Config with a temporary game directory: out-of-range values in the file load clamped,
 * each of the eight reference points keeps its own alignment and offsets through writeToConfigData
 * and a reload, and the reset restores column alignments with zero offsets.
 */
package ralveren.fpsreducer.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
	@TempDir
	Path dir;

	@BeforeEach
	void startGame() {
		new Minecraft(dir.toFile(), "Alex", 400, 240);
	}

	@Test
	void loadBringsEveryValueIntoItsRange() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/fpsreducer.properties"),
				"detectMoving=-1\nhudInfo=9\nhudScale=0.01\nhudPos.3.alignment=5\nhudPos.4.alignment=-2\nhudReferencePos=12\n");
		Config config = Config.load();
		assertEquals(0, config.detectMoving);
		assertEquals(6, config.hudInfo);
		assertEquals(0.1, config.hudScale);
		// hudReferencePos=12 is clamped to 8, the last point, before it picks a position; the
		// alignments 5 and -2 clamp to 2 and 0.
		assertEquals(8, config.curHudPos.id);
		config.setHudReferencePos(3);
		assertEquals(2, config.curHudPos.alignment);
		config.setHudReferencePos(4);
		assertEquals(0, config.curHudPos.alignment);
	}

	@Test
	void eachReferencePointKeepsItsOwnPositionThroughASave() {
		Config config = Config.load();
		config.curHudPos.offsetX = 5;
		config.setHudReferencePos(7);
		config.curHudPos.offsetY = -3;
		config.curHudPos.alignment = 2;
		config.writeToConfigData();
		config = Config.load();
		assertEquals(7, config.curHudPos.id);
		assertEquals(-3, config.curHudPos.offsetY);
		assertEquals(2, config.curHudPos.alignment);
		// Point 1 was in use before the switch to 7, so its offsetX of 5 must have been written
		// beside point 7's values.
		config.setHudReferencePos(1);
		assertEquals(5, config.curHudPos.offsetX);
	}

	@Test
	void resetGivesEveryPointOffsetZeroAndItsColumnsAlignment() {
		Config config = new Config();
		int[] expected = {0, 1, 2, 2, 2, 1, 0, 0};
		for (int id = 1; id <= 8; id++) {
			config.setHudReferencePos(id);
			// (id + 1) % 3 moves most points off their default, e.g. point 1 gets 2 where its
			// column gives 0.
			config.curHudPos.alignment = (id + 1) % 3;
			config.curHudPos.offsetX = id;
			config.curHudPos.offsetY = id;
		}
		config.resetHudOffsetsAndAlignments();
		for (int id = 1; id <= 8; id++) {
			config.setHudReferencePos(id);
			assertEquals(expected[id - 1], config.curHudPos.alignment, "point " + id);
			assertEquals(0, config.curHudPos.offsetX + config.curHudPos.offsetY, "point " + id);
		}
	}
}
