// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a plain engine over
// the JDK's DOM, no rendering. Class and attribute tags: one number for each XML name, handed out on first use.
package com.adobe.xfa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XFA
{
    private static final Map<String, Integer> TAGS = new HashMap<String, Integer>();
    private static final List<String> NAMES = new ArrayList<String>();

    public static final int BUTTONTAG = getTag("button");
    public static final int EXTRASTAG = getTag("extras");
    public static final int FIELDTAG = getTag("field");
    public static final int SUBFORMTAG = getTag("subform");
    public static final int UITAG = getTag("ui");
    public static final int PRESENCETAG = getTag("presence");
    public static final int TARGETTYPETAG = getTag("targetType");
    public static final int TIMESTAMPTAG = getTag("timeStamp");

    /** The enumerated attribute values the callers set by number, with their XML text. */
    private static final Map<Integer, String> ENUM_VALUES = new HashMap<Integer, String>();
    static
    {
        ENUM_VALUES.put(Integer.valueOf(1076494338), "hidden");
    }

    private XFA()
    {
    }

    /** The tag of an element class or attribute name. */
    public static synchronized int getTag(String name)
    {
        Integer tag = TAGS.get(name);
        if (tag == null)
        {
            tag = Integer.valueOf(NAMES.size() + 1);
            TAGS.put(name, tag);
            NAMES.add(name);
        }
        return tag.intValue();
    }

    /** The name of a tag handed out by getTag. */
    public static synchronized String getName(int tag)
    {
        return tag > 0 && tag <= NAMES.size() ? NAMES.get(tag - 1) : null;
    }

    static String getEnumValue(int value)
    {
        return ENUM_VALUES.get(Integer.valueOf(value));
    }
}
