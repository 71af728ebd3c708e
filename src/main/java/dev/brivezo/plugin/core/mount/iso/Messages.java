package dev.brivezo.plugin.core.mount.iso;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads user-facing text from {@code messages*.properties} resource bundles. Source strings live
 * in {@code messages.properties} (the fallback); other languages override a subset under a locale
 * suffix ({@code messages_de.properties}). A locale passed to {@link #use} with no matching
 * resource falls back to the base bundle, and a missing key falls back to the bare key.
 *
 * <p>Stateless aside from the active bundle, which is swapped atomically so a {@link #use} on the
 * UI thread is safely visible to readers.
 */
public final class Messages {

	private static final Logger log = LoggerFactory.getLogger(Messages.class);

	static final String BUNDLE = "dev.brivezo.plugin.core.mount.iso.messages";

	// Use the strict (no Locale.getDefault() fallback) control so a partial translation still falls
	// through to the base bundle instead of JVM-default resources.
	private static final ResourceBundle.Control NO_SYSTEM_FALLBACK =
			ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

	private static volatile Locale locale = Locale.ENGLISH;
	/**
	 * Loaded during class initialization, so a missing base bundle makes the class fail to
	 * initialize.
	 */
	private static volatile ResourceBundle bundle = load(Locale.ENGLISH);

	private Messages() {
	}

	/** Switches the active locale; {@code null} reverts to English. */
	public static void use(Locale language) {
		Locale target = language == null ? Locale.ENGLISH : language;
		// Loading first means a failed lookup throws before either field changes, so the previous
		// locale and bundle stay active.
		bundle = load(target);
		locale = target;
	}

	public static Locale locale() {
		return locale;
	}

	/** Plain lookup; a missing key is logged and returned as is. */
	public static String tr(String key) {
		// A null key throws NullPointerException, which is not caught here.
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			log.warn("Missing message: {}", key);
			return key;
		}
	}

	/** Lookup formatted with {@link MessageFormat} ({@code {0}}, {@code {1}}, ...). */
	public static String tr(String key, Object... args) {
		String pattern = tr(key);
		// Without arguments the pattern skips MessageFormat, so quoting such as '' stays literal.
		if (args == null || args.length == 0) return pattern;
		try {
			// The locale drives argument formatting: {0,number} with 1234.5 gives "1,234.5" in
			// English and "1.234,5" in German.
			return new MessageFormat(pattern, locale).format(args);
		} catch (IllegalArgumentException e) {
			log.warn("Malformed message {}: {}", key, e.getMessage());
			return pattern;
		}
	}

	/** Bundle for {@code loc}, with a strict control: no JVM-locale fallback; an unknown or
	 *  translation-less locale resolves to the base bundle. */
	static ResourceBundle load(Locale loc) {
		return ResourceBundle.getBundle(BUNDLE, loc, Messages.class.getClassLoader(), NO_SYSTEM_FALLBACK);
	}
}
