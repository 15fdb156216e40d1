package com.adobe.internal.ddxm.ddx.pages;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pages.OverlayBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.OverlayType;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class Overlay extends OverlayType implements DocNode, BluePrintNode
{
    private static final AdobeLogger LOGGER  = PDFMLogger.getAdobeLogger(Overlay.class);
    
    private boolean initChildren = false;
    private PDFBluePrint bluePrint;
    private boolean sourceUsed = false;
    private PageSet pageSet;

    public Overlay()
    {

    }
    
    public Object clone() throws CloneNotSupportedException
    {
        Overlay node = (Overlay)super.clone();
        // The super.clone result still holds the list of children, so the PDF source is found
        // again in that list and set on the copy.
        Iterator itr = node.getChildren().iterator();
        while (itr.hasNext())
        {
            Object child = Node.convertChild(itr.next());
            if (child instanceof PDFSource)
            {
                PDFSource childPDF = (PDFSource)child; 
                node.setPDF(childPDF);
            } 
        }
        return node;
    }
    
    /**
     * Prepares the Node with a fresh context and registers it as an overlay
     * in the given context.
     */
    public void prepare(Context context)
    {
        // The blueprint constructor hands itself back through setBluePrint, so the bluePrint field
        // is set before prepare runs on the children.
        new OverlayBluePrint(this);  // must be initialized before referenced by child nodes
        // Children are prepared in a new Context, so settings from the enclosing context do not
        // reach the overlay source.
        super.prepare(new Context());
        bluePrint.prepare();
        // The overlay is registered in the caller's context only after its own blueprint has been
        // prepared.
        context.addOverlay(this);
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#setChildren(java.util.List)
     */
    public void setChildren(List newchildren)
    {
        // The PDF is cleared first, so a list with no PDFSource leaves the overlay with none, and
        // with several PDFSource entries the last one wins.
        setPDF(null);
        Iterator itr = newchildren.iterator();
        while (itr.hasNext())
        {
            Object child = itr.next();
            if (child instanceof PDFSource)
            {
                setPDF((PDFSource)child); 
            }
            else
            {
                // Non-PDFSource children are only logged.
                if(LOGGER.isLoggable(Level.FINER))
                {
                    // This cast assumes every child that is not a PDFSource is a Node; any other
                    // object throws ClassCastException.
                    LOGGER.finer("found unexpected child : " + ((Node)child).getDDXElementName());
                }
            }
        }
        super.setChildren(newchildren);
        this.initChildren = true;
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#getChildren()
     */
    public List getChildren()
    {
        // On first access the PDF is added to the list of children once; if getPDF returns null, a
        // null entry is added.
        if (!this.initChildren)
        {
            super.getChildren().add(getPDF());
            initChildren=true;
        }
        return super.getChildren();
    }

    public String toString()
    {
        return "{Overlay for " + this.getDDXElementName() 
        + " embedFormsAndAnnots=" + this.isEmbedFormsAndAnnots() 
        + " opacity=" + this.getOpacity() 
        + "}";
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#getBluePrint()
     */
    public BluePrint getBluePrint()
    {
        return this.bluePrint;
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#setBluePrint(com.adobe.internal.ddxm.blueprint.BluePrint)
     */
    public void setBluePrint(BluePrint blueprint)
    {
        this.bluePrint = (PDFBluePrint)blueprint;
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#getContext()
     */
    public Context getContext()
    {
        return super.getContext();
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.DocNode#getDocument()
     */
    public Object getDocument()
    {
        // This throws NullPointerException if prepare has not yet created the blueprint.
        return ((PDFBluePrint)getBluePrint()).getDocHandle();
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.DocNode#setDocument(java.lang.Object)
     */
    public void setDocument(Object document)
    {
        ((PDFBluePrint)getBluePrint()).setDocHandle((PDFMDocHandle)document);
    }
    
    /**
     * Returns the document handle held by the blueprint.
     */
    public PDFMDocHandle getPDFMDocHandle()
    {
        return (PDFMDocHandle)getDocument();
    }
    
    /**
     * Sets the document handle held by the blueprint.
     * @param handle the document handle to set
     */
    public void setPDFMDocHandle(PDFMDocHandle handle)
    {
        this.setDocument(handle);
    }

    public String getPages()
    {
        // An overlay always spans all of its source's pages, so the pages value is fixed and
        // setPages ignores its input.
        return "1-last" ;
    }

    public void setPages(String pages)
    {
    }
    
    public PageSet getPageSet() 
    {
        return pageSet;
    }

    public void setPageSet(PageSet pageSet)
    {
        this.pageSet = pageSet;
    }
    
    /**
     * Gets the flag value for sourceUsed
     * 
     * @return boolean value of sourceUsed
     */
    public boolean isSourceUsed()
    {
        return sourceUsed;
    }
    
    /**
     * Sets the flag value for sourceUsed.
     * 
     * @param sourceUsed , boolean value to be set to sourceUsed flag
     */
    public void setSourceUsed(boolean sourceUsed)
    {
        this.sourceUsed = sourceUsed;
    }
}
