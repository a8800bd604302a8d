/* Stand-in for Minecraft's button: a press action, a narration supplier and a builder. */
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public abstract class Button extends AbstractButton {
	public static final CreateNarration DEFAULT_NARRATION = Supplier::get;
	protected final OnPress onPress;
	protected final CreateNarration createNarration;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration createNarration) {
		super(x, y, width, height, message);
		this.onPress = onPress;
		this.createNarration = createNarration;
	}

	public static Builder builder(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	@Override
	public void onPress(InputWithModifiers input) {
		onPress.onPress(this);
	}

	@Override
	protected Component createNarrationMessage() {
		return createNarration.createNarrationMessage(super::createNarrationMessage);
	}

	@Override
	public void updateWidgetNarration(NarrationElementOutput narration) {
		// Only the title is narrated, while Minecraft's button also adds a usage hint while it is
		// active.
		narration.add(NarratedElementType.TITLE, createNarrationMessage());
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public interface CreateNarration {
		Component createNarrationMessage(Supplier<Component> defaultMessage);
	}

	public static class Builder {
		protected final Component message;
		protected final OnPress onPress;
		protected int x;
		protected int y;
		protected int width;
		protected int height;

		protected Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder bounds(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Button build() {
			return new Plain(x, y, width, height, message, onPress, DEFAULT_NARRATION);
		}
	}

	/** A button drawn as a box with its message centred on it. */
	public static class Plain extends Button {
		protected Plain(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration createNarration) {
			super(x, y, width, height, message, onPress, createNarration);
		}

		@Override
		public void extractContents(GuiGraphicsExtractor guiGraphics) {
			// Flat fills stand in for the button sprites Minecraft draws for the normal,
			// highlighted and inactive states.
			int shade = !active ? 0xFF303030 : isHighlighted() ? 0xFF808080 : 0xFF606060;
			guiGraphics.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), shade);
			guiGraphics.centeredText(Minecraft.getInstance().font, getMessage().getString(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, active ? 0xFFFFFFFF : 0xFFA0A0A0);
		}
	}
}
