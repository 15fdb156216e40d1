// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: makes the
// connectionSet packet of an XDP package a model, and makes a new one.
package com.adobe.xfa.connectionset;

import com.adobe.xfa.Element;
import com.adobe.xfa.Model;
import com.adobe.xfa.ModelFactory;
import com.adobe.xfa.Node;

public class ConnectionSetModelFactory extends ModelFactory
{
    private static final String NAMESPACE = "http://www.xfa.org/schema/xfa-connection-set/2.8/";

    public ConnectionSetModelFactory()
    {
        super("connectionSet");
    }

    /** A new, empty connectionSet packet appended to parent (the xdp root). */
    public Model createDOM(Element parent)
    {
        org.w3c.dom.Node parentDOM = parent.getDOMNode();
        org.w3c.dom.Element packet = parentDOM.getOwnerDocument().createElementNS(NAMESPACE, "connectionSet");
        parentDOM.appendChild(packet);
        Node wrapped = Node.wrap(packet);
        return wrapped instanceof Model ? (Model) wrapped : newModel(packet);
    }
}
