/*
 * Stand-in for the installer framework's Windows registry access (com.zerog.*): an in-memory
 * registry held by the host for the run (the runner loads it from a file). Key paths compare
 * without case, as on Windows; value names too.
 */
package com.zerog.ia.customcode.win32.registry;

import com.zerog.ia.host.HostProxy;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class SimpleRegistryManagerPlus
{
    private final Map<String, Map<String, Object>> registry;

    public SimpleRegistryManagerPlus(HostProxy proxy)
    {
        registry = proxy.getInstallation().getRegistry();
    }

    static String keyOf(String key)
    {
        while (key.startsWith("\\"))
            key = key.substring(1);
        while (key.endsWith("\\"))
            key = key.substring(0, key.length() - 1);
        return key.toLowerCase(Locale.ROOT);
    }

    /** The value's data, or null if the key or the value is not there. */
    public Object getRegistryKeyValue(String key, String valueName)
    {
        Map<String, Object> values = registry.get(keyOf(key));
        return (values == null) ? null : values.get(valueName.toLowerCase(Locale.ROOT));
    }

    /** True if the key is there, or a key below it. */
    public boolean exists(String key)
    {
        String k = keyOf(key);
        if (registry.containsKey(k))
            return true;
        for (String existing : registry.keySet())
            if (existing.startsWith(k + "\\"))
                return true;
        return false;
    }

    /** Creates the key; returns it, or null when nothing was created (it was there already). */
    public Object createRegistryKey(String key)
    {
        if (exists(key))
            return null;
        registry.put(keyOf(key), new LinkedHashMap<String, Object>());
        return key;
    }

    /** Deletes the key and the keys below it; false if there was no such key. */
    public boolean deleteRegistryKey(String key)
    {
        if (!exists(key))
            return false;
        String k = keyOf(key);
        registry.keySet().removeIf(existing -> existing.equals(k) || existing.startsWith(k + "\\"));
        return true;
    }

    /** The in-memory registry keeps no rollback record, so there is nothing to turn off. */
    public void disableRollback()
    {
    }
}
