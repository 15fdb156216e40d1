// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFConfigurationException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFConfigurationException()
    {
        super();
    }

    public PDFConfigurationException(String message)
    {
        super(message);
    }

    public PDFConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFConfigurationException(Throwable cause)
    {
        super(cause);
    }
}
