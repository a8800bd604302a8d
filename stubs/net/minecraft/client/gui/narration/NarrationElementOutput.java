/* Stand-in for Minecraft's narration output: takes the parts a widget narrates. */
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
	void add(NarratedElementType type, Component text);
}
