/* Stand-in for Minecraft's font: every character is the same width; split wraps on words. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	/**
	 * Every character counts as 6 pixels wide here, unlike Minecraft's font, which measures each
	 * glyph.
	 */
	private static final int CHAR_WIDTH = 6;
	public final int lineHeight = 9;

	public int width(String text) {
		return text.length() * CHAR_WIDTH;
	}

	public int width(FormattedCharSequence text) {
		return width(text.text());
	}

	public List<FormattedCharSequence> split(Component text, int maxWidth) {
		List<FormattedCharSequence> lines = new ArrayList<>();
		String line = "";
		for (String word : text.getString().split(" ")) {
			if (!line.isEmpty() && width(line + " " + word) > maxWidth) {
				lines.add(new FormattedCharSequence(line));
				line = "";
			}
			line = line.isEmpty() ? word : line + " " + word;
		}
		if (!line.isEmpty())
			lines.add(new FormattedCharSequence(line));
		return lines;
	}
}
