/* Stand-in for Minecraft's narration part types. */
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
	TITLE, USAGE
}
