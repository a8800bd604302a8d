/* Stand-in for Minecraft's key event: the GLFW key code of the pressed key (256 is Escape). */
package net.minecraft.client.input;

public record KeyEvent(int input) implements InputWithModifiers {
}
