/*
 * Wraps a java.util.logging logger and exposes one method family per severity name, each tied to a
 * fixed JDK level: debug to FINER, info and notice to INFO, warn to WARNING, and error, critical,
 * alert and fatal to SEVERE. Every call is forwarded straight to the delegate, which does its own
 * level filtering and handler dispatch. The string overloads accept up to six parameters and pack
 * them into an Object array, while logException and logEvent take a Level and use its attached JDK
 * level. Instances come either from the static factories, which obtain a logger from AdobeLogger,
 * or from a JDK logger passed to the public constructor.
 */
package com.adobe.service.logging;

import com.adobe.logging.AdobeLogger;

import java.util.List;

public final class Logger {
    /**
     * The wrapped logger receives every call; it is set once in the constructor and never
     * replaced.
     */
    private final java.util.logging.Logger delegate;
    /**
     * Shared zero-length array handed to List.toArray so the result has runtime type Object[]; for
     * an empty list this same array is returned.
     */
    private static final Object noArgs[] = new Object[0];
    /**
     * Filled in lazily by getLogger() on first use and reused afterwards; package visibility lets
     * other code in this package read or preset it.
     */
    static Class loggerClass;

    private Logger(Class c, String resourceBundleName){
        // Both factory routes end here, so whatever AdobeLogger returns for the class becomes the
        // delegate.
        this(AdobeLogger.getAdobeLogger(c, resourceBundleName));
    }

    public static Logger getLogger(Class c, String resourceBundleName){
        return new Logger(c, null);
    }

    public static Logger getLogger() {
        // The class is loaded by name only while loggerClass is still null, and the result is
        // cached for later calls; each call still builds a new Logger wrapper.
        return new Logger(loggerClass == null ? (loggerClass = loadClass("com.adobe.service.logging.Logger")) : loggerClass, null);
    }

    /**
     * Wraps an existing JDK logger directly; a null argument is stored as is and fails with
     * NullPointerException on the first logging call.
     */
    public Logger(java.util.logging.Logger l){
        delegate = l;
    }

    public final void debug(String messageId) {
        // The debug family logs at FINER, so these messages are discarded unless the delegate's
        // effective level is FINER or lower.
        delegate.finer(messageId);
    }

    public void debug(String messageId, String param0) {
        // With one parameter the value is passed as a single Object, and standard JDK formatters
        // substitute it for a {0} placeholder in the message.
        delegate.log(java.util.logging.Level.FINER, messageId, param0);
    }

    public void debug(String messageId, String param0, String param1) {
        // Two or more parameters are packed in order, so param0 fills {0}, param1 fills {1}, and
        // so on up to {5} in the six-parameter form.
        delegate.log(java.util.logging.Level.FINER, messageId, new Object[]{param0, param1});
    }

