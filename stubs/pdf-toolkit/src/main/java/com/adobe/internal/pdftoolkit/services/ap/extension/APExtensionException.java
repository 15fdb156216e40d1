// Stand-in for the PDF toolkit library (services.ap.extension), written for this project from its
// callers: thrown by an appearance provider that cannot build an appearance (a PDFException, unchecked).
package com.adobe.internal.pdftoolkit.services.ap.extension;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;

public class APExtensionException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public APExtensionException(String message)
    {
        super(message);
    }

    public APExtensionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
