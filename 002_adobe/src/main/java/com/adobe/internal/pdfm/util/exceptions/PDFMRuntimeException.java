package com.adobe.internal.pdfm.util.exceptions;

/**
 * PDFMRuntimeException provides a generic RuntimeException to accompany
 * the generic PDFMException.
 *
 */
public class PDFMRuntimeException extends RuntimeException
{
    /**
     * Unchecked counterpart of PDFMException. It extends RuntimeException, not PDFMException, so a
     * catch of PDFMException will not catch it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new <code>PDFMRuntimeException</code> with a detail message.
     * @param msg   String detailing the reason for the exception
     */
    public PDFMRuntimeException(String msg) {
        super(msg);
    }

    /**
     * Creates a new <code>PDFMRuntimeException</code>
     */
    public PDFMRuntimeException() {
        // No message and no cause.
        super();
    }

    /**
     * Creates a new <code>PDFMRuntimeException</code> with a detail message and a
     * Throwable which caused the exception to be thrown.
     * @param message   String detailing the reason for the exception
     * @param cause Throwable which caused the exception to be thrown.
     */
    public PDFMRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
    
    /**
     * Creates a new <code>PDFMRuntimeException</code> with a
     * Throwable which caused the exception to be thrown.
     * 
     * @param cause Throwable which caused the exception to be thrown.
     */
    public PDFMRuntimeException(Throwable cause) {
        // The message comes from the cause's toString(), or is null when the cause is null.
        super(cause);
    }
}
