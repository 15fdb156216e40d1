// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a factory registered
// with the AppModel makes the packet of its name (a child of the xdp root) a Model of its kind.
package com.adobe.xfa;

public abstract class ModelFactory
{
    private final String packetName;

    protected ModelFactory(String packetName)
    {
        this.packetName = packetName;
    }

    public String getPacketName()
    {
        return packetName;
    }

    /** Wraps the packet element of this factory's kind. */
    protected Model newModel(org.w3c.dom.Element packet)
    {
        return new Model(packet);
    }
}
