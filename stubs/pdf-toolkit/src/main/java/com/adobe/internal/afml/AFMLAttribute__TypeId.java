// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// The attributes that callers read back from the stack, each with the property it stands for.
package com.adobe.internal.afml;

public enum AFMLAttribute__TypeId
{
    Area_BackgroundColor("background-color"),
    Area_PaddingAfterOptimum("padding-bottom"),
    Area_PaddingBeforeOptimum("padding-top"),
    Area_PaddingEndOptimum("padding-right"),
    Area_PaddingStartOptimum("padding-left"),
    Layout_BlockProgressionDimensionOptimum("height"),
    Layout_InlineProgressionDimensionOptimum("width");

    private final String propertyName;

    private AFMLAttribute__TypeId(String propertyName)
    {
        this.propertyName = propertyName;
    }

    /** The property (as kept in an AFMLAttributeSet) of this attribute. */
    public String getPropertyName()
    {
        return propertyName;
    }
}
