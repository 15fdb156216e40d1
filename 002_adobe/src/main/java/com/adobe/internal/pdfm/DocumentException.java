package com.adobe.internal.pdfm;

/**
 * Thrown when a document cannot be opened, read, converted or saved.
 */
public class DocumentException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    /**
     * This is the base of IncorrectPasswordException and SecurityConfigurationException, so
     * catching it also catches those.
     */
    public DocumentException()
    {
        super();
    }

    public DocumentException(String message)
    {
        super(message);
    }

    public DocumentException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public DocumentException(Throwable cause)
    {
        super(cause);
    }
}
