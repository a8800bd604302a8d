/*
 * An advanced-settings screen that lays out a column of buttons, each toggling or cycling a field
 * of Config.CURRENT and then rewriting its own label. Row numbers come from the GuiPart enum, init
 * derives baseY so the title and the column sit roughly centered, and each button's y is baseY
 * plus GRID_HEIGHT times one more than its row. Every close path goes through onClose, which
 * restores the parent screen and writes the config. A disabled top-right button only shows whether
 * player or global config is in use.
 */
package ralveren.fpsreducer.gui.screen;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.components.ButtonEx;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public class GuiConfigAdvanced extends GuiScreenEx
{
    private final int BTN_W= 240;
    private final int BTN_W_SWCFG= 90;
    private final int BTN_H= 20;
    private final int BTN_OFFSET= 120;
    private int baseY;
    /**
     * Vertical distance between rows: a 20-pixel button plus a 4-pixel gap.
     */
    private final int GRID_HEIGHT= 24;  // BTN_H+4
    private Screen parentScreen;

    /**
     * A constant's ordinal becomes its row; BTN_SWITCH_CONFIG is given -1 because it sits in the
     * corner with fixed bounds, outside the column.
     */
    private enum GuiPart {  // implicity incremented within slot by slot order
        BTN_DETECT_MOVING,
        BTN_IGNORE_HOLD_BTN,
        BTN_REDUCE_GAME_MENU,
        BTN_BACK,
        BTN_SWITCH_CONFIG(-1);
        public int row;

        GuiPart() {
            this.row=ordinal();
        }
        GuiPart(int row) {
            this.row=row;
        }
    }
    public GuiConfigAdvanced(Screen parent)
    {
        super(Component.translatable("fpsreducer.config.advanced.screen.title"));
        this.parentScreen = parent;
    }
    @Override
    public void init() {
        super.init();
        // The title row plus rows 0 to BTN_BACK make 2+row rows, and half that block goes above
        // the center; with height 240 and BTN_BACK row 3 this gives 120-60-3 = 57, so the first
        // button sits at 81 and Back at 153.
        this.baseY= height / 2 - GRID_HEIGHT * (2+GuiPart.BTN_BACK.row) / 2 -3;

        // The label is built from translated strings once here, and every click rebuilds it from
        // the same keys so it follows the new value.
        addWidget(ButtonEx.builder(Component.nullToEmpty( I18n.get("fpsreducer.config.menu.detectMoving") + ": " + I18n.get( "fpsreducer.config.menu.detectMoving."+Config.CURRENT.detectMoving )),
                (button)->{
                    Config.CURRENT.detectMoving++;
                    // Cycles 0, 1, 2, 0; the number is also the suffix of the translation key for
                    // the value's label.
                    Config.CURRENT.detectMoving = Config.CURRENT.detectMoving>2 ? 0 : Config.CURRENT.detectMoving;
                    button.setMessage( Component.nullToEmpty(I18n.get("fpsreducer.config.menu.detectMoving") + ": " + I18n.get( "fpsreducer.config.menu.detectMoving."+Config.CURRENT.detectMoving )));
                } ).bounds(width / 2 - BTN_OFFSET, baseY + GRID_HEIGHT*(1+ GuiPart.BTN_DETECT_MOVING.row), BTN_W, BTN_H).build());
        addWidget(ButtonEx.builder(Component.nullToEmpty( I18n.get("fpsreducer.config.menu.ignoreHoldButton") + ": " + getStringOnOff(Config.CURRENT.ignoreHoldButton)),
                (button)->{
                    Config.CURRENT.ignoreHoldButton = !Config.CURRENT.ignoreHoldButton;
                    button.setMessage( Component.nullToEmpty( I18n.get("fpsreducer.config.menu.ignoreHoldButton") + ": " + getStringOnOff(Config.CURRENT.ignoreHoldButton)) );
                } ).bounds(width / 2 - BTN_OFFSET, baseY + GRID_HEIGHT*(1+GuiPart.BTN_IGNORE_HOLD_BTN.row), BTN_W, BTN_H).build()
        );
        addWidget(ButtonEx.builder(Component.nullToEmpty( I18n.get("fpsreducer.config.menu.reducingInGameMenu") + ": " + getStringOnOff(Config.CURRENT.reducingInGameMenu)),
                (button)->{
                    Config.CURRENT.reducingInGameMenu = !Config.CURRENT.reducingInGameMenu;
                    button.setMessage( Component.nullToEmpty( I18n.get("fpsreducer.config.menu.reducingInGameMenu") + ": " + getStringOnOff(Config.CURRENT.reducingInGameMenu)) );
                } ).bounds(width / 2 - BTN_OFFSET, baseY + GRID_HEIGHT*(1+GuiPart.BTN_REDUCE_GAME_MENU.row), BTN_W, BTN_H).build()
        );
        addWidget(ButtonEx.builder(Component.nullToEmpty(I18n.get("fpsreducer.config.menu.returnToGame")),
                (button)->{
                    // Goes back to the parent screen and saves the config in one step, the same as
                    // closing the screen any other way.
                    this.onClose();
                } ).bounds( width / 2 - BTN_OFFSET, baseY + GRID_HEIGHT*(1+GuiPart.BTN_BACK.row), BTN_W, BTN_H).build()
        );

        Button btn;
        // Given no press action; it only displays which config is active.
        addWidget(btn = ButtonEx.builder(
                Component.nullToEmpty( I18n.get(Config.isPlayerConfig() ? "fpsreducer.config.playerConfig" : "fpsreducer.config.globalConfig") ),
                null)
                .bounds(width - BTN_W_SWCFG, 0, BTN_W_SWCFG, BTN_H ).build());
        // Set inactive so it can never be pressed, which also keeps the null press action from
        // being run.
        btn.active= false;
    }

    public void onClose() {
        this.getMinecraft().gui.setScreen(this.parentScreen);
        // Runs after the switch to the parent screen, so the config is saved on every way of
        // leaving this screen.
        Config.CURRENT.writeToConfigData();
    }
    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics) {
        // The title is centred 8 pixels below baseY, in the empty row above the first button.
        guiGraphics.centeredText(this.font, I18n.get("fpsreducer.config.advanced.screen.title"), this.width / 2, this.baseY+8, 0xFFFFFFFF );
        super.extractRenderState(guiGraphics);
    }
    @Override
    public boolean isPauseScreen() {
        // Returning true makes the game pause while this screen is open in single-player.
        return true;
    }
}