    public void debug(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.FINER, messageId, new Object[]{param0, param1, param2});
    }

    public void debug(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.FINER, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void debug(String messageId, String param0, String param1, String param2, String param3, String param4) {
        delegate.log(java.util.logging.Level.FINER, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void debug(String messageId, String param0, String param1, String param2, String param3, String param4, String param5) {
        delegate.log(java.util.logging.Level.FINER, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void info(String messageId) {
        // info and notice both log at INFO, so a handler cannot tell them apart by level.
        delegate.info(messageId);
    }

    public void info(String messageId, String param0) {
        delegate.log(java.util.logging.Level.INFO, messageId, param0);
    }

    public void info(String messageId, String param0, String param1) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1});
    }

    public void info(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2});
    }

    public void info(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void info(String messageId, String param0, String param1, String param2, String param3, String param4) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void info(String messageId, String param0, String param1, String param2, String param3, String param4, String param5) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void notice(String messageId) {
        delegate.info(messageId);
    }

    public void notice(String messageId, String param0) {
        delegate.log(java.util.logging.Level.INFO, messageId, param0);
    }

    public void notice(String messageId, String param0, String param1) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1});
    }

    public void notice(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2});
    }

    public void notice(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void notice(String messageId, String param0, String param1, String param2, String param3, String param4) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void notice(String messageId, String param0, String param1, String param2, String param3, String param4, String param5) {
        delegate.log(java.util.logging.Level.INFO, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void warn(String messageId) {
        delegate.warning(messageId);
    }

    public void warn(String messageId, String param0) {
        // warn logs at WARNING, the same JDK level that Level.WARN carries, so warn(...) and
        // logEvent(Level.WARN, ...) produce records at the same level.
        delegate.log(java.util.logging.Level.WARNING, messageId, param0);
    }

    public void warn(String messageId, String param0, String param1) {
        delegate.log(java.util.logging.Level.WARNING, messageId, new Object[]{param0, param1});
    }

    public void warn(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.WARNING, messageId, new Object[]{param0, param1, param2});
    }

    public void warn(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.WARNING, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void warn(String messageId, String param0, String param1, String param2, String param3, String param4) {
        delegate.log(java.util.logging.Level.WARNING, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void warn(String messageId, String param0, String param1, String param2, String param3, String param4, String param5) {
        delegate.log(java.util.logging.Level.WARNING, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void error(String messageId) {
        // error, critical, alert and fatal all log at SEVERE, so the distinction between them is
        // lost once the record reaches the delegate.
        delegate.severe(messageId);
    }

    public void error(String messageId, String param0) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, param0);
    }

    public void error(String messageId, String param0, String param1) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1});
    }

    public void error(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2});
    }

    public void error(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void error(String messageId, String param0, String param1, String param2, String param3, String param4) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void error(String messageId, String param0, String param1, String param2, String param3, String param4, String param5) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void critical(String messageId) {
        delegate.severe(messageId);
    }

    public void critical(String messageId, String param0) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, param0);
    }

    public void critical(String messageId, String param0, String param1) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1});
    }

    public void critical(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2});
    }

    public void critical(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void critical(String messageId, String param0, String param1, String param2, String param3, String param4) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void critical(String messageId, String param0, String param1, String param2, String param3, String param4, String param5) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void alert(String messageId) {
        delegate.severe(messageId);
    }

    public void alert(String messageId, String param0) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, param0);
    }

    public void alert(String messageId, String param0, String param1) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1});
    }

    public void alert(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2});
    }

    public void alert(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void alert(String messageId, String param0, String param1, String param2, String param3,
                      String param4)
    {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void alert(String messageId, String param0, String param1, String param2, String param3,
                      String param4, String param5)
    {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void fatal(String messageId) {
        delegate.severe(messageId);
    }

    public void fatal(String messageId, String param0) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, param0);
    }

    public void fatal(String messageId, String param0, String param1) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1});
    }

    public void fatal(String messageId, String param0, String param1, String param2) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2});
    }

    public void fatal(String messageId, String param0, String param1, String param2, String param3) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3});
    }

    public void fatal(String messageId, String param0, String param1, String param2, String param3, String param4) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4});
    }

    public void fatal(String messageId, String param0, String param1, String param2, String param3, String param4, String param5) {
        delegate.log(java.util.logging.Level.SEVERE, messageId, new Object[]{param0, param1, param2, param3, param4, param5});
    }

    public void logException(Level lvl, Throwable t){
        // Logs the fixed message "Exception" with the throwable attached to the record rather than
        // formatted into the text; the level comes from lvl's JDK mapping, so NOTICE logs at INFO
        // and DEBUG at FINE, and a null lvl throws NullPointerException.
        delegate.log(lvl.jdkLevel(), "Exception", t);
    }
    public void logEvent(Level lvl, String name, List args){
        // Converts the list to an Object array so its elements fill {0}, {1} and so on in the
        // event name; a null list throws NullPointerException here.
        delegate.log(lvl.jdkLevel(), name, args.toArray(noArgs));
    }
    public void logEvent(Level lvl, String name, String[] args){
        // A String[] is already an Object[], so the array is passed through unchanged as the
        // parameter list.
        delegate.log(lvl.jdkLevel(), name, args);
    }
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * so getLogger() can call this without a throws clause; the original message is kept but the
     * cause is not attached.
     */
    static Class loadClass(String name)
    {
        try{
            return Class.forName(name);
        }
        catch(ClassNotFoundException e){
            NoClassDefFoundError ncdf = new NoClassDefFoundError(e.getMessage());
            throw ncdf;
        }
    }
}
