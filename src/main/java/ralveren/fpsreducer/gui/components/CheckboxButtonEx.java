/*
 * A checkbox widget drawn from one of four mod sprites chosen by its checked and highlighted
 * state. Clicking never flips the checked flag by itself: the widget is only handed to the
 * IPressable callback, which must call setIsChecked if the box should change. Narration always
 * reports the title and, while the box is active, a usage hint for the focused or hovered case.
 */
package ralveren.fpsreducer.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;

/**
 * The checkbox button class
 */
public class CheckboxButtonEx extends AbstractButton
{
    /**
     * Called when the checkbox is clicked.
     */
    public interface IPressable
    {
        /**
         * Receives the clicked checkbox, so a single callback can read and set its state.
         */
        void onPress(CheckboxButtonEx checkbox);
    }

    /**
     * WidgetSprites takes enabled, disabled, then their highlighted forms, and get(checked,
     * highlighted) uses the checked flag where it would normally use enabled, so a checked box
     * shows the box_enabled sprite.
     */
    private static final WidgetSprites CHECKBOX_TEXTURES = new WidgetSprites(
            Identifier.parse("fpsreducer:checkbox/box_enabled"),
            Identifier.parse("fpsreducer:checkbox/box_disabled"),
            Identifier.parse("fpsreducer:checkbox/box_enabled_highlighted"),
            Identifier.parse("fpsreducer:checkbox/box_disabled_highlighted"));
    protected final IPressable onPress;
    private boolean checked;

    public CheckboxButtonEx(int x, int y, int w, int h, Component msg, boolean isChecked, IPressable onPress)
    {
        super(x, y, w, h, msg);
        this.onPress = onPress;
        this.checked = isChecked;
    }

    public void extractContents(GuiGraphicsExtractor guiGraphics)
    {
        // The sprite is stretched over the full widget bounds and tinted white with the widget's
        // alpha, so a fading widget fades the box too.
        guiGraphics.blitSprite(GuiPipeline.TEXTURED, CHECKBOX_TEXTURES.get(this.isChecked(), this.isHighlighted()), this.getX(), this.getY(), this.getWidth(), this.getHeight(), ARGB.white(this.alpha));
    }

    public void onPress(InputWithModifiers inputWithModifiers)
    {
        // Replaces the base press handling entirely; the callback must be non-null, and the state
        // stays the same unless the callback sets it.
        this.onPress.onPress(this);
    }

    public boolean isChecked()
    {
        return this.checked;
    }

    public void setIsChecked(boolean check)
    {
        this.checked = check;
    }

    public void updateWidgetNarration(NarrationElementOutput narration)
    {
        narration.add(NarratedElementType.TITLE, this.createNarrationMessage());
        // An inactive checkbox is narrated with its title only, with no usage hint.
        if (this.active)
        {
            // Keyboard focus selects the focused usage text; otherwise the hovered text is used.
            if (this.isFocused())
            {
                narration.add(NarratedElementType.USAGE, Component.translatable("narration.checkbox.usage.focused"));
            }
            else
            {
                narration.add(NarratedElementType.USAGE, Component.translatable("narration.checkbox.usage.hovered"));
            }
        }
    }
}
