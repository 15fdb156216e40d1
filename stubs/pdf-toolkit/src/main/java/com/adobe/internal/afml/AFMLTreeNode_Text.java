// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// A run of text in a layout tree.
package com.adobe.internal.afml;

public class AFMLTreeNode_Text extends AFMLTreeNode
{
    private final String text;

    public AFMLTreeNode_Text(AFMLAttributeSet attributes, String text)
    {
        super(attributes);
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
