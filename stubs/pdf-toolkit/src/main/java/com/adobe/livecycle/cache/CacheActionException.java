// Stand-in for the application server's cache service, written for this project from its callers.
package com.adobe.livecycle.cache;

public class CacheActionException extends CacheException
{
    private static final long serialVersionUID = 1L;

    public CacheActionException(String message)
    {
        super(message);
    }
}
