package com.adobe.internal.pdfm.encryption;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when applying or removing the encryption of a document fails.
 */
public class EncryptionException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    /**
     * There is no message-only constructor. InsufficientPermissionException relies on this
     * no-argument form.
     */
    public EncryptionException()
    {
        super();
    }

    public EncryptionException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public EncryptionException(Throwable cause)
    {
        super(cause);
    }
}
