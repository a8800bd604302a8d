/*
 * Drives a screen holding two grouped textured buttons and a checkbox with pointer and key
 * commands, and checks the frames: a press releases the group's other button before its action
 * runs, a tooltip shows only after the pointer rests, and the checkbox narration follows its
 * state.
 */
package ralveren.fpsreducer.gui.components;

import static org.junit.jupiter.api.Assertions.*;
import static ralveren.fpsreducer.TestGame.run;
import static ralveren.fpsreducer.TestGame.start;

import ralveren.fpsreducer.gui.screen.GuiScreenEx;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Widgets on a GuiScreenEx of their own: two textured buttons in a group at x 0 and 20, a checkbox at x 40. */
class ComponentsTest {
	private static final WidgetSprites SPRITES = new WidgetSprites(Identifier.parse("test:on"), Identifier.parse("test:off"),
			Identifier.parse("test:on"), Identifier.parse("test:off"));

	@TempDir
	Path dir;
	private final List<String> seen = new ArrayList<>();
	private Minecraft mc;
	private CheckboxButtonEx checkbox;

	private void open() {
		mc = start(dir, parent -> new GuiScreenEx(Component.nullToEmpty("test")) {
			@Override
			public void init() {
				super.init();
				SelectButtons group = new SelectButtons();
				for (int x : new int[] {0, 20}) {
					// The action records the frame drawn as it runs, which shows whether the other
					// button was already released at that moment.
					addWidget(group.add(new TexturedButtonEx(x, 0, 20, 20, SPRITES, b -> seen.add(String.join(" ", mc.frame().drawn)), Component.nullToEmpty(""), x == 0))
							.setTooltip(Component.nullToEmpty("Hint")).setTooltipWait(Duration.ofMillis(200)));
				}
				addWidget(checkbox = new CheckboxButtonEx(40, 0, 11, 11, Component.nullToEmpty("Box"), false, b -> { }));
			}
		});
	}

	@Test
	void pressingAButtonOfAGroupReleasesTheOthersBeforeItsActionRuns() {
		open();
		String frame = run(mc, "click 25 5");
		// The click at 25,5 hits the second button, so the expected frame shows test:on there and
		// test:off on the first.
		assertTrue(frame.contains("sprite test:off MISSING at 0,0") && frame.contains("sprite test:on MISSING at 20,0"), frame);
		assertTrue(seen.get(0).contains("test:off MISSING at 0,0") && seen.get(0).contains("test:on MISSING at 20,0"));
		assertTrue(run(mc, "click 5 5").contains("sprite test:on MISSING at 0,0"));
	}

	@Test
	void tooltipShowsAfterTheDelayAndHidesWhileThePointerMoves() throws Exception {
		open();
		assertFalse(run(mc, "move 5 5").contains("tooltip"));
		// The wait exceeds the 200 ms delay set with setTooltipWait.
		Thread.sleep(250);
		assertTrue(String.join("\n", mc.frame().drawn).contains("tooltip \"Hint\" at 5,5"));
		// Moving one pixel within the button is expected to hide the tooltip and restart the
		// delay.
		assertFalse(run(mc, "move 6 5").contains("tooltip"));
		Thread.sleep(250);
		assertTrue(String.join("\n", mc.frame().drawn).contains("tooltip \"Hint\" at 6,5"));
	}

	@Test
	void checkboxNarratesItsTitleAndWhileActiveTheUsage() {
		open();
		assertTrue(run(mc, "move 45 5").contains("narration TITLE \"Box\"\nnarration USAGE \"Left click to toggle\""));
		// After a click the expected usage hint names the Enter key instead of the left click.
		assertTrue(run(mc, "click 45 5").contains("narration USAGE \"Press Enter to toggle\""));
		checkbox.active = false;
		// An inactive checkbox is expected to end its narration with the title and give no usage
		// line.
		assertTrue(run(mc, "move 46 5").endsWith("narration TITLE \"Box\""));
	}
}
