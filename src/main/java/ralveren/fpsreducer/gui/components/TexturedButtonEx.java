/*
 * An image button that keeps its own pressed flag and uses it to pick its sprite, so it can act as
 * one option in a SelectButtons group. On press it marks itself pressed, asks the group (if one is
 * linked) to reset the other buttons, and only then runs the normal press action. The tooltip
 * setters return the button so they can be chained.
 */
package ralveren.fpsreducer.gui.components;

import java.time.Duration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ARGB;

public class TexturedButtonEx extends ImageButton implements UnobtrusiveTooltip
{
    private final WidgetSprites textures;
    /**
     * Takes the place of the enabled state when the sprite is chosen, so a pressed button shows
     * the enabled sprite.
     */
    private boolean pressed;
    private SelectButtons selectButtons;

    public TexturedButtonEx(int x, int y, int width, int height, WidgetSprites textures, Button.OnPress pressAction, Component text, boolean pressed)
    {
        super(x, y, width, height, textures, pressAction, text);
        this.textures = textures;
        this.pressed = pressed;
    }
    @Override
    public void onPress(InputWithModifiers inputWithModifiers) {
        // Selection is settled before super.onPress, so the press action already sees this button
        // pressed and the others reset.
        this.setPressed(true);
        // With no group linked the button stays pressed after a click, since nothing in this class
        // clears the flag.
        if (selectButtons != null)
            this.selectButtons.resetOthers(this);

        super.onPress(inputWithModifiers);
    }
    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics)
    {
        // Draws the sprite itself instead of using ImageButton's drawing, so the pressed flag, not
        // the active state, picks the texture.
        guiGraphics.blitSprite(GuiPipeline.TEXTURED, this.textures.get(pressed, this.isHighlighted()), this.getX(), this.getY(), this.getWidth(), this.getHeight(), ARGB.white(this.alpha));
    }

    protected void setPressed(boolean pressed)
    {
        this.pressed = pressed;
    }
    /**
     * Links the group whose resetOthers runs on every press; protected, so only subclasses and
     * classes in this package can set it.
     */
    protected void setSelectButtons(SelectButtons selBtns)
    {
        this.selectButtons = selBtns;
    }
    public TexturedButtonEx setTooltip(Component tooltip) {
        super.setTooltip(Tooltip.create(tooltip));
        return this;
    }
    /**
     * Sets how long the pointer must rest on the button before the tooltip shows.
     */
    public TexturedButtonEx setTooltipWait(Duration delay) {
        super.setTooltipDelay(delay);
        return this;
    }
}
