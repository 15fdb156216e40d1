// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a wsdlConnection
// element of a connectionSet packet.
package com.adobe.xfa.connectionset;

import com.adobe.xfa.Element;

public class WSDLConnection extends Element
{
    public WSDLConnection(org.w3c.dom.Element domElement)
    {
        super(domElement);
    }
}
