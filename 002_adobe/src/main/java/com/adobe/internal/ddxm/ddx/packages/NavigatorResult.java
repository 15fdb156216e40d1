package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFGroupBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.model.NavigatorResultType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.packages.ExportNavigator;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Result node whose document is exported from the navigator content of its PDF child and stored as
 * a returnable or transient result.
 */
public class NavigatorResult extends NavigatorResultType implements ResultNode, BluePrintNode{

    
    private static final AdobeLogger LOGGER = 
        PDFMLogger.getAdobeLogger(NavigatorResult.class);
    
    /** The nav doc */
    @XmlTransient private InputStreamHandle doc;
    
    private boolean initChildren = false; 
    /** The PDF blueprint */
    @XmlTransient private PDFBluePrint bluePrint;
    
    /**
     * Add results.
     * 
     * @throws DocumentException the exception thrown
     * @throws IOException the exception thrown
     */
    public void addResults() throws DocumentException, IOException {
        // Returnable results are also recorded as successful; transient ones are only kept for use
        // by later blocks. doc must be set before this runs.
        if (isReturn()) {
            getDdx().getCollateralManager().getReturnableResults().put
                (this.getResult(), doc.acquireDocument());
            getDdx().addSuccessfulDoc(this.getResult());
            getDdx().addSuccessfulBlock(this.getResult());
        } else {
            getDdx().getCollateralManager().getTransientResults().put
                (this.getResult(), doc.acquireDocument());
        }
    }

    /**
     * Discards the result document, if any.
     */
    public void discardResults() {
        try {
            if (doc != null) {
                doc.discard();
            }
        } catch (DocumentException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());
        } catch (IOException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());
        }
    }
    
    
    /**
     * Gets the document.
     * 
     * @return the doc
     */
    public InputStreamHandle getDocument() {
        return doc;
    }
    
    /**
     * Sets the document.
     * 
     * @param document the doc
     */
    public void setDocument(InputStreamHandle document) {
        this.doc = document;
    }
    
    public String toString(){
        return  "{NavigatorResult=" + this.getResult() + "}";
    }

    /**
     * Validate this node and its descendants against the DDX Specification.
     */
    public void validate() {
        super.validate();
        // Transient results are registered during validation so sources referring to them can be
        // matched.
        if (!isReturn()) {
            // Register usage of this transient target resource with the DDX.
            getDdx().noteTransientResultDefined(getResult());
        }
        ValidateBaseDocument.validate(this, false);
    }

    /**
     * Prepare this node for execution.
     */
    public void prepare(Context context) {
        // The blueprint constructor is expected to register itself through setBluePrint; bluePrint
        // is used right after and would be null otherwise.
        new PDFGroupBluePrint(this, new AssemblyContext());
        super.prepare(context);
        
        // Ensure the blueprint is assembling.
        this.bluePrint.setAssemblyRequired(true);
        
        Task exportNavigator = new ExportNavigator(this);
        // Export runs as a post task, after the blueprint has been assembled.
        getPostTasks().add(exportNavigator);
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#getBluePrint()
     */
    public BluePrint getBluePrint() {
        return bluePrint;
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#setBluePrint(
     *      com.adobe.internal.ddxm.blueprint.BluePrint)
     */
    public void setBluePrint(BluePrint blprint) {
        this.bluePrint = (PDFBluePrint)blprint;
    }
    
    /**
     * Provide access to the collector context.
     */
    public Context getContext() {
        return super.getContext();
    }
    
    
    /**
     * Provides an implementation of the ContextCollectorNode interface.
     */
    public List getChildren() {
    	// The PDF child is added to the children only once, on first access, so repeated calls do
    	// not duplicate it.
    	if (!this.initChildren) {
    		super.getChildren().add(this.getPDF());
    		this.initChildren = true;
    	}
        return super.getChildren();
    }
}
