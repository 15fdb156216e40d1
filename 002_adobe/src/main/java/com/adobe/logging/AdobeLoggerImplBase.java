package com.adobe.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Base of the AdobeLoggers that hand their records on to another logging system: the subclass
 * decides which levels are loggable there and writes each record that passes.
 */
abstract class AdobeLoggerImplBase extends AdobeLogger {

    /**
     * Integer values of the levels, so that subclasses can compare levels as numbers.
     */
    static final int _FINE = Level.FINE.intValue();
    static final int _INFO = Level.INFO.intValue();
    static final int _WARNING = Level.WARNING.intValue();

    protected AdobeLoggerImplBase(String name, String resourceBundleName) {
        super(name, resourceBundleName);
    }

    public abstract boolean checkLoggable(Level level);

    protected abstract void logImpl(LogRecord record);

    public boolean isLoggable(Level level) {
        // The answer comes only from checkLoggable.
        return checkLoggable(level);
    }

    public void log(LogRecord record) {
        // Records are filtered here, so logImpl sees only those at a level the subclass accepts.
        if (isLoggable(record.getLevel())) {
            logImpl(record);
        }
    }

    protected static String fastFormat(String msg, Object[] args) {
        return PDFMLogger.fastFormat(msg, args);
    }
}
