// Stand-in for the application server's content services client, written for this project from its callers.
package com.adobe.livecycle.contentservices.client.exceptions;

public class ContentServicesException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ContentServicesException(String message)
    {
        super(message);
    }
}
