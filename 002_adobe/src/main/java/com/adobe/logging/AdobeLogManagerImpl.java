package com.adobe.logging;

/**
 * Default manager, loaded by name when no other class is set in the
 * com.adobe.logging.AdobeLogManager property.
 */
public class AdobeLogManagerImpl extends AdobeLogManager {
    /**
        Create an instance of a {@link com.adobe.logging.AdobeLogger AdobeLogger}
        with the given name and localized resource bundle name.

        @param name The name of the {@link com.adobe.logging.AdobeLogger AdobeLogger} to be created.
        @param resourceBundleName The name of the localized resource bundle (or null) to be associated with the logger.
        @return A new instance of {@link com.adobe.logging.AdobeLogger AdobeLogger}
    */
    protected AdobeLogger createAdobeLogger(String name, String resourceBundleName) {
        // Each call builds a new instance. Reuse of an existing logger is left to getAdobeLogger.
        return new AdobeLoggerImpl(name, resourceBundleName);
    }
}
