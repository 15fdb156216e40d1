// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a plain engine over
// the JDK's DOM, no rendering. A text node.
package com.adobe.xfa;

public class TextNode extends Node
{
    public TextNode(org.w3c.dom.CharacterData domText)
    {
        super(domText);
    }

    public String getText()
    {
        return getDOMNode().getNodeValue();
    }

    @Override
    public String getClassName()
    {
        return "#text";
    }
}
