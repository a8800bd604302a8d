/* Stand-in for Minecraft's image button: a button drawn as one of its sprites. */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ARGB;

public class ImageButton extends Button {
	protected final WidgetSprites sprites;

	public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress, Component message) {
		super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
		this.sprites = sprites;
	}

	@Override
	public void extractContents(GuiGraphicsExtractor guiGraphics) {
		guiGraphics.blitSprite(GuiPipeline.TEXTURED, sprites.get(active, isHighlighted()), getX(), getY(), getWidth(), getHeight(), ARGB.white(alpha));
	}
}
