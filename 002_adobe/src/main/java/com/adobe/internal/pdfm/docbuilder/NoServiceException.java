package com.adobe.internal.pdfm.docbuilder;

/**
 * Thrown when a document service is not available in this environment.
 */
public class NoServiceException extends DocBuilderException
{
    private static final long serialVersionUID = 1L;

    public NoServiceException()
    {
        super();
    }

    public NoServiceException(String message)
    {
        super(message);
    }

    public NoServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public NoServiceException(Throwable cause)
    {
        super(cause);
    }
}
