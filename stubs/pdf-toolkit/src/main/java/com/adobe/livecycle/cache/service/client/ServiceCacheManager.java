// Stand-in for the application server's cache service, written for this project from its callers.
package com.adobe.livecycle.cache.service.client;

import com.adobe.livecycle.cache.CacheFactory;

public class ServiceCacheManager
{
    private static final CacheFactory FACTORY = new CacheFactory();

    public static CacheFactory getCacheFactory()
    {
        return FACTORY;
    }
}
