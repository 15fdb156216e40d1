// Stand-in for the application server's cache service, written for this project from its callers:
// local caches are kept in this JVM's memory, one map per cache name.
package com.adobe.livecycle.cache;

import java.util.HashMap;
import java.util.Map;

public class CacheFactory
{
    private final Map<String, LocalCache> caches = new HashMap<String, LocalCache>();

    public synchronized Cache getCache(CacheType type, String name) throws CacheCreationException
    {
        if (type != CacheType.Local)
            throw new CacheCreationException("cache type " + type + " is not available in the stand-in");
        LocalCache cache = caches.get(name);
        if (cache == null)
        {
            cache = new LocalCache(name);
            caches.put(name, cache);
        }
        return cache;
    }

    private synchronized void forget(String name)
    {
        caches.remove(name);
    }

    private final class LocalCache implements Cache
    {
        private final String name;
        private Map<Object, Object> entries = new HashMap<Object, Object>();

        LocalCache(String name)
        {
            this.name = name;
        }

        private Map<Object, Object> entries() throws CacheActionException
        {
            if (entries == null)
                throw new CacheActionException("cache " + name + " was destroyed");
            return entries;
        }

        public synchronized Object get(Object key) throws CacheActionException
        {
            return entries().get(key);
        }

        public synchronized void put(Object key, Object value) throws CacheException
        {
            entries().put(key, value);
        }

        public synchronized void remove(Object key) throws CacheException
        {
            entries().remove(key);
        }

        public synchronized void clear() throws CacheException
        {
            entries().clear();
        }

        public synchronized void destroy() throws CacheException
        {
            entries();
            entries = null;
            forget(name);
        }
    }
}
