package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when building or reading a package (portfolio) fails.
 */
public class PackageException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public PackageException(String message)
    {
        super(message);
    }

    /**
     * Keeps the failure met while building or reading the package as the cause.
     */
    public PackageException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
