/* Stand-in for Minecraft's input interface: what a key or pointer button press hands to a widget. */
package net.minecraft.client.input;

public interface InputWithModifiers {
}
