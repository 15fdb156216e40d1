package coldfusion.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Looks up localized messages in the bundle "resources" that sits in the package of an anchor.
 * The anchor is either an object or a Class.
 */
public class RB
{
	private static final String BUNDLE = "resources";

	public static String getString(Object anchor, String key)
	{
		// A null anchor throws NullPointerException.
		Class c = (anchor instanceof Class) ? (Class) anchor : anchor.getClass();
		String name = c.getName();
		// Keeps the trailing dot, so coldfusion.util.RB gives coldfusion.util.resources. A class
		// in no package gives plain resources.
		String pkg = name.substring(0, name.lastIndexOf('.') + 1);
		return ResourceBundle.getBundle(pkg + BUNDLE, Locale.getDefault(), c.getClassLoader()).getString(key);
	}

	/**
	 * The message's {0} is replaced by arg.
	 */
	public static String getString(Object anchor, String key, String arg)
	{
		return MessageFormat.format(getString(anchor, key), new Object[] {arg});
	}
}
