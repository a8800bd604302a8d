/*
 * The HUD: a few lines of text with the frame rate, in the form chosen by Config.CURRENT.hudInfo,
 * drawn at Config.CURRENT.hudScale in a box placed at the chosen reference point of the screen.
 * The box is shifted by the alignment, the saved offset and, while it is dragged, a drag offset.
 */
package ralveren.fpsreducer.gui;

import ralveren.fpsreducer.config.Config;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.language.I18n;

public class Hud {
	/**
	 * Column and row of reference points 1 to 8 (TL, TOP, TR, RIGHT, BR, BOTTOM, BL, LEFT): 0 is
	 * the left or top edge, 1 the middle, 2 the right or bottom edge.
	 */
	private static final int[] COLUMN = {0, 1, 2, 2, 2, 1, 0, 0};
	private static final int[] ROW = {0, 0, 0, 1, 2, 2, 2, 1};
	private static Hud instance;

	private List<String> lines = List.of();
	/** How much of the box's width lies left of the reference point: 0, a half or all of it. */
	private double alignShare;
	private int posX;
	private int posY;
	private int boxWidth;
	private int boxHeight;
	private int dragOffsetX;
	private int dragOffsetY;
	private boolean mouseOver;

	public static Hud getInstance() {
		if (instance == null) {
			instance = new Hud();
			instance.updateHudText();
			instance.updateAlignOffset();
			Minecraft mc = Minecraft.getInstance();
			instance.updateBoxPosition(mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight());
		}
		return instance;
	}

	public void updateHudText() {
		int info = Config.CURRENT.hudInfo;
		lines = info == 0 ? List.of() : List.of(I18n.get("fpsreducer.hud.info." + info, Minecraft.getInstance().getFps()).split("\n"));
	}

	public void updateAlignOffset() {
		alignShare = Config.CURRENT.curHudPos.alignment / 2.0;
	}

	public void updateBoxPosition(int width, int height) {
		Config.HudPos pos = Config.CURRENT.curHudPos;
		double scale = Config.CURRENT.hudScale;
		Font font = Minecraft.getInstance().font;
		boxWidth = (int) Math.ceil(lines.stream().mapToInt(font::width).max().orElse(0) * scale);
		boxHeight = (int) Math.ceil(lines.size() * font.lineHeight * scale);
		int column = COLUMN[pos.id - 1];
		int row = ROW[pos.id - 1];
		posX = column * width / 2 - (int) (alignShare * boxWidth) + pos.offsetX + dragOffsetX;
		posY = row * height / 2 - row * boxHeight / 2 + pos.offsetY + dragOffsetY;
	}

	public int getPosY() {
		return posY;
	}

	public void setDragOffset(int x, int y) {
		dragOffsetX = x;
		dragOffsetY = y;
	}

	/** Whether the pointer was over the box when it was last drawn. */
	public boolean isMouseOver() {
		return mouseOver;
	}

	public void drawHud(GuiGraphicsExtractor guiGraphics, boolean shadow) {
		Font font = Minecraft.getInstance().font;
		float scale = (float) Config.CURRENT.hudScale;
		guiGraphics.pose().pushMatrix();
		guiGraphics.pose().translate(posX, posY);
		guiGraphics.pose().scale(scale, scale);
		for (int i = 0; i < lines.size(); i++)
			guiGraphics.text(font, lines.get(i), 0, i * font.lineHeight, 0xFFFFFFFF, shadow);
		guiGraphics.pose().popMatrix();
	}

	public void drawHudBox(GuiGraphicsExtractor guiGraphics, int width, int height, int mouseX, int mouseY, boolean dragging) {
		mouseOver = mouseX >= posX && mouseX < posX + boxWidth && mouseY >= posY && mouseY < posY + boxHeight;
		guiGraphics.renderOutline(posX - 1, posY - 1, boxWidth + 2, boxHeight + 2, mouseOver || dragging ? 0xFFFFFFFF : 0xFF808080);
	}

	/** Draws a line from the reference point, across and then down or up, to the nearest point of the box. */
	public void drawLineToHudBox(GuiGraphicsExtractor guiGraphics, int width, int height) {
		int refX = COLUMN[Config.CURRENT.curHudPos.id - 1] * width / 2;
		int refY = ROW[Config.CURRENT.curHudPos.id - 1] * height / 2;
		int toX = Math.max(posX, Math.min(posX + boxWidth, refX));
		int toY = Math.max(posY, Math.min(posY + boxHeight, refY));
		guiGraphics.hLine(refX, toX, refY, 0xFFFFFF00);
		guiGraphics.vLine(toX, refY, toY, 0xFFFFFF00);
	}
}
