/*
 * Stand-in for Minecraft's translation lookup: reads every assets/<namespace>/lang/en_us.json
 * found on the class path; a key with no translation comes back as the key itself.
 */
package net.minecraft.client.resources.language;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class I18n {
	private static Map<String, String> translations;

	public static String get(String key, Object... args) {
		String format = translations().getOrDefault(key, key);
		return args.length == 0 ? format : String.format(format, args);
	}

	@SuppressWarnings("unchecked")
	private static synchronized Map<String, String> translations() {
		if (translations == null) {
			translations = new HashMap<>();
			try {
				// Only en_us is loaded, unlike Minecraft, which reads the selected language and
				// falls back to en_us.
				Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
				while (roots.hasMoreElements()) {
					try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(roots.nextElement().toURI()))) {
						for (Path lang : namespaces) {
							lang = lang.resolve("lang/en_us.json");
							if (Files.exists(lang)) {
								try (Reader reader = Files.newBufferedReader(lang)) {
									translations.putAll(new Gson().fromJson(reader, Map.class));
								}
							}
						}
					}
				}
			} catch (IOException | URISyntaxException e) {
				throw new IllegalStateException("cannot read the lang files", e);
			}
		}
		return translations;
	}
}
