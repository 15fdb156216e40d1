// Stand-in for the application server's cache service, written for this project from its callers.
package com.adobe.livecycle.cache;

public interface ConfigurableCacheInfo
{
    enum EvictionStrategy
    {
        LRU_UNIT_COUNT("LRU_UNIT_COUNT");

        private final String name;

        EvictionStrategy(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }
}
