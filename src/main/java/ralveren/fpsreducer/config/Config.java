/*
 * The mod's settings, loaded once from the game directory: config/fpsreducer-<player>.properties
 * when the player has a file of their own, else config/fpsreducer.properties; a missing file
 * gives the defaults. writeToConfigData writes back to the same file. The HUD keeps one position
 * (alignment and offset) for each of its eight reference points, and curHudPos is the one in use.
 */
package ralveren.fpsreducer.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class Config {
	/**
	 * Reference points 1 to 8 run TL, TOP, TR, RIGHT, BR, BOTTOM, BL, LEFT; each defaults to the
	 * alignment of its column: left, centre or right.
	 */
	private static final int[] DEFAULT_ALIGNMENT = {0, 1, 2, 2, 2, 1, 0, 0};
	private static File file;
	private static boolean playerConfig;
	public static Config CURRENT = load();

	public int detectMoving = 0;
	public boolean ignoreHoldButton = false;
	public boolean reducingInGameMenu = false;
	public int hudInfo = 1;
	public double hudScale = 1.0;
	private final HudPos[] hudPositions = new HudPos[8];
	public HudPos curHudPos;

	public static class HudPos {
		public int id;
		public int alignment;
		public int offsetX;
		public int offsetY;
	}

	public Config() {
		for (int i = 0; i < hudPositions.length; i++) {
			hudPositions[i] = new HudPos();
			hudPositions[i].id = i + 1;
		}
		resetHudOffsetsAndAlignments();
		setHudReferencePos(1);
	}

	/** Reads the file in use for the current game directory and player. */
	public static Config load() {
		Minecraft mc = Minecraft.getInstance();
		File dir = new File(mc.gameDirectory, "config");
		File playerFile = new File(dir, "fpsreducer-" + mc.getUser().getName() + ".properties");
		playerConfig = playerFile.exists();
		file = playerConfig ? playerFile : new File(dir, "fpsreducer.properties");
		Config config = new Config();
		if (file.exists()) {
			Properties properties = new Properties();
			try (Reader reader = new FileReader(file)) {
				properties.load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			config.read(properties);
		}
		config.correctProfile();
		return config;
	}

	private void read(Properties properties) {
		detectMoving = getInt(properties, "detectMoving", detectMoving);
		ignoreHoldButton = Boolean.parseBoolean(properties.getProperty("ignoreHoldButton", "false"));
		reducingInGameMenu = Boolean.parseBoolean(properties.getProperty("reducingInGameMenu", "false"));
		hudInfo = getInt(properties, "hudInfo", hudInfo);
		hudScale = Double.parseDouble(properties.getProperty("hudScale", "1.0"));
		for (HudPos pos : hudPositions) {
			pos.alignment = getInt(properties, "hudPos." + pos.id + ".alignment", pos.alignment);
			pos.offsetX = getInt(properties, "hudPos." + pos.id + ".offsetX", 0);
			pos.offsetY = getInt(properties, "hudPos." + pos.id + ".offsetY", 0);
		}
		setHudReferencePos(clamp(getInt(properties, "hudReferencePos", 1), 1, 8));
	}

	private static int getInt(Properties properties, String key, int defaultValue) {
		return Integer.parseInt(properties.getProperty(key, String.valueOf(defaultValue)).trim());
	}

	public void writeToConfigData() {
		Properties properties = new Properties();
		properties.setProperty("detectMoving", String.valueOf(detectMoving));
		properties.setProperty("ignoreHoldButton", String.valueOf(ignoreHoldButton));
		properties.setProperty("reducingInGameMenu", String.valueOf(reducingInGameMenu));
		properties.setProperty("hudInfo", String.valueOf(hudInfo));
		properties.setProperty("hudScale", String.valueOf(hudScale));
		properties.setProperty("hudReferencePos", String.valueOf(curHudPos.id));
		for (HudPos pos : hudPositions) {
			properties.setProperty("hudPos." + pos.id + ".alignment", String.valueOf(pos.alignment));
			properties.setProperty("hudPos." + pos.id + ".offsetX", String.valueOf(pos.offsetX));
			properties.setProperty("hudPos." + pos.id + ".offsetY", String.valueOf(pos.offsetY));
		}
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			properties.store(writer, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static boolean isPlayerConfig() {
		return playerConfig;
	}

	public void setHudReferencePos(int id) {
		curHudPos = hudPositions[id - 1];
	}

	public void resetHudOffsetsAndAlignments() {
		for (HudPos pos : hudPositions) {
			pos.alignment = DEFAULT_ALIGNMENT[pos.id - 1];
			pos.offsetX = 0;
			pos.offsetY = 0;
		}
	}

	/** Brings every value back into its range. */
	public void correctProfile() {
		detectMoving = clamp(detectMoving, 0, 2);
		hudInfo = clamp(hudInfo, 0, 6);
		hudScale = Math.max(0.1, Math.min(2.0, hudScale));
		for (HudPos pos : hudPositions)
			pos.alignment = clamp(pos.alignment, 0, 2);
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
