/* Stand-in for Minecraft's drawable element. */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface Renderable {
	void extractRenderState(GuiGraphicsExtractor guiGraphics);
}
