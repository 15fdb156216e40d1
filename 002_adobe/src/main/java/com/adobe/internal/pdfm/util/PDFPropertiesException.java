/*
 * Error raised when reading a document property fails; being a PDFMException subclass, any handler
 * for PDFMException also catches it.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMException;

public class PDFPropertiesException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public PDFPropertiesException()
    {
        super();
    }

    public PDFPropertiesException(String message)
    {
        super(message);
    }

    /**
     * PDFProperties uses this form, wrapping the exception thrown while testing XFA features.
     */
    public PDFPropertiesException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFPropertiesException(Throwable cause)
    {
        super(cause);
    }
}
