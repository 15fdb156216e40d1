/*
 * Blueprint for a group of XDP results that removes every insertion point found in its assembled
 * XDP, whatever retain or remove settings its node carries.
 */
package com.adobe.internal.ddxm.blueprint.xdp;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdfm.xfa.XFAServiceException;

import java.util.List;

/**
 * Blueprint given to IM node via Task to perform XDP merge.
 */
public class XDPGroupBluePrint extends XDPResultBluePrint
{
    private static final long serialVersionUID = 1L;

    public XDPGroupBluePrint(Node node)
    {
        super(node);
    }

    public void setXDPDocHandle(XDPDocHandle docHandle)
    {
        super.setXDPDocHandle(docHandle);
    }

    public List<String> getInsertionPointRemovalList() throws XFAServiceException
    {
        // The XDP handle must still be held here, because once getDocHandle has swapped it for a
        // PDFMDocHandle, getXDPDocHandle returns null.
        return getXDPDocHandle().findInsertionPoints();
    }

}
