package com.adobe.internal.pdfm.util.exceptions;

/**
 * PDFM exception for errors in page ranges.
 *
 */
public class PDFMPageRangeException extends PDFMException {

    /**
     * There is no no-argument or cause-only constructor, so every instance carries a detail
     * message.
     */
    static final long serialVersionUID = 1L;

    /**
     * Creates a new PDFMPageRangeException with a detail message.
     *
     * @param msg             the detail message.
     */
    public PDFMPageRangeException(String msg) {
        super(msg);
    }

    /**
     * Creates a new PDFMPageRangeException with a detail message and a throwable.
     *
     * @param message   the detail message.
     * @param cause     a <code>Throwable</code> which caused the exception to happen.
     */
    public PDFMPageRangeException(String message, Throwable cause) {
        // The cause stays available through getCause() after wrapping.
        super(message,cause);
    }


}
