/* Stand-in for Minecraft's button base: a click on an active button presses it. */
package net.minecraft.client.gui.components;

import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
	public AbstractButton(int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public abstract void onPress(InputWithModifiers input);

	@Override
	protected void onClick(MouseButtonEvent event, boolean doubleClick) {
		onPress(event);
	}
}
