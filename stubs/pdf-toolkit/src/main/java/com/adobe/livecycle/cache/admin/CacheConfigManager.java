// Stand-in for the application server's cache administration, written for this project from its callers:
// it keeps the last stored properties of each named cache in memory.
package com.adobe.livecycle.cache.admin;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CacheConfigManager
{
    private static final Map<String, Properties> STORED = new HashMap<String, Properties>();

    public static synchronized void storeCacheProperties(Properties properties) throws CacheAdministrationException
    {
        String name = properties.getProperty("cache.name");
        if (name == null)
            throw new CacheAdministrationException("cache.name is not set");
        Properties copy = new Properties();
        copy.putAll(properties);
        STORED.put(name, copy);
    }
}
