/*
 * Stand-in for the game, and its start. It holds what the mod asks of the game: the window size,
 * the game directory, the player's name, the font, the open screen and the frame rate. It is
 * always in a world. It draws no picture: each frame is recorded by GuiGraphicsExtractor and
 * printed as text.
 *
 * main(screen class, game directory, player name, width, height) opens the screen with a null
 * parent, then reads one command a line from standard input: move X Y, press X Y, drag X Y,
 * release X Y, click X Y, key CODE. A command with a position first moves the pointer there and
 * draws a frame; after each command one frame is drawn and printed.
 */
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

public class Minecraft {
	private static Minecraft instance;
	public final File gameDirectory;
	public final Font font = new Font();
	public final Gui gui = new Gui();
	/** The world the player is in; never null here. */
	public Object level = new Object();
	public Screen screen;
	private final Window window;
	private final User user;
	private final Deque<Long> frameTimes = new ArrayDeque<>();
	private int frames;
	private int mouseX;
	private int mouseY;

	public Minecraft(File gameDirectory, String playerName, int width, int height) {
		this.gameDirectory = gameDirectory;
		this.user = new User(playerName);
		this.window = new Window(width, height);
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	public User getUser() {
		return user;
	}

	/** The frames drawn in the last second. */
	public int getFps() {
		long now = System.currentTimeMillis();
		frameTimes.removeIf(time -> now - time >= 1000);
		return frameTimes.size();
	}

	/** Draws one frame of the open screen with the pointer where it is. */
	public GuiGraphicsExtractor frame() {
		GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor(mouseX, mouseY);
		if (screen != null)
			screen.extractRenderState(guiGraphics);
		frameTimes.add(System.currentTimeMillis());
		frames++;
		return guiGraphics;
	}

	/** Runs one input command; returns the frame drawn after it, or null once the screen has closed. */
	public GuiGraphicsExtractor command(String line) {
		String[] words = line.trim().split("\\s+");
		double dragX = 0;
		double dragY = 0;
		if (words.length == 3) {
			int x = Integer.parseInt(words[1]);
			int y = Integer.parseInt(words[2]);
			dragX = x - mouseX;
			dragY = y - mouseY;
			mouseX = x;
			mouseY = y;
			screen.mouseMoved(x, y);
			frame();
		}
		MouseButtonEvent event = new MouseButtonEvent(mouseX, mouseY, 0);
		switch (words[0]) {
			case "move" -> { }
			case "press" -> screen.mouseClicked(event, false);
			case "drag" -> screen.mouseDragged(event, dragX, dragY);
			case "release" -> screen.mouseReleased(event);
			case "click" -> {
				screen.mouseClicked(event, false);
				if (screen != null)
					screen.mouseReleased(event);
			}
			case "key" -> screen.keyPressed(new KeyEvent(Integer.parseInt(words[1])));
			default -> throw new IllegalArgumentException("unknown command");
		}
		return screen == null ? null : frame();
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 5) {
			System.err.println("arguments: SCREEN_CLASS GAME_DIRECTORY PLAYER_NAME WIDTH HEIGHT");
			System.exit(2);
		}
		Minecraft minecraft = new Minecraft(new File(args[1]), args[2], Integer.parseInt(args[3]), Integer.parseInt(args[4]));
		minecraft.gui.setScreen((Screen) Class.forName(args[0]).getConstructor(Screen.class).newInstance((Screen) null));
		minecraft.print(minecraft.frame());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; minecraft.screen != null && (line = in.readLine()) != null; ) {
			if (line.isBlank())
				continue;
			try {
				GuiGraphicsExtractor frame = minecraft.command(line);
				if (frame != null)
					minecraft.print(frame);
			} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
				System.out.println("bad command: " + line);
			}
		}
		System.out.println(minecraft.screen == null ? "screen closed, back to the game" : "end of input");
	}

	private void print(GuiGraphicsExtractor frame) {
		System.out.println("frame " + frames + ", pointer at " + mouseX + "," + mouseY + ":");
		frame.drawn.forEach(line -> System.out.println("  " + line));
	}

	/** Opens a screen at the window's size; null goes back to the game. */
	public class Gui {
		public void setScreen(Screen newScreen) {
			screen = newScreen;
			if (newScreen != null)
				newScreen.resize(window.getGuiScaledWidth(), window.getGuiScaledHeight());
		}
	}

	public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {
	}

	public record User(String getName) {
	}
}
