/*
 * Base screen that records every widget added through addWidget as well as registering it with
 * Screen. It uses that list on each mouse move to close the tooltip of any highlighted widget
 * implementing UnobtrusiveTooltip. init starts a fresh list, so subclasses must call super.init()
 * before adding widgets.
 */
package ralveren.fpsreducer.gui.screen;

import ralveren.fpsreducer.gui.components.UnobtrusiveTooltip;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public class GuiScreenEx extends Screen {

	protected List<AbstractWidget> widgetList = new ArrayList<>();

	protected GuiScreenEx(Component title) {
		super(title);
	}

	@Override
	public void init() {
		// Without this reset, widgets from earlier rebuilds would stay in the list and be checked
		// on every mouse move.
		widgetList = new ArrayList<>();
	}

	protected AbstractWidget addWidget(AbstractWidget widget) {
		widgetList.add(widget);
		return addRenderableWidget(widget);
	}

	@Override
	public void mouseMoved(double mouseX, double mouseY) {
		super.mouseMoved(mouseX, mouseY);

		// ハイライト中のウィジェットのツールチップを消す
		for (AbstractWidget widget : widgetList) {
			if (widget.isHighlighted()) {
				if (widget instanceof UnobtrusiveTooltip) {
					((UnobtrusiveTooltip) widget).closeTooltip();
				}
			}
		}
	}

	protected String getStringOnOff(boolean flag) {
		return flag ? I18n.get("options.on") : I18n.get("options.off");
	}

}
