package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when splitting a document into several documents fails.
 */
public class DisassemblyException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public DisassemblyException(String message)
    {
        super(message);
    }

    /**
     * Keeps the failure that stopped the split as this exception's cause.
     */
    public DisassemblyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
