/*
 * Exception thrown by the property setters and graphic cache in this package when a value is badly
 * formatted or out of range, or when a cached document cannot be released; each constructor passes
 * its arguments straight to PDFMException.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.PDFMException;

public class FormXObjectServiceException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public FormXObjectServiceException()
    {
        super();
    }

    /**
     * @param message
     */
    public FormXObjectServiceException(String message)
    {
        super(message);
    }

    /**
     * @param message
     * @param cause
     */
    public FormXObjectServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * @param cause
     */
    public FormXObjectServiceException(Throwable cause)
    {
        super(cause);
    }

}
