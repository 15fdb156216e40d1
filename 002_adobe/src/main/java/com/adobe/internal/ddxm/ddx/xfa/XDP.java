/*
 * Represents an XDP element of the DDX tree whose document is produced by an XDP group blueprint.
 * validate checks the element and its base document. prepare creates the blueprint, initialises
 * the context from the parent and then prepares the blueprint. getDocument afterwards takes the
 * blueprint's XDP handle once and caches it. Children are the mixed list of nested XDPContent, XDP
 * or XFAData entries.
 */
package com.adobe.internal.ddxm.ddx.xfa;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPBluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPGroupBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.model.XDPType;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class XDP extends XDPType
        implements
            DocNode, ContextCollectorNode, BluePrintNode
{
    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(XDP.class);
    @XmlTransient private XDPDocHandle handle = null;
    @XmlTransient private BluePrint bluePrint = null;

    public List<Object> install()
    {
        super.install();
        return null;
    }

    /** validation for install */
    private void validateBaseDocument()
    {
        ValidateBaseDocument.validateXDPBase(this, false);
    }

    /** Validates this element and its base document. */
    public void validate()
    {
        super.validate();
        validateBaseDocument();
    }

    public void prepare(Context context)
    {
        // The new blueprint is not kept here, so bluePrint must be assigned through setBluePrint
        // before step 3 calls it, or that call fails with a NullPointerException.
        new XDPGroupBluePrint(this); //1. create blueprint
        super.prepare(context);     //2. initialize own execute context with the parent
        bluePrint.prepare();  //3. let blueprint prepare
    }

    public java.util.List getChildren()
    {
        return getXDPContentOrXDPOrXFAData();
    }

    public void setChildren(java.util.List children)
    {
        unsetXDPContentOrXDPOrXFAData();
        getXDPContentOrXDPOrXFAData().addAll(children);
    }

    public String toString()
    {
        return "{XDP}";
    }

    public String getLocatorID()
    {
        return "XDP";
    }

    public void debug(String indent)
    {
        super.debug(indent);
        if (bluePrint != null)
        {
            bluePrint.debug(indent);
        }
    }

    /*idempotent functions*/
    public XDPDocHandle getDocument()
    {
        // Until a blueprint has been set, getBluePrint returns null and this call throws; after
        // the first call the cached handle is returned even if the blueprint changes later.
        if (handle == null)
        {
            setDocument(((XDPBluePrint)getBluePrint()).getXDPDocHandle());
        }
        return handle;
    }

    public void setDocument(Object document)
    {
        getDdx();
        handle = (XDPDocHandle) document;
    }

    /** Implement  BluePrintNode.getBluePrint(). */
    public BluePrint getBluePrint()
    {
        return bluePrint;
    }

    /**Implement  BluePrintNode.setBluePrint(BluePrint) */
    public void setBluePrint(BluePrint blueprint)
    {
        // Any blueprint that is not an XDPBluePrint fails here with a ClassCastException, which
        // keeps the cast in getDocument valid.
        bluePrint = (XDPBluePrint) blueprint;
    }

    public Context getContext()
    {
        return super.getContext();
    }
}
