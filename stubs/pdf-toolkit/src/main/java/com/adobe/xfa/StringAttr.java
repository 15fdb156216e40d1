// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a string attribute.
package com.adobe.xfa;

public class StringAttr extends Attribute
{
    private final String value;

    public StringAttr(String name, String value)
    {
        super(name);
        this.value = value;
    }

    @Override
    public String getAttrValue()
    {
        return value;
    }
}
