/*
 * An exception for failed forms work. Its three constructors pass a message, a message with a
 * cause, or a cause alone straight to PDFMException.
 */
package com.adobe.internal.pdfm.forms;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when a forms operation (flattening, XFA parsing) fails.
 */
public class FormsException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public FormsException(String message)
    {
        super(message);
    }

    public FormsException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public FormsException(Throwable cause)
    {
        super(cause);
    }
}
