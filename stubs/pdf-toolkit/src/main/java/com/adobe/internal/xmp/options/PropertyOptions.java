// Stand-in for the XMP toolkit (com.adobe.internal.xmp), written for this project from its callers.
package com.adobe.internal.xmp.options;

/** The form of an XMP property: simple, struct, or an array (ordered, alternative). */
public class PropertyOptions
{
    public static final int ARRAY = 0x200;
    public static final int ARRAY_ORDERED = 0x400;
    public static final int ARRAY_ALTERNATE = 0x800;
    public static final int STRUCT = 0x100;

    private int options;

    public PropertyOptions()
    {
    }

    public PropertyOptions(int options)
    {
        this.options = options;
    }

    public int getOptions()
    {
        return options;
    }

    public boolean isArray()
    {
        return (options & (ARRAY | ARRAY_ORDERED | ARRAY_ALTERNATE)) != 0;
    }

    public boolean isStruct()
    {
        return (options & STRUCT) != 0;
    }

    public String toString()
    {
        return isStruct() ? "struct" : (options & ARRAY_ALTERNATE) != 0 ? "Alt" : (options & ARRAY_ORDERED) != 0 ? "Seq"
            : isArray() ? "Bag" : "simple";
    }
}
