/* Stand-in for Minecraft's formatted text: here a plain string. */
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
