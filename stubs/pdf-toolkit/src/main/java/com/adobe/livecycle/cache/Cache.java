// Stand-in for the application server's cache service (a named cache), written for this project from its callers.
package com.adobe.livecycle.cache;

public interface Cache
{
    Object get(Object key) throws CacheActionException;

    void put(Object key, Object value) throws CacheException;

    void remove(Object key) throws CacheException;

    void clear() throws CacheException;

    void destroy() throws CacheException;
}
