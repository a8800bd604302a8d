/* Stand-in for Minecraft's pointer button event: where the pointer was and which button. */
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int input) implements InputWithModifiers {
}
