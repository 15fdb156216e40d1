// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFUnsupportedFeatureException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFUnsupportedFeatureException()
    {
        super();
    }

    public PDFUnsupportedFeatureException(String message)
    {
        super(message);
    }

    public PDFUnsupportedFeatureException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFUnsupportedFeatureException(Throwable cause)
    {
        super(cause);
    }
}
