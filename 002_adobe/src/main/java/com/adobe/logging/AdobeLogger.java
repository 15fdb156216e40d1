package com.adobe.logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Logger with Msg-based logging and FINE, FINER and FINEST shortcuts. Instances come from the
 * active AdobeLogManager.
 */
public class AdobeLogger extends Logger {

    /**
     * This starts as a bootstrap manager. Its first createAdobeLogger call swaps in the real
     * manager.
     */
    private static AdobeLogManager adobeLogManager = new BootstrapLogManager();

    /**
     * These names are skipped when logRecord walks the stack for the caller.
     */
    private static final String adobeLoggerImplBaseName = AdobeLoggerImplBase.class.getName();
    private static final String adobeLoggerName = AdobeLogger.class.getName();
    private static final String loggerClassName = Logger.class.getName();

    protected AdobeLogger(String name, String resourceBundleName) {
        super(name, resourceBundleName);
        // The level is ALL, so this logger never filters a record by its own level. Filtering is
        // left to isLoggable and the handlers.
        super.setLevel(Level.ALL);
    }

    public static Logger getLogger(String name) {
        return getLogger(name, null);
    }

    /**
     * Both getLogger and getAdobeLogger synchronize on this class, so the swap of adobeLogManager
     * at bootstrap happens once.
     */
    public static synchronized Logger getLogger(String name, String resourceBundleName) {
        return adobeLogManager.getAdobeLogger(name, resourceBundleName);
    }

    public static AdobeLogger getAdobeLogger(String name) {
        return getAdobeLogger(name, null);
    }

    public static synchronized AdobeLogger getAdobeLogger(String name,
            String resourceBundleName) {
        return adobeLogManager.getAdobeLogger(name, resourceBundleName);
    }

    /**
     * The logger is named after the class's fully qualified name.
     */
    public static AdobeLogger getAdobeLogger(Class<?> clazz) {
        return getAdobeLogger(clazz, null);
    }

    public static AdobeLogger getAdobeLogger(Class<?> clazz, String resourceBundleName) {
        return getAdobeLogger(clazz.getName(), resourceBundleName);
    }

    /**
        Log a message with the given parameters.
    */
    protected void logIt(Level level, String msg, Object[] params) {
        LogRecord r = logRecord(level, msg, params);
        log(r);
    }

    /**
        Log a message with the given parameters and an exception.
    */
    protected void logIt(Level level, String msg, Object[] params, Throwable thrown) {
        LogRecord r = logRecord(level, msg, params);
        r.setThrown(thrown);
        log(r);
    }

    /**
        Create a LogRecord with the message, using the first caller
        outside the logger classes as its source.
    */
    protected final LogRecord logRecord(Level level, String msg, Object[] params) {
        String clsName = null;
        String methodName = null;
        String thisClassName = getClass().getName();

        // Element 0 is this method, so the search starts at 1.
        StackTraceElement[] stk = new Throwable().getStackTrace();
        // The first frame whose class is none of the logger classes is taken as the caller. If
        // every frame is a logger frame, the source class and method stay null.
        for (int i = 1; i < stk.length; i++) {
            String cls = stk[i].getClassName();
            String mthd = stk[i].getMethodName();

            // The subclass name is checked too, so frames of classes such as AdobeLoggerImpl are
            // skipped.
            if (thisClassName.equals(cls)
                || adobeLoggerImplBaseName.equals(cls)
                || adobeLoggerName.equals(cls)
                || loggerClassName.equals(cls))
                continue;

            clsName = cls;
            methodName = mthd;
            break;
        }

        // A subclass whose caller frames are known can call the five-argument form and skip the
        // stack walk.
        return logRecord(level, msg, params, clsName, methodName);
    }

    protected final LogRecord logRecord(Level level, String msg, Object[] params, String clsName, String methodName) {
        LogRecord r = new LogRecord(level, msg);
        // With null params the record keeps its default parameters.
        if (params != null) {
            r.setParameters(params);
        }
        r.setLoggerName(getName());
        r.setSourceClassName(clsName);
        r.setSourceMethodName(methodName);
        return r;
    }

    /**
         Gets message retrieves the text of the message.
         It first gets its id and default text from the
         Msg and attempts to look up the message text
         in the resource bundle if one exists.
         If there is no resource bundle, it simply uses the Msg text.
         It returns the id plus the text.
         <p>
         @param msg - message
         @returns - returns Msg id and message text
     */
    protected String getMessageText(Msg msg) {
        String id = msg.id;
        String text = msg.msgText;
        // A bundle entry under the Msg id replaces the default text. When the key is missing, the
        // Msg text is kept.
        ResourceBundle res = getResourceBundle();
        if (res != null) {
            try {
                text = res.getString(id);
            } catch (MissingResourceException ex) {
            }
        }
        // For example, id "X1" with text "done" gives "X1: done".
        return new StringBuffer().append(id).append(": ").append(text).toString();
    }

