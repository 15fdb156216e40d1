// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// An attribute value that is not a length or a colour (a keyword such as auto, or unset).
package com.adobe.internal.afml;

public class AFMLAttribute_String extends AFMLAttribute__Abstract
{
    private final String value;

    public AFMLAttribute_String(AFMLAttribute__TypeId typeId, String value)
    {
        super(typeId);
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public AFMLAttribute__ClassId getAttributeClassId()
    {
        return AFMLAttribute__ClassId.AttributeClassId_String;
    }
}
