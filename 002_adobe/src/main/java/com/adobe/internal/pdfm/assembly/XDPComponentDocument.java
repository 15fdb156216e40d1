/*
 * Adapts an XFA document handle to the ComponentDocument type, answering name queries from that
 * handle and caching the Document it yields between acquireXDP and releaseXDP.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.DocBuilderException;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.xfa.Document;

import java.io.IOException;

public class XDPComponentDocument extends ComponentDocument
{
    private XDPDocHandle docHandle;
    private Document xdp = null;

    public XDPComponentDocument(XDPDocHandle docHandle)
    {
        // The superclass requires a PDFMDocHandle, so it gets one over a new 10-byte array;
        // getName and getDisplayName are overridden to read from the XDP handle instead.
        super(new PDFMDocHandle(new byte[10], "blank"));
        this.docHandle = docHandle;
    }

    @Override
    public String getName()
    {
        return docHandle.getName();
    }

    @Override
    public String getDisplayName()
    {
        return docHandle.getDisplayName();
    }

    public void acquireXDP() throws DocBuilderException, DocumentException, IOException
    {
        xdp = docHandle.acquireXDP();
    }

    public void releaseXDP() throws DocumentException, IOException
    {
        // The release happens only while a Document is held, so a second call, or a call after
        // setXDPDocHandle, does nothing.
        if (xdp != null) {
            docHandle.releaseXDP();
            xdp = null;
        }
    }

    public XDPDocHandle getXDPDocHandle()
    {
        return docHandle;
    }

    void setXDPDocHandle(XDPDocHandle docHandle)
    {
        this.docHandle = docHandle;
        // Drops the cached Document without releasing it on the previous handle.
        xdp = null;
    }
    public Document getXDP()
    {
        return xdp;
    }

    public void setXDP(Document xdpDoc)
    {
        this.xdp = xdpDoc;
    }

}
