// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// An element of a layout tree (a block, an inline, a region, a binding ...), with its children in order.
package com.adobe.internal.afml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AFMLTreeNode_Element extends AFMLTreeNode
{
    private final AFMLTreeNode__TypeId typeId;
    private final List<AFMLTreeNode> children = new ArrayList<AFMLTreeNode>();

    public AFMLTreeNode_Element(AFMLTreeNode__TypeId typeId, AFMLAttributeSet attributes)
    {
        super(attributes);
        if (typeId == null || typeId == AFMLTreeNode__TypeId.unset)
        {
            throw new AFMLExceptionInvalidParameter("A tree element needs a node type");
        }
        this.typeId = typeId;
    }

    public AFMLTreeNode__TypeId getTypeId()
    {
        return typeId;
    }

    /**
     * Appends the node as the last child of this element.
     * @param checkContent unused by the stand-in
     * @param formatNow unused by the stand-in: the tree is formatted as a whole by AFMLTree.formatAll
     */
    public void addLastChildNode(AFMLTreeNode node, boolean checkContent, boolean formatNow)
    {
        if (node.getParentNode() != null)
        {
            throw new AFMLExceptionInvalidParameter("The node is already in a tree");
        }
        node.setParentNode(this);
        children.add(node);
    }

    public List<AFMLTreeNode> getChildNodes()
    {
        return Collections.unmodifiableList(children);
    }
}
