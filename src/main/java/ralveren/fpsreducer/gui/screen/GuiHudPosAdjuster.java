/*
 * Lets the player place the HUD on screen and saves the result. Eight edge checkboxes choose a
 * reference point. Buttons cycle what the HUD shows and its alignment, a slider sets the scale,
 * and dragging the HUD box or pressing keys shifts its offset. Every change is written straight
 * into Config.CURRENT, and the Hud singleton is told to refresh, so the preview updates live. The
 * layout is rebuilt through reinitGui whenever a choice or the HUD's half of the screen changes.
 * onClose saves the config and returns to the parent screen.
 */
package ralveren.fpsreducer.gui.screen;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.Hud;
import ralveren.fpsreducer.gui.components.ButtonEx;
import ralveren.fpsreducer.gui.components.CheckboxButtonEx;
import ralveren.fpsreducer.gui.components.GuiLabelEx;
import ralveren.fpsreducer.gui.components.GuiSlider;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiHudPosAdjuster extends GuiScreenEx {

	private Minecraft mc = Minecraft.getInstance();

	private Screen parentScreen;
	/**
	 * Mouse position at the press that started a drag; release and drag deltas are measured from
	 * here.
	 */
	private double clickedPosX;
	private double clickedPosY;
	private boolean dragging;

	/**
	 * Which half the controls were laid out in; it is compared each frame with getButtonsPos to
	 * detect when a rebuild is needed.
	 */
	private int buttonsPos;
	private static final int BTNPOS_UPPER = 0;
	private static final int BTNPOS_LOWER = 1;

	/**
	 * Side length of each reference-point checkbox; for example, with width 400 the top-centre box
	 * sits at x = (400 - 11) / 2 = 194.
	 */
	private final int boxWidth = 11;

	private static final int BTN_HUDINFO = 10;
	private static final int BTN_ALIGN = 11;
	private static final int BTN_RESET = 12;
	private static final int BTN_DONE = 13;

	protected List<GuiLabelEx> labelList = Lists.newArrayList();

	public GuiHudPosAdjuster(Screen parent) {
		super(Component.translatable("fpsreducer.config.hudposadjuster.screen.title"));
		parentScreen = parent;
	}

	// 画面の初期化
	@Override
	public void init() {
		super.init();

		// All eight checkboxes share one empty message and are placed by position alone; the
		// number passed to actionPerformed is the reference-point id that isSelected compares
		// against.
		Component msg = Component.nullToEmpty("");

		// 位置のチェックボタン
		addWidget(new CheckboxButtonEx(0, 0, boxWidth, boxWidth, msg, isSelected(1), b -> actionPerformed(b, 1))); // TL
		addWidget(new CheckboxButtonEx((width - boxWidth) / 2, 0, boxWidth, boxWidth, msg, isSelected(2), b -> actionPerformed(b, 2))); // TOP
		addWidget(new CheckboxButtonEx(width - boxWidth, 0, boxWidth, boxWidth, msg, isSelected(3), b -> actionPerformed(b, 3))); // TR
		addWidget(new CheckboxButtonEx(width - boxWidth, (height - boxWidth) / 2, boxWidth, boxWidth, msg, isSelected(4), b -> actionPerformed(b, 4))); // RIGHT
		addWidget(new CheckboxButtonEx(width - boxWidth, height - boxWidth, boxWidth, boxWidth, msg, isSelected(5), b -> actionPerformed(b, 5))); // BR
		addWidget(new CheckboxButtonEx((width - boxWidth) / 2, height - boxWidth, boxWidth, boxWidth, msg, isSelected(6), b -> actionPerformed(b, 6))); // BOTTOM
		addWidget(new CheckboxButtonEx(0, height - boxWidth, boxWidth, boxWidth, msg, isSelected(7), b -> actionPerformed(b, 7))); // BL
		addWidget(new CheckboxButtonEx(0, (height - boxWidth) / 2, boxWidth, boxWidth, msg, isSelected(8), b -> actionPerformed(b, 8))); // LEFT

		// The chosen half is stored before laying out so the per-frame check can tell when the HUD
		// has crossed the middle.
		buttonsPos = getButtonsPos();
		// コンポーネントの配置
		placeButtons(buttonsPos);
	}

	/**
	 * resize clears labelList and then lets the base screen rebuild everything through init, so
	 * each call redraws widgets from the current config values.
	 */
	private void reinitGui() {
		resize(mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight());
	}

	private void placeButtons(int pos) {

		int space = 10;
		final int btnWidth = 100;
		final int btnHeight = 20;
		final int gridWidth = btnWidth + 2;
		final int gridHeight = btnHeight + 2;
		final int entireWidth = 310;
		// The description label gets the width left after the button column and gap: 310 - (102 +
		// 10) = 198.
		final int labelWidth = entireWidth - (gridWidth + space);

		int ox, oy;

		switch (pos) {
		case BTNPOS_LOWER:
			ox = (width - entireWidth) / 2;
			oy = height / 2 + 8;
			break;
		default: /*BTNPOS_UPPER*/
			// Centres the 310-wide block; for example, width 400 gives ox = 45.
			ox = (width - entireWidth) / 2;
			oy = 12;
			break;
		}

		// 説明
		List<FormattedCharSequence> desc = font.split(Component.nullToEmpty(I18n.get("fpsreducer.config.hudPosAdj.description")), labelWidth);
		// Sits to the right of the button column, at ox + 112.
		GuiLabelEx guiLabel = new GuiLabelEx(font, 20, ox + gridWidth + space, oy + 1, labelWidth, 10, -1);
		for (FormattedCharSequence line : desc) {
			guiLabel.addLine(line);
		}
		// placeButtons runs on every rebuild, so this list relies on resize clearing it to avoid
		// stacking duplicate labels.
		labelList.add(guiLabel);

		// HUD表示情報
		addWidget(
				ButtonEx.builder(Component.translatable("fpsreducer.config.hudPosAdj.hudInfo." + Config.CURRENT.hudInfo), b -> actionPerformed(b, BTN_HUDINFO))
						.bounds(ox, oy, btnWidth, btnHeight).build());

		// アライメント
		Button btnAlign = ButtonEx.builder(Component.translatable("fpsreducer.config.hudPosAdj.alignment." + Config.CURRENT.curHudPos.alignment),
				b -> actionPerformed(b, BTN_ALIGN)).bounds(ox, oy + gridHeight, btnWidth, btnHeight).build();
		// A hudInfo of 0 disables alignment; the cycle in actionPerformed never returns to 0.
		btnAlign.active = Config.CURRENT.hudInfo != 0; // 表示情報「なし」の場合は無効化
		addWidget(btnAlign);

		// HUD Scale
		GuiSlider guiSliderScale = new GuiSlider(ox, oy + gridHeight * 2, btnWidth, btnHeight, I18n.get("fpsreducer.config.menu.hudScale") + ": ", "", 0.1f, 2d,
				Config.CURRENT.hudScale, true, true, s -> {
					// Truncates to one decimal rather than rounding; for example, 1.27 gives (int)
					// 12.7 = 12, so the scale becomes 1.2.
					Config.CURRENT.hudScale = (int) (s.getValue() * 10) / 10d; // 10分の1刻み
				}, null, null);
		addWidget(guiSliderScale);

		// Reset
		addWidget(ButtonEx.builder(Component.translatable("fpsreducer.config.hudPosAdj.reset"), b -> actionPerformed(b, BTN_RESET))
				.bounds(ox, oy + gridHeight * 3, btnWidth, btnHeight).build());

		// Done
		addWidget(ButtonEx.builder(Component.translatable("fpsreducer.config.menu.returnToGame"), b -> actionPerformed(b, BTN_DONE))
				.bounds(ox, oy + gridHeight * 4, btnWidth, btnHeight).build());
	}

	private int getButtonsPos() {
		// Keeps the controls out of the HUD's way. With height 240 and a HUD y of 150, 150 > 120,
		// so the controls go to the top at oy = 12.
		if (Hud.getInstance().getPosY() > height / 2) {
			return BTNPOS_UPPER;
		}
		return BTNPOS_LOWER;
	}

	// チェックボタン on off
	private boolean isSelected(int pos) {
		return Config.CURRENT.curHudPos.id == pos;
	}

	private void actionPerformed(AbstractButton button, int id) {

		// ボタンの位置をセットする
		if (id >= 1 && id <= 8) {
			// すべてのチェックボックスをoffに
			for (Renderable b : this.renderables) {
				if (b instanceof CheckboxButtonEx) {
					((CheckboxButtonEx) b).setIsChecked(false);
				}
			}
			((CheckboxButtonEx) button).setIsChecked(true);
			Config.CURRENT.setHudReferencePos(id);
			// アライメントによるオフセットを更新
			Hud.getInstance().updateAlignOffset();
			// 再初期化
			reinitGui();
		}

		switch (id) {
		case BTN_HUDINFO:
			// Cycles 1 to 6 and wraps back to 1. A starting value of 0 also becomes 1.
			if (Config.CURRENT.hudInfo >= 6)
				Config.CURRENT.hudInfo = 1;
			else
				Config.CURRENT.hudInfo++;
			// Hud表示更新
			Hud.getInstance().updateHudText();
			reinitGui();
			break;
		case BTN_ALIGN:
			// Alignment cycles 0, 1, 2 and then wraps back to 0.
			if (Config.CURRENT.curHudPos.alignment >= 2)
				Config.CURRENT.curHudPos.alignment = 0;
			else
				Config.CURRENT.curHudPos.alignment++;
			// アライメントによるオフセットを更新
			Hud.getInstance().updateAlignOffset();
			reinitGui();
			break;
		case BTN_RESET:
			Config.CURRENT.resetHudOffsetsAndAlignments();
			// アライメントによるオフセットを更新
			Hud.getInstance().updateAlignOffset();
			reinitGui();
			break;
		case BTN_DONE:
			onClose();
			break;
		default:
			break;
		}
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics) {
		super.extractRenderState(guiGraphics);

		// Boxを再配置
		Hud.getInstance().updateBoxPosition(width, height);
		// Hudボックスから基準点（割り振られた方向）へ線を引く
		Hud.getInstance().drawLineToHudBox(guiGraphics, this.width, this.height);
		// ラベル
		renderLabels(guiGraphics);
		// HUDを描画
		if (mc.level != null)
			Hud.getInstance().drawHud(guiGraphics, false);
		// Hudボックス
		Hud.getInstance().drawHudBox(guiGraphics, this.width, this.height, guiGraphics.mouseX(), guiGraphics.mouseY(), dragging);

		// 基準点の変化によりボタン配置調整
		if (buttonsPos != getButtonsPos()) {
			// Fires when a drag or nudge has moved the HUD across the screen's middle, so the
			// controls swap halves.
			reinitGui();
		}
	}

	private void renderLabels(GuiGraphicsExtractor guiGraphics) {
		for (int i = 0; i < labelList.size(); i++) {
			labelList.get(i).drawLabel(guiGraphics);
		}
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent mouseButtonEvent, boolean doubleClick) {

		// A press on the HUD box starts a drag and is consumed, so widgets underneath do not also
		// receive it.
		dragging = Hud.getInstance().isMouseOver();
		clickedPosX = mouseButtonEvent.x();
		clickedPosY = mouseButtonEvent.y();

		if (!dragging) {
			return super.mouseClicked(mouseButtonEvent, doubleClick);
		}

		return true;
	}

	@Override
	public boolean mouseReleased(MouseButtonEvent mouseButtonEvent) {

		if (dragging) {
			// The whole drag delta is committed to the offset only on release; the live drag
			// offset is then zeroed so it is not applied twice.
			Config.CURRENT.curHudPos.offsetX += mouseButtonEvent.x() - clickedPosX;
			Config.CURRENT.curHudPos.offsetY += mouseButtonEvent.y() - clickedPosY;
			Hud.getInstance().setDragOffset(0, 0);
		}
		dragging = false;

		return super.mouseReleased(mouseButtonEvent);
	}

	@Override
	public boolean mouseDragged(MouseButtonEvent mouseButtonEvent, double dragX, double dragY) {

		if (dragging) {
			// Only a preview offset is set here; the config is not changed until mouseReleased.
			Hud.getInstance().setDragOffset((int) (mouseButtonEvent.x() - clickedPosX), (int) (mouseButtonEvent.y() - clickedPosY));
		}

		return super.mouseDragged(mouseButtonEvent, dragX, dragY);
	}

	@Override
	public void resize(int width, int height) {
		labelList.clear();
		super.resize(width, height);
	}

	@Override
	public boolean keyPressed(KeyEvent keyEvent) {
		// ドラッグ中でなければ微調整する
		if (!dragging) {
			// Each pair of key codes nudges the offset by 1 in one direction, and the key is
			// consumed. While dragging, keys go to the base screen instead.
			switch (keyEvent.input()) {
			case 65:
			case 263:
				Config.CURRENT.curHudPos.offsetX -= 1;
				return true;
			case 68:
			case 262:
				Config.CURRENT.curHudPos.offsetX += 1;
				return true;
			case 83:
			case 264:
				Config.CURRENT.curHudPos.offsetY += 1;
				return true;
			case 87:
			case 265:
				Config.CURRENT.curHudPos.offsetY -= 1;
				return true;
			default:
				break;
			}
		}
		return super.keyPressed(keyEvent);
	}

	@Override
	public void onClose() {
		// Clears any unfinished drag preview so it does not stay applied to the HUD after the
		// screen closes.
		Hud.getInstance().setDragOffset(0, 0);
		Config.CURRENT.writeToConfigData();
		this.mc.gui.setScreen(parentScreen);
	}

}
