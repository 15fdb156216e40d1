package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when the document's permissions do not allow an operation.
 */
public class PDFMPermissionException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    /**
     * The message is used as given.
     */
    public PDFMPermissionException(String message)
    {
        super(message);
    }
}
