/*
 * A simple multi-line text label: lines are appended with addLine and drawLabel draws them one
 * under another, 10 pixels apart, starting at (x, y) in a single fixed colour. When centering is
 * set, each line is centered on the horizontal middle of the label's width; otherwise every line
 * is left-aligned at x. Lines live in a list owned by the label, so a label that is hidden keeps
 * them for the next draw.
 */
package ralveren.fpsreducer.gui.components;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.FormattedCharSequence;

public class GuiLabelEx
{
    protected int width;
    protected int height;
    public int x;
    public int y;
    private final List<FormattedCharSequence> labels;
    public int id;
    private boolean centered;
    public boolean visible;
    private final int textColor;
    private final Font fontRenderer;

    public GuiLabelEx(final Font fontRendererObj, final int id, final int x, final int y, final int width,
            final int height, final int textColor)
    {
        this.visible = true;
        this.fontRenderer = fontRendererObj;
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.labels = Lists.newArrayList();
        this.centered = false;
        this.textColor = textColor;
    }

    public void addLine(final FormattedCharSequence line)
    {
        this.labels.add(line);
    }

    /**
     * There is no way to switch centering back off; returns this so it can be chained after
     * construction.
     */
    public GuiLabelEx setCentered()
    {
        this.centered = true;
        return this;
    }

    public void drawLabel(GuiGraphicsExtractor guiGraphics)
    {
        // A hidden label draws nothing but keeps its lines and position.
        if (this.visible)
        {
            for (int i = 0; i < this.labels.size(); ++i)
            {
                if (this.centered)
                {
                    // Example: x=100, width=200 and a 50-pixel-wide line give posX 200, so the
                    // line starts at 175; integer division drops half pixels.
                    int posX = this.x + this.width / 2;
                    // Lines step a fixed 10 pixels apart whatever the height field or the font's
                    // line height.
                    int posY = this.y + i * 10;
                    guiGraphics.text(this.fontRenderer, this.labels.get(i), posX - this.fontRenderer.width(this.labels.get(i)) / 2, posY, this.textColor);
                }
                else
                {
                    int posX = this.x;
                    int posY = this.y + i * 10;
                    guiGraphics.text(this.fontRenderer, this.labels.get(i), posX, posY, this.textColor);
                }
            }
        }
    }
}
