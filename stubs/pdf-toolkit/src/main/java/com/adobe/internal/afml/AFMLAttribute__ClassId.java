// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// The kinds of attribute value.
package com.adobe.internal.afml;

public enum AFMLAttribute__ClassId
{
    AttributeClassId_Length,
    AttributeClassId_Color,
    AttributeClassId_String
}
