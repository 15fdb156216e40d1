package com.adobe.internal.pdfm.metadata;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when reading or changing the metadata of a document fails.
 */
public class MetadataException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    /**
     * The only form takes a message together with the underlying failure.
     */
    public MetadataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
