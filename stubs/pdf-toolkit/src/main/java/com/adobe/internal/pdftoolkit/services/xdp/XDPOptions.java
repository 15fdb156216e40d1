// Stand-in for the PDF toolkit library (services.xdp), written for this project from its callers: what a PDF to
// XDP conversion writes: the XFA packets, the PDF itself, or both.
package com.adobe.internal.pdftoolkit.services.xdp;

public class XDPOptions
{
    private final boolean packets;
    private final boolean pdf;

    XDPOptions(boolean packets, boolean pdf)
    {
        this.packets = packets;
        this.pdf = pdf;
    }

    boolean includesPackets()
    {
        return packets;
    }

    boolean includesPDF()
    {
        return pdf;
    }
}
