/*
 * Defines a closed set of severity levels, each carrying a numeric rank, a display name and a
 * java.util.logging level, and converts between these and plain strings or integers. Lower ranks
 * are more severe, with OFF and ALL at the integer extremes. A second, separate numbering from 100
 * to 106 encodes the standard JDK levels as ints; toIntLevel produces these codes and toJdkLevel
 * turns them back into JDK levels.
 */
package com.adobe.service.logging;

public class Level {
    /**
     * These ranks must stay equal to the first constructor arguments of the constants below,
     * because toLevel(int) switches on these names to find the matching constant.
     */
    public static final int OFF_INT = 2147483647;
    public static final int FATAL_INT = 0;
    public static final int ALERT_INT = 1;
    public static final int CRITICAL_INT = 2;
    public static final int ERROR_INT = 3;
    public static final int WARN_INT = 4;
    public static final int NOTICE_INT = 5;
    public static final int INFO_INT = 6;
    public static final int DEBUG_INT = 7;
    public static final int ALL_INT = -2147483648;
    /**
     * The JDK codes are separate from the ranks above and are read only by toJdkLevel and
     * toIntLevel, so 105 means WARNING there but is not a valid rank for toLevel(int).
     */
    public static final int JDK_FINEST_INT = 100;
    public static final int JDK_FINER_INT = 101;
    public static final int JDK_FINE_INT = 102;
    public static final int JDK_CONFIG_INT = 103;
    public static final int JDK_INFO_INT = 104;
    public static final int JDK_WARNING_INT = 105;
    public static final int JDK_SEVERE_INT = 106;
    
    private static String OFF_STR = "OFF";
    private static String FATAL_STR = "FATAL";
    private static String ALERT_STR = "ALERT";
    private static String CRITICAL_STR = "CRITICAL";
    private static String ERROR_STR = "ERROR";
    private static String WARN_STR = "WARN";
    private static String NOTICE_STR = "NOTICE";
    private static String INFO_STR = "INFO";
    private static String DEBUG_STR = "DEBUG";
    private static String ALL_STR = "ALL";
    
    /**
     * Several ranks share one JDK level: FATAL through ERROR all map to SEVERE, and NOTICE and
     * INFO both map to INFO, so the original rank cannot be recovered from the JDK level alone.
     */
    public static final Level OFF = new Level(Integer.MAX_VALUE, OFF_STR, java.util.logging.Level.OFF);
    public static final Level FATAL = new Level(0, FATAL_STR, java.util.logging.Level.SEVERE);
    public static final Level ALERT = new Level(1, ALERT_STR, java.util.logging.Level.SEVERE);
    public static final Level CRITICAL = new Level(2, CRITICAL_STR, java.util.logging.Level.SEVERE);
    public static final Level ERROR = new Level(3, ERROR_STR, java.util.logging.Level.SEVERE);
    public static final Level WARN = new Level(4, WARN_STR, java.util.logging.Level.WARNING);
    public static final Level NOTICE = new Level(5, NOTICE_STR, java.util.logging.Level.INFO);
    public static final Level INFO = new Level(6, INFO_STR, java.util.logging.Level.INFO);
    public static final Level DEBUG = new Level(7, DEBUG_STR, java.util.logging.Level.FINE);
    public static final Level ALL = new Level(Integer.MIN_VALUE, ALL_STR, java.util.logging.Level.ALL);
    
    private final String name;
    private final int value;
    private final java.util.logging.Level jdkLevel;
    
    /**
     * Creates a new instance of Level
     */
    private Level(int value, String name, java.util.logging.Level jdkLevel) {
        // Because the constructor is private, the ten constants above are the only instances, so
        // levels can be compared with ==.
        this.value = value;
        this.name = name;
        this.jdkLevel = jdkLevel;
    }
    
    /**
     * Matching ignores case because the input is upper-cased first; null and any unrecognised text
     * fall back to NOTICE, so "warn" gives WARN while "verbose" or "" gives NOTICE.
     */
    public static Level toLevel(String sArg) {
        Level defaultLevel = NOTICE;
        if (sArg == null)
            return defaultLevel;
        String stringVal = sArg.toUpperCase();
        if (stringVal.equals(OFF_STR))
            return OFF;
        if (stringVal.equals(FATAL_STR))
            return FATAL;
        if (stringVal.equals(ALERT_STR))
            return ALERT;
        if (stringVal.equals(CRITICAL_STR))
            return CRITICAL;
        if (stringVal.equals(ERROR_STR))
            return ERROR;
        if (stringVal.equals(WARN_STR))
            return WARN;
        if (stringVal.equals(NOTICE_STR))
            return NOTICE;
        if (stringVal.equals(INFO_STR))
            return INFO;
        if (stringVal.equals(DEBUG_STR))
            return DEBUG;
        if (stringVal.equals(ALL_STR))
            return ALL;
        return defaultLevel;
    }
    
    public static Level toLevel(int i) {
        switch(i) {
            case OFF_INT:
                return OFF;
            case FATAL_INT:
                return FATAL;
            case ALERT_INT:
                return ALERT;
            case CRITICAL_INT:
                return CRITICAL;
            case ERROR_INT:
                return ERROR;
            case WARN_INT:
                return WARN;
            case NOTICE_INT:
                return NOTICE;
            case INFO_INT:
                return INFO;
            case DEBUG_INT:
                return DEBUG;
            case ALL_INT:
                return ALL;
            // Any rank outside the ten listed, such as 8 or -1, yields DEBUG, whereas the string
            // form falls back to NOTICE.
            default:
                return DEBUG;
        }
    }
    
    /**
     * Decodes the 100–106 codes that toIntLevel produces; 102 has no case of its own and, like any
     * unknown value, lands on the FINE default.
     */
    public static java.util.logging.Level toJdkLevel(int i) {
        switch(i) {
            case JDK_SEVERE_INT:
                return java.util.logging.Level.SEVERE;
            case JDK_WARNING_INT:
                return java.util.logging.Level.WARNING;
            case JDK_INFO_INT:
                return java.util.logging.Level.INFO;
            case JDK_CONFIG_INT:
                return java.util.logging.Level.CONFIG;
            case JDK_FINEST_INT:
                return java.util.logging.Level.FINEST;
            case JDK_FINER_INT:
                return java.util.logging.Level.FINER;
            default:
                return java.util.logging.Level.FINE;
        }
    }
    
    /**
     * Levels are compared by reference, so only the standard JDK constants match; ALL, OFF, null
     * or a custom level all become 102, which toJdkLevel turns back into FINE.
     */
    public static int toIntLevel(java.util.logging.Level jdk) {
        if (jdk == java.util.logging.Level.SEVERE)
            return JDK_SEVERE_INT;
        if (jdk == java.util.logging.Level.WARNING)
            return JDK_WARNING_INT;
        if (jdk == java.util.logging.Level.INFO)
            return JDK_INFO_INT;
        if (jdk == java.util.logging.Level.CONFIG)
            return JDK_CONFIG_INT;
        if (jdk == java.util.logging.Level.FINEST)
            return JDK_FINEST_INT;
        if (jdk == java.util.logging.Level.FINER)
            return JDK_FINER_INT;
        return JDK_FINE_INT;
    }
    
    public final String getName() {
        return name;
    }
    
    public final String toString() {
        return this.name;
    }
    
    /**
     * Lower means more severe: FATAL is 0 and DEBUG 7, while ALL and OFF sit at Integer.MIN_VALUE
     * and Integer.MAX_VALUE.
     */
    public final int intValue() {
        return value;
    }
    
    public final java.util.logging.Level jdkLevel(){
        return this.jdkLevel;
    }
}
