package com.adobe.logging;

import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Base for a LogManager that hands out AdobeLogger instances, so loggers under the configured
 * prefix get the Msg, detail, debug and trace methods.
 */
public abstract class AdobeLogManager extends LogManager {
    /**
        Create an instance of a {@link com.adobe.logging.AdobeLogger AdobeLogger}
        with the given name and localized resource bundle name.

        @param name The name of the {@link com.adobe.logging.AdobeLogger AdobeLogger} to be created.
        @param resourceBundleName The name of the localized resource bundle (or null) to be associated with the logger.
        @return A new instance of {@link com.adobe.logging.AdobeLogger AdobeLogger}
    */
    protected abstract AdobeLogger createAdobeLogger(String name, String resourceBundleName);

    /**
        Check if the given logger is an instance of {@link com.adobe.logging.AdobeLogger AdobeLogger}
        If it is not and its name starts with the logger prefix, the logger instance is replaced
        with an instance of {@link com.adobe.logging.AdobeLogger AdobeLogger}.

        @param logger - LogManager is asking for confirmation to add this logger to its logger list.

        @return true if logger is added to LogManager list (either original or replaced logger).
    */
    public synchronized boolean addLogger(Logger logger) {
        // A logger that is already an AdobeLogger is registered unchanged, whatever its name.
        if (!(logger instanceof AdobeLogger)) {
            String loggerName = logger.getName();
            // Only names under loggerPrefix are swapped. Any other plain Logger is registered as
            // given.
            if (loggerName.startsWith(loggerPrefix)) {
                logger = createAdobeLogger(logger.getName(), logger.getResourceBundleName());
            }
        }
        // The return is false when a logger of this name is already registered. In that case the
        // replacement built above is discarded.
        return super.addLogger(logger);
    }

    /**
        Name prefix of the loggers that addLogger replaces with
        AdobeLogger instances.
    */
    static String loggerPrefix = System.getProperty("com.adobe.logger.AdobeLogManager.prefix", "com.adobe.");


    /**
     * Returns the registered logger when it is already an AdobeLogger. Otherwise it builds one and
     * registers it, or, when a plain logger already holds the name, places it under that logger.
     */
    public final AdobeLogger getAdobeLogger(String name, String resourceBundleName) {
        Logger logger = getLogger(name);
        if (logger instanceof AdobeLogger) {
            return (AdobeLogger) logger;
        }
        AdobeLogger adobeLogger = createAdobeLogger(name, resourceBundleName);
        // This calls super, not this.addLogger, so the prefix check is skipped. Any name can get
        // an AdobeLogger here.
        if (!super.addLogger(adobeLogger)) {
            Logger registered = getLogger(name);
            if (registered instanceof AdobeLogger) {
                return (AdobeLogger) registered;
            }
            if (registered != null) {
                adobeLogger.setParent(registered);
            }
        }
        return adobeLogger;
    }
}
