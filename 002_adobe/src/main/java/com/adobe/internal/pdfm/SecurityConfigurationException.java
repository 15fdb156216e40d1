package com.adobe.internal.pdfm;

/**
 * Thrown when a document needs security features (handlers, keys) that are not configured.
 */
public class SecurityConfigurationException extends DocumentException
{
    private static final long serialVersionUID = 1L;

    /**
     * Also a DocumentException. It reports missing setup rather than an unreadable document.
     */
    public SecurityConfigurationException(String message)
    {
        super(message);
    }

    public SecurityConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