    /**
        Log a Msg0 at the Msg's level
        with no arguments.

        @param msg The Msg0 object to be logged.
    */
    public final void log(Msg0 msg) {
        // The level check runs first, so a disabled level does not pay for the bundle lookup or
        // the stack walk.
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), null);
        }
    }

    /**
        Log a Msg0 at the Msg's level
        with no arguments but has an exception to log as well.

        @param thrown - exception to log
        @param msg The Msg0 object to be logged.
    */
    public final void log(Throwable thrown, Msg0 msg) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), null, thrown);
        }
    }

    /**
        Log a Msg1 at the Msg's level

        @param msg The Msg1 object to be logged.
    */
    public final void log(Msg1 msg, Object param1) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1 });
        }
    }

    /**
        Log a Msg1 at the Msg's level
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The Msg1 object to be logged.
    */
    public final void log(Throwable thrown, Msg1 msg, Object param1) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1 }, thrown);
        }
    }

    /**
        Log a Msg2 at the Msg's level

        @param msg The Msg2 object to be logged.
    */
    public final void log(Msg2 msg, Object param1, Object param2) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1, param2 });
        }
    }

    /**
        Log a Msg2 at the Msg's level
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The Msg2 object to be logged.
    */
    public final void log(Throwable thrown, Msg2 msg, Object param1, Object param2) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1, param2 }, thrown);
        }
    }

    /**
        Log a Msg3 at the Msg's level

        @param msg The Msg3 object to be logged.
    */
    public final void log(Msg3 msg, Object param1, Object param2, Object param3) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1, param2, param3 });
        }
    }

    /**
        Log a Msg3 at the Msg's level
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The Msg3 object to be logged.
    */
    public final void log(Throwable thrown, Msg3 msg, Object param1, Object param2, Object param3) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1, param2, param3 }, thrown);
        }
    }

    /**
        Log a Msg4 at the Msg's level

        @param msg The Msg4 object to be logged.
    */
    public final void log(Msg4 msg, Object param1, Object param2, Object param3, Object param4) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1, param2, param3, param4 });
        }
    }

    /**
        Log a Msg4 at the Msg's level
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The Msg4 object to be logged.
    */
    public final void log(Throwable thrown, Msg4 msg, Object param1, Object param2, Object param3, Object param4) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), new Object[] { param1, param2, param3, param4 }, thrown);
        }
    }

    /**
        Log a Msg at the Msg's level

        @param msg The Msg object to be logged.
        @param params Array of the parameters.
    */
    public final void log(Msg msg, Object[] params) {
        // The params array is passed through as given; it is not copied.
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), params);
        }
    }

    /**
        Log a Msg at the Msg's level
        but has an exception to log as well.

        @param thrown The Throwable to be logged.
        @param msg The Msg object to be logged.
        @param params Array of the parameters.
    */
    public final void log(Throwable thrown, Msg msg, Object[] params) {
        if (isLoggable(msg.level)) {
            logIt(msg.level, getMessageText(msg), params, thrown);
        }
    }

    /**
        Log a String at the FINE level, with no arguments.

        @param msg The string message (or a key in the message catalog)
    */
    public final void detail(String msg) {
        // detail methods log at FINE, debug at FINER and trace at FINEST. Each checks isLoggable
        // before building the parameter array.
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, null);
        }
    }

    /**
        Log a String at the FINE level, with no arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
    */
    public final void detail(Throwable thrown, String msg) {
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, null, thrown);
        }
    }

    /**
        Log a String at the FINE level, with one argument.

        @param msg The string message (or a key in the message catalog)
        @param param1 object for string substitution w/1 parameter
    */
    public final void detail(String msg, Object param1) {
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, new Object[] { param1 });
        }
    }

    /**
        Log a String at the FINE level, with one argument
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 object for string substitution w/1 parameter
    */
    public final void detail(Throwable thrown, String msg, Object param1) {
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, new Object[] { param1 }, thrown);
        }
    }

    /**
        Log a String at the FINE level, with two arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
    */
    public final void detail(String msg, Object param1, Object param2) {
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, new Object[] { param1, param2 });
        }
    }

    /**
        Log a String at the FINE level, with two arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
    */
    public final void detail(Throwable thrown, String msg, Object param1, Object param2) {
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, new Object[] { param1, param2 }, thrown);
        }
    }

    /**
        Log a String at the FINE level, with three arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
        @param param3 third object for string substitution
    */
    public final void detail(String msg, Object param1, Object param2,
            Object param3) {
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, new Object[] { param1, param2, param3 });
        }
    }

    /**
        Log a String at the FINE level, with three arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
        @param param3 third object for string substitution
    */
    public final void detail(Throwable thrown, String msg, Object param1, Object param2,
            Object param3) {
        if (isLoggable(Level.FINE)) {
            logIt(Level.FINE, msg, new Object[] { param1, param2, param3 }, thrown);
        }
    }

    /**
        Log a String at the FINER level, with no arguments.

        @param msg The string message (or a key in the message catalog)
    */
    public final void debug(String msg) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, null);
        }
    }

    /**
        Log a String at the FINER level, with no arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
    */
    public final void debug(Throwable thrown, String msg) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, null, thrown);
        }
    }

    /**
        Log a String at the FINER level, with one arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 - parameter for string substitution
    */
    public final void debug(String msg, Object param1) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, new Object[] { param1 });
        }
    }

    /**
        Log a String at the FINER level, with one arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 - parameter for string substitution
    */
    public final void debug(Throwable thrown, String msg, Object param1) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, new Object[] { param1 }, thrown);
        }
    }

    /**
        Log a String at the FINER level, with two arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
    */
    public final void debug(String msg, Object param1, Object param2) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, new Object[] { param1, param2 });
        }
    }

    /**
        Log a String at the FINER level, with two arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
    */
    public final void debug(Throwable thrown, String msg, Object param1, Object param2) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, new Object[] { param1, param2 }, thrown);
        }
    }

    /**
        Log a String at the FINER level, with three arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
        @param param3 third object for string substitution
    */
    public final void debug(String msg, Object param1, Object param2,
            Object param3) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, new Object[] { param1, param2, param3 });
        }
    }

    /**
        Log a String at the FINER level, with three arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
        @param param3 third object for string substitution
    */
    public final void debug(Throwable thrown, String msg, Object param1, Object param2,
            Object param3) {
        if (isLoggable(Level.FINER)) {
            logIt(Level.FINER, msg, new Object[] { param1, param2, param3 }, thrown);
        }
    }

    /**
        Log a String at the FINEST level, with no arguments.

        @param msg The string message (or a key in the message catalog)
    */
    public final void trace(String msg) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, null);
        }
    }

    /**
        Log a String at the FINEST level, with no arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
    */
    public final void trace(Throwable thrown, String msg) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, null, thrown);
        }
    }

    /**
        Log a String at the FINEST level, with one arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 - parameter for string substitution
    */
    public final void trace(String msg, Object param1) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, new Object[] { param1 });
        }
    }

    /**
        Log a String at the FINEST level, with one arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 - parameter for string substitution
    */
    public final void trace(Throwable thrown, String msg, Object param1) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, new Object[] { param1 }, thrown);
        }
    }

    /**
        Log a String at the FINEST level, with two arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
    */
    public final void trace(String msg, Object param1, Object param2) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, new Object[] { param1, param2 });
        }
    }

    /**
        Log a String at the FINEST level, with two arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
    */
    public final void trace(Throwable thrown, String msg, Object param1, Object param2) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, new Object[] { param1, param2 }, thrown);
        }
    }

    /**
        Log a String at the FINEST level, with three arguments.

        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
        @param param3 third object for string substitution
    */
    public final void trace(String msg, Object param1, Object param2,
            Object param3) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, new Object[] { param1, param2, param3 });
        }
    }

    /**
        Log a String at the FINEST level, with three arguments
        but has an exception to log as well.

        @param thrown - exception to log
        @param msg The string message (or a key in the message catalog)
        @param param1 first object for string substitution
        @param param2 second object for string substitution
        @param param3 third object for string substitution
    */
    public final void trace(Throwable thrown, String msg, Object param1, Object param2,
            Object param3) {
        if (isLoggable(Level.FINEST)) {
            logIt(Level.FINEST, msg, new Object[] { param1, param2, param3 }, thrown);
        }
    }

    /**
     * Placeholder manager. Its first createAdobeLogger call sets the real adobeLogManager that
     * later calls use.
     */
    private static class BootstrapLogManager extends AdobeLogManager {

        protected AdobeLogger createAdobeLogger(String name, String resourceBundleName) {
            LogManager mgr = LogManager.getLogManager();
            // The global LogManager is used when it is already an AdobeLogManager, but not when it
            // is this bootstrap class.
            if (!(mgr instanceof AdobeLogManager) || (mgr instanceof BootstrapLogManager)) {
                // Load the configured AdobeLogManager; fall back to plain AdobeLoggers on any failure
                String logManagerName = System.getProperty("com.adobe.logging.AdobeLogManager", "com.adobe.logging.AdobeLogManagerImpl");
                try {
                    // The class is loaded through this package's class loader, not the thread
                    // context loader.
                    ClassLoader loader = AdobeLogManager.class.getClassLoader();
                    Class cls = loader.loadClass(logManagerName);
                    adobeLogManager = (AdobeLogManager) cls.newInstance();
                    // Returns the logger from the newly loaded manager.
                    return adobeLogManager.createAdobeLogger(name, resourceBundleName);
                } catch (Throwable e) {
                    adobeLogManager = new AdobeLogManager() {
                        public AdobeLogger createAdobeLogger(String name, String resourceBundleName) {
                            return new AdobeLogger(name, resourceBundleName);
                        }
                    };
                }
            } else {
                    adobeLogManager = (AdobeLogManager)mgr;
            }
            // This line is reached only through the fallback or the global-manager branch.
            return adobeLogManager.createAdobeLogger(name, resourceBundleName);
        }
    }
}
