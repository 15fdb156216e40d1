// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: an attribute value.
package com.adobe.xfa;

public abstract class Attribute
{
    private final String name;

    protected Attribute(String name)
    {
        this.name = name;
    }

    public String getLocalName()
    {
        return name;
    }

    public abstract String getAttrValue();
}
