package com.adobe.internal.pdfm;

/**
 * Thrown when a named input, file or URL that a DDX refers to cannot be found.
 */
public class CollateralNotFoundException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public CollateralNotFoundException(String message)
    {
        super(message);
    }

    /**
     * Keeps the failure of the file or URL read as the cause.
     */
    public CollateralNotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
