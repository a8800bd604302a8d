/* Stand-in for Minecraft's set of four widget sprites. */
package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

public record WidgetSprites(Identifier enabled, Identifier disabled, Identifier enabledFocused, Identifier disabledFocused) {
	public Identifier get(boolean enabled, boolean focused) {
		return enabled ? (focused ? enabledFocused : this.enabled) : (focused ? disabledFocused : disabled);
	}
}
