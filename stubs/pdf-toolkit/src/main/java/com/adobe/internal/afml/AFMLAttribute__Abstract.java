// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// An attribute value read back from the stack.
package com.adobe.internal.afml;

public abstract class AFMLAttribute__Abstract
{
    private final AFMLAttribute__TypeId typeId;

    protected AFMLAttribute__Abstract(AFMLAttribute__TypeId typeId)
    {
        this.typeId = typeId;
    }

    public abstract AFMLAttribute__ClassId getAttributeClassId();
}
