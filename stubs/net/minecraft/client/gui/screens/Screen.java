/*
 * Stand-in for Minecraft's screen: its size, font and widgets, drawing them, and handing them the
 * pointer and keys. A press goes to the first widget under the pointer that takes it, which
 * becomes the focused one and gets the drags until the release. Escape (GLFW key 256) closes the screen.
 * After the widgets, a frame records what the narrator would read for the widget under the pointer.
 */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Screen {
	protected final Component title;
	public int width;
	public int height;
	protected Font font;
	protected final List<Renderable> renderables = new ArrayList<>();
	private AbstractWidget focused;
	private boolean dragging;

	protected Screen(Component title) {
		this.title = title;
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	/** Sets the size and builds the screen anew. */
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		this.font = getMinecraft().font;
		renderables.clear();
		focused = null;
		init();
	}

	public void extractRenderState(GuiGraphicsExtractor guiGraphics) {
		for (Renderable renderable : renderables)
			renderable.extractRenderState(guiGraphics);
		for (Renderable renderable : renderables) {
			if (renderable instanceof AbstractWidget widget && widget.isHovered()) {
				widget.updateWidgetNarration((type, text) -> guiGraphics.drawn.add("narration " + type + " \"" + text.getString() + "\""));
				break;
			}
		}
	}

	public void mouseMoved(double mouseX, double mouseY) {
	}

	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		for (Renderable renderable : renderables) {
			if (renderable instanceof AbstractWidget widget && widget.mouseClicked(event, doubleClick)) {
				if (focused != null)
					focused.setFocused(false);
				focused = widget;
				widget.setFocused(true);
				dragging = true;
				return true;
			}
		}
		return false;
	}

	public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
		return dragging && focused != null && focused.mouseDragged(event, dragX, dragY);
	}

	public boolean mouseReleased(MouseButtonEvent event) {
		dragging = false;
		return false;
	}

	public boolean keyPressed(KeyEvent event) {
		if (event.input() == 256) {
			onClose();
			return true;
		}
		return false;
	}

	/** Back to the game. */
	public void onClose() {
		getMinecraft().gui.setScreen(null);
	}

	public boolean isPauseScreen() {
		return true;
	}

	public Minecraft getMinecraft() {
		return Minecraft.getInstance();
	}
}
