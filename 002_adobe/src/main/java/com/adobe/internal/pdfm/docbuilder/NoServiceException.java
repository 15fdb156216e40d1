package com.adobe.internal.pdfm.docbuilder;

/**
 * Thrown when a document service is not available in this environment.
 */
public class NoServiceException extends DocBuilderException
{
    private static final long serialVersionUID = 1L;

    /**
     * DDXRunner looks for this type in a cause chain to print its hint.
     */
    public NoServiceException(String message)
    {
        super(message);
    }
}
