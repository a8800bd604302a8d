/*
 * A plain button whose press first runs the supplied press action and then asks the current Config
 * to correct its profile, so that step always follows whatever value the action changed. The
 * setTooltip overload wraps a text component in a Tooltip and returns the button itself so it can
 * be chained right after construction.
 */
package ralveren.fpsreducer.gui.components;

import ralveren.fpsreducer.config.Config;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class ButtonEx extends Button.Plain implements UnobtrusiveTooltip
{
    public ButtonEx(int xIn, int yIn, int widthIn, int heightIn, Component text, Button.OnPress onPress, CreateNarration narrationSupplier)
    {
        super(xIn, yIn, widthIn, heightIn, text, onPress, narrationSupplier);
    }
    /**
     * Without a narration supplier the button falls back to Button.DEFAULT_NARRATION.
     */
    public ButtonEx(int xIn, int yIn, int widthIn, int heightIn, Component text, OnPress onPress)
    {
        super(xIn, yIn, widthIn, heightIn, text, onPress, Button.DEFAULT_NARRATION);
    }
    /**
     * Hides Button.builder, so that the buttons built are ButtonEx. The press action may be null
     * for a button that is never active.
     */
    public static Builder builder(Component text, Button.OnPress onPress) {
        return new Builder(text, onPress);
    }
    public static class Builder extends Button.Builder {
        protected Builder(Component text, Button.OnPress onPress) {
            super(text, onPress);
        }
        @Override
        public ButtonEx build() {
            return new ButtonEx(x, y, width, height, message, onPress);
        }
    }
    @Override
    public void onPress(InputWithModifiers inputWithModifiers) {
        // The press action runs first, so correctProfile sees the value it has just changed.
        super.onPress(inputWithModifiers);
        Config.CURRENT.correctProfile();
    }

    /**
     * Returns this rather than void so the call can be chained.
     */
    public ButtonEx setTooltip(Component tooltip) {
        super.setTooltip(Tooltip.create(tooltip));
        return this;
    }
}
