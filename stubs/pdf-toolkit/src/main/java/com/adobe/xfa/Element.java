// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a plain engine over
// the JDK's DOM, no rendering. An element of an XDP package.
package com.adobe.xfa;

import java.util.List;

public class Element extends Node
{
    public Element(org.w3c.dom.Node domNode)
    {
        super(domNode);
    }

    org.w3c.dom.Element getDOMElement()
    {
        return (org.w3c.dom.Element) getDOMNode();
    }

    @Override
    public String getClassName()
    {
        org.w3c.dom.Node dom = getDOMNode();
        return dom.getLocalName() != null ? dom.getLocalName() : dom.getNodeName();
    }

    public String getXMLName()
    {
        return getClassName();
    }

    /** The value of the name attribute; an element without one has the empty name. */
    @Override
    public String getName()
    {
        return getDOMElement().getAttribute("name");
    }

    public void setName(String name)
    {
        getDOMElement().setAttribute("name", name);
    }

    public Attribute getAttributeByName(String name, boolean unused)
    {
        org.w3c.dom.Element e = getDOMElement();
        return e.hasAttribute(name) ? new StringAttr(name, e.getAttribute(name)) : null;
    }

    public void setAttribute(Attribute attribute, int attributeTag)
    {
        getDOMElement().setAttribute(attribute.getLocalName(), attribute.getAttrValue());
    }

    /** Sets an enumerated attribute by its value number (for example presence = hidden). */
    public void setAttribute(int enumValue, int attributeTag)
    {
        String value = XFA.getEnumValue(enumValue);
        if (value == null)
            throw new IllegalArgumentException("unknown enumerated value " + enumValue);
        getDOMElement().setAttribute(XFA.getName(attributeTag), value);
    }

    public void removeAttr(String namespaceURI, String name)
    {
        if (namespaceURI == null)
            getDOMElement().removeAttribute(name);
        else
            getDOMElement().removeAttributeNS(namespaceURI, name);
    }

    public Element getFirstXMLChildElement()
    {
        return (Element) getFirstXFAChild();
    }

    public Element getNextXMLSiblingElement()
    {
        return (Element) getNextXFASibling();
    }

    /** The occurrence-th child element of the given class, or null. */
    public Node getNode(int classTag, int occurrence)
    {
        int seen = 0;
        for (Node child = getFirstXFAChild(); child != null; child = child.getNextXFASibling())
            if (child.getClassTag() == classTag && seen++ == occurrence)
                return child;
        return null;
    }

    /** Adds the data of each child processing instruction with the given target to the list. */
    public void getPI(String target, List<String> result, boolean unused)
    {
        for (org.w3c.dom.Node c = getDOMNode().getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE
                    && target.equals(((org.w3c.dom.ProcessingInstruction) c).getTarget()))
                result.add(((org.w3c.dom.ProcessingInstruction) c).getData());
    }

    /** The first text child, or null. */
    public TextNode getText(boolean unused1, boolean unused2, boolean unused3)
    {
        for (Node child = getFirstXMLChild(); child != null; child = child.getNextXMLSibling())
            if (child instanceof TextNode)
                return (TextNode) child;
        return null;
    }

    public Model getModel()
    {
        for (Node n = this; n != null; n = n.getXMLParent())
            if (n instanceof Model)
                return (Model) n;
        return null;
    }

    public Node appendChild(Node child)
    {
        return appendChild(child, false);
    }

    public Node appendChild(Node child, boolean unused)
    {
        getDOMNode().appendChild(adopt(child));
        return child;
    }

    /** Inserts the child before refNode (at the end when refNode is null). */
    public Node insertChild(Node child, Node refNode, boolean unused)
    {
        getDOMNode().insertBefore(adopt(child), refNode == null ? null : refNode.getDOMNode());
        return child;
    }

    public void removeChild(Node child)
    {
        getDOMNode().removeChild(child.getDOMNode());
    }

    private org.w3c.dom.Node adopt(Node child)
    {
        org.w3c.dom.Node dom = child.getDOMNode();
        if (dom.getOwnerDocument() != getOwnerDocument())
        {
            org.w3c.dom.Node adopted = getOwnerDocument().adoptNode(dom);
            if (adopted == null)
                throw new IllegalArgumentException("node cannot be moved into this document");
            return adopted;
        }
        return dom;
    }

    /**
     * The SOM expression of this element, from xfa[0] down: each step is the name (or #class for an unnamed
     * element) with the index among the preceding siblings of the same name (or class).
     */
    public String getSOMExpression()
    {
        if (this instanceof AppModel)
            return "xfa[0]";
        Element parent = getXMLParent();
        if (parent == null || parent instanceof Document)
            return null;
        String parentSOM = parent.getSOMExpression();
        if (parentSOM == null)
            return null;
        return parentSOM + "." + somStep();
    }

    String somStep()
    {
        String name = getName();
        boolean named = name.length() > 0;
        int index = 0;
        for (org.w3c.dom.Node c = getDOMNode().getPreviousSibling(); c != null; c = c.getPreviousSibling())
        {
            if (c.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
                continue;
            Element sibling = (Element) wrap(c);
            if (named ? name.equals(sibling.getName()) : getClassName().equals(sibling.getClassName()))
                index++;
        }
        return (named ? name : "#" + getClassName()) + "[" + index + "]";
    }
}
