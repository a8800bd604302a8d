/*
 * Stand-in for Minecraft's widget base: bounds, message, active state, alpha, hover (taken from
 * the pointer when the widget is drawn), focus, and a tooltip shown once the pointer has rested
 * on the widget for the tooltip delay. Setting the tooltip starts that rest anew.
 */
package net.minecraft.client.gui.components;

import java.time.Duration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private Component message;
	public boolean active = true;
	public float alpha = 1.0F;
	private boolean hovered;
	private boolean focused;
	private Tooltip tooltip;
	private Duration tooltipDelay = Duration.ZERO;
	private long restStart;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Component getMessage() {
		return message;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public boolean isHovered() {
		return hovered;
	}

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public boolean isHighlighted() {
		return hovered || focused;
	}

	public Tooltip getTooltip() {
		return tooltip;
	}

	public void setTooltip(Tooltip tooltip) {
		this.tooltip = tooltip;
		this.restStart = System.currentTimeMillis();
	}

	public void setTooltipDelay(Duration delay) {
		this.tooltipDelay = delay;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics) {
		boolean over = isMouseOver(guiGraphics.mouseX(), guiGraphics.mouseY());
		if (over && !hovered)
			restStart = System.currentTimeMillis();
		hovered = over;
		extractContents(guiGraphics);
		if (hovered && tooltip != null && System.currentTimeMillis() - restStart >= tooltipDelay.toMillis())
			guiGraphics.tooltip(tooltip.message());
	}

	protected abstract void extractContents(GuiGraphicsExtractor guiGraphics);

	/** Takes a press of the pointer on an active widget. */
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Any pointer button counts here and no sound plays, while Minecraft's widget by default
		// takes only the left button and also checks that it is visible.
		if (!active || !isMouseOver(event.x(), event.y()))
			return false;
		onClick(event, doubleClick);
		return true;
	}

	protected void onClick(MouseButtonEvent event, boolean doubleClick) {
	}

	/**
	 * Drags from any button pass through and always return true, while Minecraft's widget passes
	 * only those of a valid click button and otherwise returns false.
	 */
	public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
		onDrag(event, dragX, dragY);
		return true;
	}

	protected void onDrag(MouseButtonEvent event, double dragX, double dragY) {
	}

	protected Component createNarrationMessage() {
		return message;
	}

	public abstract void updateWidgetNarration(NarrationElementOutput narration);
}
