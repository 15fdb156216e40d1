/*
 * An exception for failed page or document assembly. It only passes a message, and optionally a
 * cause, to PDFMException.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when assembling pages or documents fails.
 */
public class AssemblyException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public AssemblyException(String message)
    {
        super(message);
    }

    public AssemblyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
