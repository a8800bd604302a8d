/*
 * A group of TexturedButtonEx of which one is pressed at a time: pressing a button of the group
 * releases the others.
 */
package ralveren.fpsreducer.gui.components;

import java.util.ArrayList;
import java.util.List;

public class SelectButtons {
	private final List<TexturedButtonEx> buttons = new ArrayList<>();

	/** Adds the button to the group and links the group to it; returns the button. */
	public TexturedButtonEx add(TexturedButtonEx button) {
		buttons.add(button);
		button.setSelectButtons(this);
		return button;
	}

	public void resetOthers(TexturedButtonEx pressed) {
		for (TexturedButtonEx button : buttons) {
			if (button != pressed)
				button.setPressed(false);
		}
	}
}
