// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a packet of an XDP
// package (template, datasets, config, ...), named by its XML name.
package com.adobe.xfa;

public class Model extends Element
{
    public Model(org.w3c.dom.Node packet)
    {
        super(packet);
    }

    @Override
    public String getName()
    {
        return getClassName();
    }

    /** A new element in this model's namespace, not yet in the tree. */
    public Element createElement(String className)
    {
        org.w3c.dom.Element packet = getDOMElement();
        return (Element) wrap(getOwnerDocument().createElementNS(packet.getNamespaceURI(), className));
    }

    /** A new text node put into parent after prevSibling (at the end when prevSibling is null). */
    public TextNode createTextNode(Element parent, Node prevSibling, String text)
    {
        org.w3c.dom.Text dom = getOwnerDocument().createTextNode(text);
        org.w3c.dom.Node before = prevSibling == null ? null : prevSibling.getDOMNode().getNextSibling();
        parent.getDOMNode().insertBefore(dom, before);
        return (TextNode) wrap(dom);
    }
}
