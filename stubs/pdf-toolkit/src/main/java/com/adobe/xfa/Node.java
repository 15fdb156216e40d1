// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a plain engine over
// the JDK's DOM, no rendering. A Node wraps one DOM node; the wrapper is kept on the DOM node, so the same DOM node
// always gives the same wrapper. XML children are elements and text; XFA children are the elements.
package com.adobe.xfa;

import com.adobe.xfa.connectionset.WSDLConnection;
import com.adobe.xfa.content.TextValue;

public class Node
{
    private static final String WRAPPER_KEY = "com.adobe.xfa.Node";

    private org.w3c.dom.Node domNode;

    protected Node(org.w3c.dom.Node domNode)
    {
        setDOMNode(domNode);
    }

    /** The wrapped DOM node (a stand-in accessor). */
    public org.w3c.dom.Node getDOMNode()
    {
        return domNode;
    }

    protected void setDOMNode(org.w3c.dom.Node domNode)
    {
        this.domNode = domNode;
        if (domNode != null)
            domNode.setUserData(WRAPPER_KEY, this, null);
    }

    /** The wrapper of a DOM node: null for null and for nodes the engine does not show (comments, PIs). */
    public static Node wrap(org.w3c.dom.Node dom)
    {
        if (dom == null)
            return null;
        Object existing = dom.getUserData(WRAPPER_KEY);
        if (existing != null)
            return (Node) existing;
        switch (dom.getNodeType())
        {
            case org.w3c.dom.Node.ELEMENT_NODE:
            {
                String name = dom.getLocalName() != null ? dom.getLocalName() : dom.getNodeName();
                org.w3c.dom.Node parent = dom.getParentNode();
                if (parent != null && parent.getUserData(WRAPPER_KEY) instanceof AppModel)
                {
                    ModelFactory factory = ((AppModel) parent.getUserData(WRAPPER_KEY)).getFactory(name);
                    if (factory != null)
                        return factory.newModel((org.w3c.dom.Element) dom);
                }
                if ("text".equals(name))
                    return new TextValue((org.w3c.dom.Element) dom);
                if ("wsdlConnection".equals(name))
                    return new WSDLConnection((org.w3c.dom.Element) dom);
                return new Element((org.w3c.dom.Element) dom);
            }
            case org.w3c.dom.Node.TEXT_NODE:
            case org.w3c.dom.Node.CDATA_SECTION_NODE:
                return new TextNode((org.w3c.dom.CharacterData) dom);
            default:
                return null;
        }
    }

    static boolean isXMLNode(org.w3c.dom.Node dom)
    {
        short type = dom.getNodeType();
        return type == org.w3c.dom.Node.ELEMENT_NODE || type == org.w3c.dom.Node.TEXT_NODE
                || type == org.w3c.dom.Node.CDATA_SECTION_NODE;
    }

    public String getClassName()
    {
        return domNode.getNodeName();
    }

    public int getClassTag()
    {
        return XFA.getTag(getClassName());
    }

    public String getName()
    {
        return getClassName();
    }

    public Node getFirstXMLChild()
    {
        for (org.w3c.dom.Node c = domNode.getFirstChild(); c != null; c = c.getNextSibling())
            if (isXMLNode(c))
                return wrap(c);
        return null;
    }

    public Node getNextXMLSibling()
    {
        for (org.w3c.dom.Node c = domNode.getNextSibling(); c != null; c = c.getNextSibling())
            if (isXMLNode(c))
                return wrap(c);
        return null;
    }

    public Node getFirstXFAChild()
    {
        for (org.w3c.dom.Node c = domNode.getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
                return wrap(c);
        return null;
    }

    public Node getNextXFASibling()
    {
        for (org.w3c.dom.Node c = domNode.getNextSibling(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
                return wrap(c);
        return null;
    }

    public Element getXMLParent()
    {
        org.w3c.dom.Node parent = domNode.getParentNode();
        if (parent == null)
            return null;
        if (parent.getNodeType() == org.w3c.dom.Node.DOCUMENT_NODE)
            return (Element) parent.getUserData(WRAPPER_KEY);
        return (Element) wrap(parent);
    }

    public Element getXFAParent()
    {
        return getXMLParent();
    }

    /** Takes this node out of its parent. */
    public void remove()
    {
        org.w3c.dom.Node parent = domNode.getParentNode();
        if (parent != null)
            parent.removeChild(domNode);
    }

    /** A deep copy of this node, appended to the given parent (which may belong to another document). */
    public Node clone(Element parent)
    {
        org.w3c.dom.Node copy;
        if (parent == null)
            copy = domNode.cloneNode(true);
        else
        {
            copy = parent.getOwnerDocument().importNode(domNode, true);
            parent.getDOMNode().appendChild(copy);
        }
        return wrap(copy);
    }

    org.w3c.dom.Document getOwnerDocument()
    {
        return domNode.getNodeType() == org.w3c.dom.Node.DOCUMENT_NODE ? (org.w3c.dom.Document) domNode
                : domNode.getOwnerDocument();
    }
}
