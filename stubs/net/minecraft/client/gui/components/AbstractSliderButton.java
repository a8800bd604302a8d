/* Stand-in for Minecraft's slider: a value from 0 to 1 set from the pointer on click and drag. */
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
	protected double value;

	public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
		super(x, y, width, height, message);
		this.value = value;
	}

	protected abstract void updateMessage();

	protected abstract void applyValue();

	@Override
	protected void onClick(MouseButtonEvent event, boolean doubleClick) {
		setValueFromMouse(event.x());
	}

	@Override
	protected void onDrag(MouseButtonEvent event, double dragX, double dragY) {
		setValueFromMouse(event.x());
	}

	private void setValueFromMouse(double mouseX) {
		double old = value;
		// The fraction spans the full width here, while Minecraft's slider leaves a 4-pixel margin
		// on each side for the 8-pixel handle.
		value = Math.max(0, Math.min(1, (mouseX - getX()) / getWidth()));
		if (value != old)
			applyValue();
		updateMessage();
	}

	@Override
	protected void extractContents(GuiGraphicsExtractor guiGraphics) {
		int handle = getX() + (int) (value * (getWidth() - 8));
		guiGraphics.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), 0xFF303030);
		guiGraphics.fill(handle, getY(), handle + 8, getY() + getHeight(), isHighlighted() ? 0xFFFFFFFF : 0xFFA0A0A0);
		guiGraphics.centeredText(Minecraft.getInstance().font, getMessage().getString(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, 0xFFFFFFFF);
	}

	@Override
	public void updateWidgetNarration(NarrationElementOutput narration) {
		narration.add(NarratedElementType.TITLE, createNarrationMessage());
	}
}
