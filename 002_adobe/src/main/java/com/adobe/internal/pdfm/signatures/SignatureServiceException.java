/*
 * An exception for failed signature work. It can only be built around a cause, which PDFMException
 * receives.
 */
package com.adobe.internal.pdfm.signatures;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when a signature operation fails.
 */
public class SignatureServiceException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public SignatureServiceException(Throwable cause)
    {
        super(cause);
    }
}
