package ralveren.fpsreducer;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.Hud;

import java.nio.file.Path;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

/** Starts the stand-in game in a folder as player Alex, loads the config there and opens a screen. */
public final class TestGame {
	public static Minecraft start(Path dir, Function<Screen, Screen> screen) {
		Minecraft mc = new Minecraft(dir.toFile(), "Alex", 400, 240);
		Config.CURRENT = Config.load();
		Hud.getInstance().updateHudText();
		Hud.getInstance().updateAlignOffset();
		mc.gui.setScreen(screen.apply(null));
		return mc;
	}

	/** Runs the host's input commands; returns what the last frame drew, or "closed". */
	public static String run(Minecraft mc, String... commands) {
		GuiGraphicsExtractor frame = null;
		for (String command : commands)
			frame = mc.command(command);
		return frame == null ? "closed" : String.join("\n", frame.drawn);
	}
}
