// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// A node of a layout tree, with the attributes in force where it was made.
package com.adobe.internal.afml;

public abstract class AFMLTreeNode
{
    private final AFMLAttributeSet attributes;
    private AFMLTreeNode_Element parent;

    protected AFMLTreeNode(AFMLAttributeSet attributes)
    {
        this.attributes = attributes == null ? AFMLAttributeSet.EMPTY : attributes;
    }

    public AFMLAttributeSet getAttributes()
    {
        return attributes;
    }

    public AFMLTreeNode_Element getParentNode()
    {
        return parent;
    }

    void setParentNode(AFMLTreeNode_Element parent)
    {
        this.parent = parent;
    }
}
