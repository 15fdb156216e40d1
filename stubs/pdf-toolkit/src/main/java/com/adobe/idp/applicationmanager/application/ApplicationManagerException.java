// Stand-in for the application server's application manager, written for this project from its callers.
package com.adobe.idp.applicationmanager.application;

public class ApplicationManagerException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ApplicationManagerException(String message)
    {
        super(message);
    }
}
