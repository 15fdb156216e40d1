package com.adobe.internal.pdfm.encryption;

/**
 * Thrown when the document's permissions do not allow its encryption to be changed.
 */
public class InsufficientPermissionException extends EncryptionException
{
    /**
     * Has only the implicit no-argument constructor, so it carries no message and no cause.
     */
    private static final long serialVersionUID = 1L;
}
