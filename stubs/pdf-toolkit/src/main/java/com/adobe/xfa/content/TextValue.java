// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a text element,
// whose value is its text content.
package com.adobe.xfa.content;

import com.adobe.xfa.Element;

public class TextValue extends Element
{
    public TextValue(org.w3c.dom.Element domElement)
    {
        super(domElement);
    }

    public String getValue()
    {
        return getDOMNode().getTextContent();
    }

    public void setValue(String value)
    {
        getDOMNode().setTextContent(value);
    }
}
