// Stand-in for the PDF toolkit library (services.xdp), written for this project from its callers: the XDP options
// in use.
package com.adobe.internal.pdftoolkit.services.xdp;

public final class XDPOptionsSet
{
    /** The XFA packets and the PDF. */
    public static final XDPOptions kAll = new XDPOptions(true, true);

    private XDPOptionsSet()
    {
    }
}
