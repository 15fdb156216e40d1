/*
 * Sends java.util.logging records to the log4j logger of the same name. Each level maps to debug,
 * info, warn or error by comparing its int value with the _FINE, _INFO and _WARNING thresholds.
 * Records at or below _FINE also get a class.method prefix.
 */
package com.adobe.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.apache.log4j.Logger;

final class AdobeLoggerImpl extends AdobeLoggerImplBase {
    final Logger delegate;
    AdobeLoggerImpl(String name, String resourceBundleName) {
        super(name, resourceBundleName);
        // Looking the log4j logger up by the same name lets log4j configuration for that name
        // control the output.
        delegate = Logger.getLogger(name);
    }

    public boolean checkLoggable(Level level) {
        int lev = level.intValue();
        if (lev <= _FINE) {
            return delegate.isDebugEnabled();
        } else if (lev <= _INFO) {
            return delegate.isInfoEnabled();
        } else {
            // Levels above _INFO report loggable whatever the delegate's settings.
            return true;
        }
    }

    protected void logImpl(LogRecord record) {
        String msg = fastFormat(record.getMessage(), record.getParameters());
        Level level = record.getLevel();
        String mthdName = record.getSourceMethodName();

        // The prefix needs a known method: a record at or below _FINE from method bar of class Foo
        // becomes "Foo.bar text".
        if (level.intValue() <= _FINE && mthdName != null) {
            msg = new StringBuffer().append(record.getSourceClassName())
                    .append('.').append(mthdName).append(' ').append(msg)
                    .toString();
        }
        logImpl(level, msg, record.getThrown());
    }

    private void logImpl(Level level, String msg, Throwable thrown) {
        int lev = level.intValue();
        if (lev <= _FINE) {
            if (thrown != null) {
                delegate.debug(msg, thrown);
            } else {
                delegate.debug(msg);
            }
        } else {
            if (lev <= _INFO) {
                if (thrown != null) {
                    delegate.info(msg, thrown);
                } else {
                    delegate.info(msg);
                }
            } else if (lev <= _WARNING) {
                if (thrown != null) {
                    delegate.warn(msg, thrown);
                } else {
                    delegate.warn(msg);
                }
            } else {
                if (thrown != null) {
                    delegate.error(msg, thrown);
                } else {
                    delegate.error(msg);
                }
            }
        }
    }
}
