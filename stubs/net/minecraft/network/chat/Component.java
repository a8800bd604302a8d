/* Stand-in for Minecraft's text component: a literal, or a key translated when it is read. */
package net.minecraft.network.chat;

import net.minecraft.client.resources.language.I18n;

public interface Component {
	String getString();

	static Component nullToEmpty(String text) {
		String literal = text == null ? "" : text;
		return () -> literal;
	}

	static Component translatable(String key) {
		return () -> I18n.get(key);
	}
}
