package com.adobe.internal.pdfm;

/**
 * Thrown when the password given for a document does not open it.
 */
public class IncorrectPasswordException extends DocumentException
{
    private static final long serialVersionUID = 1L;

    /**
     * A DocumentException, so handlers of DocumentException also see wrong passwords.
     */
    public IncorrectPasswordException(String message)
    {
        super(message);
    }

    public IncorrectPasswordException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
