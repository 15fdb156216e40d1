/*
 * Represents a text-extraction result built from its PDF and PDF group children. prepare creates a
 * TextBluePrint for this node before the children are prepared, then queues an ExtractText task in
 * the post-task list. The extracted document is held through setDocument and then either published
 * by addResults under the result name or released by discardResults. validate requires at least
 * one PDF source or group and runs the shared base-document check.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.TextBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.model.DocumentTextType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.pdf.ExtractText;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class DocumentText extends DocumentTextType implements ResultNode, BluePrintNode
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DocumentText.class);
    
    /**
     * The extracted text result; null until setDocument is called.
     */
    @XmlTransient
    private InputStreamHandle doc;
    
    /**
     * Set through setBluePrint, whose cast means only PDFBluePrint instances can be stored.
     */
    @XmlTransient
    private PDFBluePrint bluePrint;
    
    /**
     * Checks that a PDF source or group is present and validates the base
     * document.
     */
    public void validate()
    {
        super.validate();
        ValidateChildren validKids = new ValidateChildren( this );
        
        // The prefix carries the result name so a missing-source message shows which DocumentText
        // failed.
        validKids.hasRequiredPDFSourceOrGroup("DocumentText {" + this.getResult() + "} : ");
        ValidateBaseDocument.validate(this, false);
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ResultNode#addResults()
     */
    public void addResults() throws DocumentException, IOException
    {
    	// Requires setDocument to have been called first, since doc is used here without a null
    	// check.
    	getDdx().getCollateralManager().getReturnableResults().put( this.getResult(), this.doc.acquireDocument() );

        // The result name is recorded both as a successful document and as a successful block.
        getDdx().addSuccessfulDoc(getResult());
        getDdx().addSuccessfulBlock(getResult());
    }
    
    
    /**
     * Discards the result document handle, if any, and logs cleanup errors.
     */
    public void discardResults()
    {
        try
        {
            // The null check lets discardResults run even when extraction never produced a
            // document.
            if (this.doc != null)
            {
                this.doc.discard();
            }
        }
        catch (DocumentException e)
        {
            // These two exception types are logged with the result name and not rethrown.
            LOGGER.log(e,DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());
        }
        catch (IOException e)
        {
            LOGGER.log(e,DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return "{DocumentTextExtraction=" + this.getResult() + "}";
    }


    /**
     * Access to result document, null until it has been set
     * @return the result document
     */
    public InputStreamHandle getDocument()
    {
        return this.doc;
    }
    /**
     * Sets the result document.
     * @param document the result document
     */
    public void setDocument(InputStreamHandle document)
    {
        this.doc = document;
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#prepare(com.adobe.internal.ddxm.ddx.Context)
     */
    public void prepare(Context context)
    {
        // Moving this after super.prepare would leave the children without a blueprint while they
        // are being prepared.
        new TextBluePrint(this); // must be initialized before referenced by child nodes
        super.prepare(context);
        
        Task extractText = new ExtractText(this);
        // Queued after super.prepare, so the task is in place once the whole subtree is prepared.
        this.getPostTasks().add(extractText);
    }

    public List getChildren()
    {
        // Returns the live backing list, so edits to it change this node's children.
        return this.getPDFOrPDFGroup();
    }

    public void setChildren(List children)
    {
        // Cleared first so setChildren replaces the children rather than appending to them.
        this.unsetPDFOrPDFGroup();
        this.getPDFOrPDFGroup().addAll(children);                 
    }
	public boolean isReturn() {
		return true;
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
        // A blueprint that is not a PDFBluePrint fails here with a ClassCastException.
        this.bluePrint = (PDFBluePrint)blueprint;
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#getContext()
     */
    public Context getContext()
    {
        return super.getContext();
    }
}
