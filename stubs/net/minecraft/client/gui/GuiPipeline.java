/* Stand-in for Minecraft's render pipelines; nothing is rendered here. */
package net.minecraft.client.gui;

public enum GuiPipeline {
	TEXTURED
}
