/*
 * Supplies the document handle for an XCI source node, opening it lazily through the collateral
 * manager by its source value unless a handle was set directly.
 */
package com.adobe.internal.ddxm.ddx.xfa;

import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.model.XCIType;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;

import java.io.IOException;

public class XCI extends XCIType implements SourceNode
{
    private Handle doc;

    public Handle getDocument() throws IOException, CollateralNotFoundException, DocumentException
    {
        // The handle is opened only while none is cached, and is reused after that.
        if (doc == null)
        {
            doc = getDdx().getCollateralManager().getInputStreamHandle(getSource());
        }
        return doc;
    }

    public void setDocument(Handle doc)
    {
        this.doc = doc;
    }
}
