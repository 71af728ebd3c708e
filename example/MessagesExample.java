import java.util.Locale;

import dev.brivezo.plugin.core.mount.iso.Messages;

/** Prints each message of the plug-in in the language given as the first argument (default English). */
public class MessagesExample {

	public static void main(String[] args) {
		// Without an argument null is passed, which selects English rather than the JVM default
		// locale.
		Messages.use(args.length > 0 ? Locale.forLanguageTag(args[0]) : null);
		System.out.println(Messages.tr("mount.title"));
		System.out.println(Messages.tr("mount.done", "backup.iso", "/mnt/iso"));
		System.out.println(Messages.tr("mount.size", 734003200L));
		System.out.println(Messages.tr("mount.eject"));
	}
}
