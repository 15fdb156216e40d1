package com.adobe.internal.ddxm.ddx.navigation;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.navigation.LinksBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.LinksType;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Links node that acts as a filter, an import, a replace or an export, depending on which of
 * source and result are set and on its parent.
 */
public class Links extends LinksType implements ResultNode, SourceNode, BluePrintNode
{
    /** Logger */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Links.class);

    @XmlTransient
    private InputStreamHandle doc;
    @XmlTransient
    private PDFBluePrint bluePrint;
    private boolean linksAsFilter = false;
    private boolean linksAsImport = false;
    private boolean linksAsReplace = false;
    private boolean linksAsExport = false;
    /**
     * Set only for a filter that has PDF content among its children, directly or through nested
     * Links.
     */
    private boolean implicitExportImportScenario = false;
    
    /**
     * Validate the document, it's children, and it's results
     */
    @Override
	public void validate()
    {
        super.validate();
        
        // Source and result together are invalid; validation still goes on to set the role flags.
        if (getSource() != null && getResult() != null)
        {
            /*
             * 11.2: Source and result
             */
            getDdx().logInvalidMessage(MsgUtil.getMsg(
                DDXMMsgSet.DDXM_S11002_SOURCE_AND_RESULT_ERROR,
                getSource(),
                getResult()), LOGGER);
        }
        if (getSource() != null && 
            getChildren() != null && 
            !(getChildren().isEmpty()))
        {
            /*
             * 11.3: Source and children
             */
            getDdx().logInvalidMessage(MsgUtil.getMsg(
                DDXMMsgSet.DDXM_S11003_SOURCE_AND_CHILDREN_ERROR,
                getSource()), LOGGER);
        }
        if (getSource() != null)
        {
            if (this.getDdx().getCollateralManager().countInputDocuments(getSource()) > 1)
            {
                /*
                 * Only one input document is allowed
                 */
                this.getDdx().logInvalidMessage(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND,
                    getSource(),
                    "<Links>"), LOGGER);
            }
        }
        // Neither source nor result means the node filters its children's links.
        if (getSource() == null && getResult() == null)
        {
            /*
             * 11.4: Filter
             */
            linksAsFilter = true; // Links as filter
        }
        
        if (getSource() != null)
        {
            // Under a PDFSource a sourced Links replaces that document's links; anywhere else it
            // imports them.
            if (getParent() instanceof PDFSource)
            {
                linksAsReplace = true; // Links as Replace
            }
            else
            {
                linksAsImport = true; // Links as import
            }
        }    
        else if (getResult() != null)
        {
            linksAsExport = true;
        }    
        if (linksAsFilter)
        {
            // A filter with no PDF beneath it has nothing to work on and is reported invalid.
            if (childrenContainPDF())
            {
                implicitExportImportScenario = true;
            }    
            else
            {
                getDdx().logInvalidMessage(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_S11004_LINKS_FILTER_ERROR), LOGGER);
            }
        }
        if (isSetResult())
        {
            // Only non-returned results are noted as transient, so later sources can refer to
            // them.
            if (!isReturn())
            {
                getDdx().noteTransientResultDefined(getResult());
            }
        }            
        if (isSetSource())
        {
            this.getDdx().noteIfSourceUsesTransientResult(getSource());
        }

        if (getResult() != null)
        {
            // Base document rules are checked only when this node produces a result.
            ValidateBaseDocument.validate(this, false);
        }
        
    }
 
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ResultNode#addResults()
     */
    @Override
	public void addResults()
    throws DocumentException, IOException
    {
        /*
         * If document is returned, add it to success list
         */
        if (isReturn())
        {
            /*
             * Add the output to the final output list
             */
            this.getDdx().getCollateralManager().getReturnableResults().put(this.getResult(), 
                doc.acquireDocument());
            // A returned result is counted as both a successful document and a successful block.
            getDdx().addSuccessfulDoc(this.getResult());
            getDdx().addSuccessfulBlock(this.getResult());
        }
        else
        {
            // addResults needs doc set first; a null doc fails here.
            getDdx().getCollateralManager().getTransientResults().put(this.getResult(), 
                doc.acquireDocument());
        }
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ResultNode#discardResults()
     */
    @Override
	public void discardResults()
    {
        try
        {
            // Discarding is skipped when no handle was ever set, and cleanup failures are only
            // logged so they do not hide the original error.
            if (doc != null)
            {
                doc.discard();
            }
        }
        catch (DocumentException e)
        {
            LOGGER.log(
                e, 
                DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, 
                this.getResult());
        }        
        catch (IOException e)
        {
            LOGGER.log(
                e, 
                DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, 
                this.getResult());
        }
    }
    
    /**
     * Prepare to process this node or a child of this node.
     * It is called before any child of this node processes its own prepare
     * method. It is also called as the DDX document is being processed, so
     * it CANNOT assume that its parents or children have already been prepared.
     * 
     * @param context The context information for this prepare.
     */
    @Override
	public void prepare(
        Context context)
    {
        // The blueprint is built before super.prepare, so it exists before children prepare.
        new LinksBluePrint(this);
        super.prepare(context);
    }

    /**
     * Displays the source and result for the links node
     * @return String with data from this node
     */
    @Override
	public String toString()
    {
        String source = "null";
        String result = "null";
        if (getSource() != null)
        {
            source = getSource();
        }
        if (getResult() != null)
        {
            result = getResult();
        }
        
        return ("{Links" + " source=" + source + " result=" + result + "}"); 
    }   
    
    
    /**
     * Gets a list of all children for this node.
     * 
     * @return the list of children; if no children, returns an empty list.
     */
    @SuppressWarnings("unchecked")
    @Override
	public List getChildren()
    {
        return (getPDFOrLinksOrPDFGroup());
    }
    
    /**
     * Sets the list of all children for this node.
     * @param children the list of new children.
     */
    @SuppressWarnings("unchecked")
    @Override
	public void setChildren(List children)
    {
        unsetPDFOrLinksOrPDFGroup();
        getPDFOrLinksOrPDFGroup().addAll(children);
    }
    
    /**
     * Gets the input document when this node acts as an import or a replace
     * @return the input document handle
     * @throws CollateralNotFoundException If collateral manager cannot find collateral
     * @throws IOException Thrown if there are I/O problems with the collateral
     */
	public InputStreamHandle getDocument()
    throws CollateralNotFoundException, IOException
    {
        // For import or replace the handle is fetched again on every call and overwrites any
        // handle set through setDocument.
        if (linksAsImport || linksAsReplace )
        {
            doc = this.getDdx().getCollateralManager().getInputStreamHandle(getSource());
        }
        
        return doc;
    }
    
    /**
     * Sets the document handle for this node
     * @param document the document handle
     */
	public void setDocument(InputStreamHandle document)
    {
        doc = document;
    }
    
    /**
     * 
     * @return If this links node is acting as an export
     */
    public boolean isLinksAsExport()
    {
        return linksAsExport;
    }

    /**
     * 
     * @return If this <link> node is acting as a filter
     */
    public boolean isLinksAsFilter()
    {
        return linksAsFilter;
    }

    /**
     * 
     * @return If this <link> node is acting as a import
     */
    public boolean isLinksAsImport()
    {
        return linksAsImport;
    }

    /**
     * 
     * @return If this <link> node is acting a child (replace)
     */
    public boolean isLinksAsReplace()
    {
        return linksAsReplace;
    }

    /**
     * 
     * @return If this <link> is acting in a filter scenario AND
     *          it has both inputs and ouput (implicit export/import)
     */
    public boolean isImplicitExportImportScenario()
    {
        return implicitExportImportScenario;
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#getBluePrint()
     */
    @Override
	public BluePrint getBluePrint()
    {
        return bluePrint;
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#setBluePrint(com.adobe.internal.ddxm.blueprint.BluePrint)
     */
    @Override
	public void setBluePrint(BluePrint bluePrint)
    {
        // Only a PDFBluePrint is accepted; any other BluePrint type throws ClassCastException.
        this.bluePrint = (PDFBluePrint)bluePrint;
    }

    /**
     * Does this Links node contain a Pdf child
     * @return Whether the this links node contains and child PDF
     */
    public boolean childrenContainPDF()
    {
        boolean hasPDFAsChild = false;
        Iterator kidsIt = getChildren().iterator();

        while(kidsIt.hasNext())
        {
            Node child = (Node)kidsIt.next();
            // A PDFSource or PDFGroup child is found directly, and a nested Links child is
            // searched recursively.
            if (child instanceof PDFSource || child instanceof PDFGroup)
            {
                hasPDFAsChild = true;
            }
            else if (child instanceof Links)
            {
                Links childLinks = (Links)child;
                // The nested result is combined with the earlier children, so a later Links child
                // without PDF keeps an earlier true.
                hasPDFAsChild = hasPDFAsChild || childLinks.childrenContainPDF();
            }    
        }
        return hasPDFAsChild;
    }
    
    @Override
	public Context getContext() {
    	return super.getContext();
    }
}
