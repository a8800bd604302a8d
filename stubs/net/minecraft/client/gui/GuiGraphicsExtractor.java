/*
 * Stand-in for Minecraft's GUI drawing: nothing is rendered. Each call is recorded as one line of
 * text, with positions (and the text's scale) after the pose() transform, so the host can print
 * what a frame drew. It also carries the pointer position of the frame.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(8);
	private final int mouseX;
	private final int mouseY;

	public GuiGraphicsExtractor(int mouseX, int mouseY) {
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	public int mouseX() {
		return mouseX;
	}

	public int mouseY() {
		return mouseY;
	}

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add("text \"" + text + "\" at " + at(x, y) + color(color) + (pose.m00 != 1 ? " scale " + pose.m00 : "") + (shadow ? " shadow" : ""));
	}

	public void text(Font font, FormattedCharSequence text, int x, int y, int color) {
		text(font, text.text(), x, y, color, false);
	}

	public void centeredText(Font font, String text, int x, int y, int color) {
		text(font, text, x - font.width(text) / 2, y, color, false);
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		drawn.add("fill " + at(x1, y1) + " to " + at(x2, y2) + color(color));
	}

	public void hLine(int x1, int x2, int y, int color) {
		drawn.add("line " + at(x1, y) + " to " + at(x2, y) + color(color));
	}

	public void vLine(int x, int y1, int y2, int color) {
		drawn.add("line " + at(x, y1) + " to " + at(x, y2) + color(color));
	}

	public void renderOutline(int x, int y, int width, int height, int color) {
		drawn.add("outline " + at(x, y) + " to " + at(x + width, y + height) + color(color));
	}

	/** Looks the sprite up as the game does; one that is not on the class path is drawn as missing. */
	public void blitSprite(GuiPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
		String file = "assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
		String found = getClass().getClassLoader().getResource(file) == null ? " MISSING" : "";
		drawn.add("sprite " + sprite + found + " at " + at(x, y) + " to " + at(x + width, y + height) + color(color));
	}

	public void tooltip(Component text) {
		drawn.add("tooltip \"" + text.getString() + "\" at " + mouseX + "," + mouseY);
	}

	private String at(int x, int y) {
		Vector2f point = pose.transformPosition(x, y, new Vector2f());
		return Math.round(point.x) + "," + Math.round(point.y);
	}

	private static String color(int color) {
		return String.format(" #%08X", color);
	}
}
