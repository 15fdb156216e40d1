/*
 * An exception for failed rich media import or export. Both constructors hand a message, and
 * optionally a cause, straight to PDFMException.
 */
package com.adobe.internal.pdfm.multimedia;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when importing or exporting rich media fails.
 */
public class MultimediaException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public MultimediaException(String message)
    {
        super(message);
    }

    public MultimediaException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
