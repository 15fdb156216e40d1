// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFSecurityConfigurationException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFSecurityConfigurationException()
    {
        super();
    }

    public PDFSecurityConfigurationException(String message)
    {
        super(message);
    }

    public PDFSecurityConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFSecurityConfigurationException(Throwable cause)
    {
        super(cause);
    }
}
