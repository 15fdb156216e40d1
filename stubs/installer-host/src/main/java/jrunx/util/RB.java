/*
 * Stand-in for jrunx.util.RB of the web-server connector library, which no registry serves.
 * Written from its callers in 001_com: it looks up a message in the bundle "resources" of the
 * anchor's package (the anchor is a Class, or an object whose class is taken).
 */
package jrunx.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class RB
{
    private static final String BUNDLE = "resources";

    public static String getString(Object anchor, String key)
    {
        Class<?> c = (anchor instanceof Class) ? (Class<?>) anchor : anchor.getClass();
        String name = c.getName();
        String pkg = name.substring(0, name.lastIndexOf('.') + 1);
        return ResourceBundle.getBundle(pkg + BUNDLE, Locale.getDefault(), c.getClassLoader()).getString(key);
    }

    /** The message's {0} is replaced by arg. */
    public static String getString(Object anchor, String key, String arg)
    {
        return MessageFormat.format(getString(anchor, key), new Object[] {arg});
    }
}
