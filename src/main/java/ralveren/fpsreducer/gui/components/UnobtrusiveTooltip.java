/*
 * A widget whose tooltip keeps out of the way: closeTooltip hides a shown tooltip until the
 * pointer has rested on the widget again for the tooltip delay. GuiScreenEx calls it while the
 * pointer moves over the widget.
 */
package ralveren.fpsreducer.gui.components;

import net.minecraft.client.gui.components.AbstractWidget;

public interface UnobtrusiveTooltip {
	default void closeTooltip() {
		if (this instanceof AbstractWidget widget) {
			// Setting the tooltip again starts the rest before it shows anew.
			widget.setTooltip(widget.getTooltip());
		}
	}
}
