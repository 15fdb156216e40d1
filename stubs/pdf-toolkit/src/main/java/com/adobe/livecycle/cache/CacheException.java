// Stand-in for the application server's cache service, written for this project from its callers.
package com.adobe.livecycle.cache;

public class CacheException extends Exception
{
    private static final long serialVersionUID = 1L;

    public CacheException(String message)
    {
        super(message);
    }
}
