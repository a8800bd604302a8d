/* Stand-in for Minecraft's key event: the key code of the pressed key (41 is Escape). */
package net.minecraft.client.input;

public record KeyEvent(int input) implements InputWithModifiers {
}
