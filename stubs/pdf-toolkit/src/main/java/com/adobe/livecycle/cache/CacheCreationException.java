// Stand-in for the application server's cache service, written for this project from its callers.
package com.adobe.livecycle.cache;

public class CacheCreationException extends CacheException
{
    private static final long serialVersionUID = 1L;

    public CacheCreationException(String message)
    {
        super(message);
    }
}
