package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when external data (a file, a URL, a named input) cannot be read or written.
 */
public class ExternalDataException extends PDFMException {

    private static final long serialVersionUID = 1L;

    /**
     * Callers catch this to keep a name as a literal value instead of data.
     */
    public ExternalDataException(String message) {
        super(message);
    }

    public ExternalDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
