// Stand-in for the application server's cache service, written for this project from its callers.
package com.adobe.livecycle.cache;

public enum CacheType
{
    Local("local");

    private final String name;

    CacheType(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
