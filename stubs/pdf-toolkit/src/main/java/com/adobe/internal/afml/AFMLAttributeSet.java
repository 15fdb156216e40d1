// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// The attributes in force at one point of the tree: what the inheritance stack's top held when a node was
// made. Values are kept as text under CSS-like property names (lengths already in points); a property
// that is not there takes its default at layout.
package com.adobe.internal.afml;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AFMLAttributeSet
{
    static final AFMLAttributeSet EMPTY = new AFMLAttributeSet(new HashMap<String, String>());

    private final Map<String, String> values;

    AFMLAttributeSet(Map<String, String> values)
    {
        this.values = Collections.unmodifiableMap(new HashMap<String, String>(values));
    }

    /** The value of the property, or null when it is not set. */
    public String get(String property)
    {
        return values.get(property);
    }

    /** The value of the property, or the default when it is not set. */
    public String get(String property, String defaultValue)
    {
        String value = values.get(property);
        return value == null ? defaultValue : value;
    }

    /** A length property in points, or the default when it is not set or not a length (e.g. auto). */
    public double getLength(String property, double defaultValue)
    {
        String value = values.get(property);
        if (value == null)
        {
            return defaultValue;
        }
        try
        {
            return Double.parseDouble(value);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    @Override
    public String toString()
    {
        return values.toString();
    }
}
