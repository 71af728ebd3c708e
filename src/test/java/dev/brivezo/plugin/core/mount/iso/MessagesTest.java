/*
 * Uses JUnit 4 to check that Messages formats with the active locale, falls back to English text,
 * and returns keys or patterns unchanged on failure; its locale is shared state that restore
 * resets after each test.
 */
package dev.brivezo.plugin.core.mount.iso;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class MessagesTest {

	/**
	 * Captured at construction, before any test runs, so restore can undo the Locale.setDefault
	 * call in the last test.
	 */
	private final Locale jvmDefault = Locale.getDefault();

	@After
	public void restore() {
		Messages.use(null);
		Locale.setDefault(jvmDefault);
	}

	@Test
	public void plainLookup() {
		assertEquals("Mount ISO", Messages.tr("mount.title"));
	}

	@Test
	public void formattedLookupUsesActiveLocale() {
		assertEquals("Mounted a.iso at /mnt", Messages.tr("mount.done", "a.iso", "/mnt"));
		Messages.use(Locale.GERMAN);
		// The German format groups thousands with dots, so 1234567 becomes 1.234.567.
		assertEquals("Abbildgröße: 1.234.567 Bytes", Messages.tr("mount.size", 1234567));
	}

	@Test
	public void translationFallsThroughToBase() {
		Messages.use(Locale.GERMAN);
		assertEquals("ISO einbinden", Messages.tr("mount.title"));
		assertEquals("Eject", Messages.tr("mount.eject"));
	}

	@Test
	public void missingKeyAndMalformedPatternAreReturnedAsIs() {
		assertEquals("no.such.key", Messages.tr("no.such.key"));
		// A String cannot fill {0,number}, so the raw pattern is expected back.
		assertEquals("Image size: {0,number} bytes", Messages.tr("mount.size", "big"));
	}

	@Test
	public void untranslatedLocaleAndNullResolveToEnglish() {
		// With the JVM default set to German, a French lookup that fell back to the JVM default
		// would give German, not the English asserted below.
		Locale.setDefault(Locale.GERMAN);
		Messages.use(Locale.FRENCH);
		assertEquals("Mount ISO", Messages.tr("mount.title"));
		Messages.use(null);
		assertEquals(Locale.ENGLISH, Messages.locale());
		assertEquals("Mount ISO", Messages.tr("mount.title"));
	}
}
