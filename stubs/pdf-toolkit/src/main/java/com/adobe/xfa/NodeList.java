// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: the result of a
// SOM expression.
package com.adobe.xfa;

import java.util.ArrayList;
import java.util.List;

public class NodeList
{
    private final List<Node> nodes;

    NodeList(List<Node> nodes)
    {
        this.nodes = new ArrayList<Node>(nodes);
    }

    public int length()
    {
        return nodes.size();
    }

    public Object item(int index)
    {
        return nodes.get(index);
    }
}
