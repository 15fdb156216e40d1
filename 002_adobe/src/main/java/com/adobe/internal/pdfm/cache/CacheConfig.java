package com.adobe.internal.pdfm.cache;

import com.adobe.logging.AdobeLogger;
import com.adobe.service.logging.Level;

import java.io.InputStream;
import java.util.Properties;

/**
 * The <code>CacheConfig</code> class is used for initializing the values for the cache.
 *  The values are picked up from the property file. If no property
 *  file is provided during initialization, the default values are used. 
 *  The default values are modifiable at runtime by the setDefault methods.
 *
 */
public class CacheConfig {
    /**
     * Defaults are static, so a setDefault call changes the fallback for every instance created
     * afterwards and for any getter whose field is null.
     */
    private static String DEFAULT_CACHE_SIZE = "100";
    private static String DEFAULT_MAX_OBJECT_LENGTH = "1024";
    private static String DEFAULT_ENABLE = "true";
    /**
     * Fields start from the defaults current when the instance is created; a later setDefault call
     * does not change them unless they are set to null.
     */
    private String size = DEFAULT_CACHE_SIZE;
    private String maxObjectLength = DEFAULT_MAX_OBJECT_LENGTH;
    private String enable = DEFAULT_ENABLE;

    /**
     * Set the default cache size.
     * 
     * @param size the cache size
     */
    public static void setDefaultCacheSize(String size) {
        DEFAULT_CACHE_SIZE = size;
    }

    /**
     * Get the default cache size.
     * 
     * @return the cache size
     */
    public static String getDefaultCacheSize() {
        return DEFAULT_CACHE_SIZE;
    }

    /**
     * Set the default maximum object length that can be put in the cache.
     * 
     * @param length max object length in KB
     */
    public static void setDefaultMaxObjectLength(String length) {
        DEFAULT_MAX_OBJECT_LENGTH = length;
    }

    /**
     * Get the default maximum object length that can be put in the cache.
     * 
     * @return max object length in KB
     */
    public static String getDefaultMaxObjectLength() {
        return DEFAULT_MAX_OBJECT_LENGTH;
    }

    /**
     * Sets the default for enabling or disabling the use of cache.
     * 
     * @param enable <code>true</code> if the cache must be used, otherwise <code>false</code>.
     */
    public static void setDefaultEnable(String enable) {
        DEFAULT_ENABLE = enable;
    }

    /**
     * Check if the cache is enabled by default.
     * 
     * @return true if the cache is enabled, otherwise false.
     */
    public static String getDefaultEnable() {
        return DEFAULT_ENABLE;
    }

    /**
     * Constructor.
     * 
     * @param in the property file to initialize the cache params. If this is <code>null</code>, default values will be used.
     */
    public CacheConfig(InputStream in) {
        // Any failure while loading, including a malformed stream, is caught below, so the
        // constructor never throws and the fields keep the values they held before the failing
        // step.
        try {
            Properties prop = null;
            if (in != null) {
                log(6, "Initializing cache from config resource stream ");
                prop = new Properties();
                prop.load(in);
                // The stream is closed only after a successful load; if load throws, the stream
                // stays open.
                in.close();
            }
            else {
                log(6, "Initializing cache from default values ");
            }

            // Each key falls back on its own default, so a file with only cache.size still uses
            // the default enable flag and object length.
            setCacheSize(prop != null && (prop.getProperty("cache.size") != null) ? prop
                    .getProperty("cache.size") : DEFAULT_CACHE_SIZE);
            setCacheEnable(prop != null && (prop.getProperty("cache.enable") != null) ? prop
                    .getProperty("cache.enable") : DEFAULT_ENABLE);
            // The value is stored as text and never checked here; a non-numeric value will fail
            // only when CacheService parses it with Long.parseLong.
            setMaxObjectLength(prop != null && (prop.getProperty("cache.maxobjectlength") != null) ? prop
                    .getProperty("cache.maxobjectlength") : DEFAULT_MAX_OBJECT_LENGTH);
        }
        catch (Exception e) {
            //this is not a fatal error, we will work with default values
            log(4, "FAILED TO INITIALIZE cache Config. Working with default. Failure Reason "
                    + e.getMessage());
        }

    }

    /**
     * Leaves the fields at the defaults current when the instance is created; nothing is read or
     * logged.
     */
    public CacheConfig() {
    }

    /**
     * Set the cache size.
     * 
     * @param size the cache size.
     */
    public void setCacheSize(String size) {
        this.size = size;
    }

    /**
     * Get the size for this cache.
     * 
     * @return the cache size.
     */
    public String getCacheSize() {
        // A null set through setCacheSize falls back on the current static default rather than
        // being returned.
        if (size == null) {
            return DEFAULT_CACHE_SIZE;
        }
        return size;
    }

    /**
     * Enables or disables the use of cache.
     * 
     * @param enable <code>true</code> if the cache must be used.
     */
    public void setCacheEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Check if the cache is enabled. (should be used)
     * 
     * @return true if the cache is enabled.
     */
    public String getCacheEnable() {
        if (enable == null) {
            return DEFAULT_ENABLE;
        }
        return enable;
    }

    /**
     * Set the maximum length of an object stored in this cache.
     * 
     * @param len the maximum object length in KB.
     */
    public void setMaxObjectLength(String len) {
        this.maxObjectLength = len;
    }

    /**
     * Get the maximum length of an object stored in this cache.
     * 
     * @return the maximum length of an object for this cache, in KB.
     */
    public String getMaxObjectLength() {
        // The length is in KB as text; CacheService multiplies it by 1024, so "1024" becomes
        // 1048576 bytes.
        if (maxObjectLength == null) {
            return DEFAULT_MAX_OBJECT_LENGTH;
        }
        return maxObjectLength;
    }

    /**
     * Log a message.
     */
    private void log(int msgLevel, String msg) {
        // The logger is looked up on every call, and Level.toLevel maps the numeric level passed
        // by the constructor.
        AdobeLogger logger = AdobeLogger.getAdobeLogger(this.getClass());
        Level level = Level.toLevel(msgLevel);
        logger.log(level.jdkLevel(), msg);
    }
}
