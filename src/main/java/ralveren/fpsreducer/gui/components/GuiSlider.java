/*
 * A slider over a range from minValue to maxValue. While drawString is set its message is the
 * prefix, the value (with two decimals when showDecimal is set, else a whole number) and the
 * suffix. The responder is called on every change of the value.
 */
package ralveren.fpsreducer.gui.components;

import java.time.Duration;
import java.util.Locale;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class GuiSlider extends AbstractSliderButton {
	/** Receives the slider whose value has changed. */
	public interface ISlider {
		void onChangeSliderValue(GuiSlider slider);
	}

	private final String prefix;
	private final String suffix;
	private final double minValue;
	private final double maxValue;
	private final boolean showDecimal;
	private final boolean drawString;
	private final ISlider responder;

	public GuiSlider(int x, int y, int width, int height, String prefix, String suffix, double minValue, double maxValue,
			double currentValue, boolean showDecimal, boolean drawString, ISlider responder, Component tooltip, Duration tooltipDelay) {
		super(x, y, width, height, Component.nullToEmpty(""), (currentValue - minValue) / (maxValue - minValue));
		this.prefix = prefix;
		this.suffix = suffix;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.showDecimal = showDecimal;
		this.drawString = drawString;
		this.responder = responder;
		if (tooltip != null)
			setTooltip(Tooltip.create(tooltip));
		if (tooltipDelay != null)
			setTooltipDelay(tooltipDelay);
		updateMessage();
	}

	public double getValue() {
		return minValue + value * (maxValue - minValue);
	}

	@Override
	protected void updateMessage() {
		String shown = showDecimal ? String.format(Locale.ROOT, "%.2f", getValue()) : String.valueOf(Math.round(getValue()));
		setMessage(Component.nullToEmpty(drawString ? prefix + shown + suffix : ""));
	}

	@Override
	protected void applyValue() {
		if (responder != null)
			responder.onChangeSliderValue(this);
	}
}
