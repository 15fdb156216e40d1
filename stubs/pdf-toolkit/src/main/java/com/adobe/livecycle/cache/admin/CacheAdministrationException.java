// Stand-in for the application server's cache administration, written for this project from its callers.
package com.adobe.livecycle.cache.admin;

public class CacheAdministrationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public CacheAdministrationException(String message)
    {
        super(message);
    }
}
