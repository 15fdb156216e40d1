package com.adobe.internal.pdfm.signatures;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when a signature operation fails.
 */
public class SignatureServiceException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public SignatureServiceException()
    {
        super();
    }

    public SignatureServiceException(String message)
    {
        super(message);
    }

    public SignatureServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SignatureServiceException(Throwable cause)
    {
        super(cause);
    }
}
