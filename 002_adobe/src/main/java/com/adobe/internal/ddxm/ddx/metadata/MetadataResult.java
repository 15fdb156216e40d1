/*
 * Represents a metadata result node that owns a PDF group blueprint and the produced document
 * handle. prepare creates the blueprint, which attaches itself through setBluePrint, marks it as
 * needing assembly, and schedules an ExportMetadata task. The produced handle arrives through
 * setDocument. addResults then publishes the document under the result name as either returnable
 * or transient, and discardResults releases it. getChildren adds the PDF element as a default
 * child on its first call.
 */
package com.adobe.internal.ddxm.ddx.metadata;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFGroupBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.model.MetadataResultType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.metadata.ExportMetadata;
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

public class MetadataResult extends MetadataResultType implements ResultNode,
        BluePrintNode {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(MetadataResult.class);

    @XmlTransient
    private InputStreamHandle doc;
    
    private boolean initChildren = false;
    
    @XmlTransient
    private PDFBluePrint bluePrint;

    public MetadataResult() {
        super();
    }

    /**
     * Requires a handle set through setDocument, since doc is used without a null check.
     * Returnable results are also recorded as a successful document and block. Transient ones are
     * only stored, under the result name, for later use.
     */
    public void addResults() throws DocumentException, IOException {
        if (this.isReturn())  {
            getDdx().getCollateralManager().getReturnableResults().put(this.getResult(),
                    doc.acquireDocument());
            getDdx().addSuccessfulDoc(this.getResult());
            getDdx().addSuccessfulBlock(this.getResult());
        } else {
            getDdx().getCollateralManager().getTransientResults().put(this.getResult(),
                    doc.acquireDocument());
        }
    }

    /**
     * A null handle is skipped. Document and I/O errors during cleanup are logged instead of
     * thrown, so they do not reach the caller.
     */
    public void discardResults() {
        try {
            if (doc != null)
                doc.discard();
        } catch (DocumentException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this
                    .getResult());
        } catch (IOException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this
                    .getResult());
        }
    }

    public InputStreamHandle getDocument() {
        return this.doc;
    }

    public void setDocument(InputStreamHandle document) {
        this.doc = document;
    }

    public String toString() {
        return "{MetadataResult=" + this.getResult() + "}";
    }

    public void validate() {
        super.validate();

        // A result that is not returned is noted as a transient definition, which pairs with
        // sources that check whether they use a transient result.
        if (!this.isReturn()) {
            this.getDdx().noteTransientResultDefined(this.getResult());
        }

        ValidateBaseDocument.validate(this, false);
    }

    /**
     * The blueprint must exist before the later steps, because its constructor's setBluePrint call
     * is what fills the bluePrint field. The setAssemblyRequired call below would otherwise act on
     * null.
     */
    public void prepare(Context context) {
        /* The new blueprint attaches itself to this node through setBluePrint */
        new PDFGroupBluePrint(this, new AssemblyContext());

        super.prepare(context);

        this.bluePrint.setAssemblyRequired(true);

        Task exportMetadata = new ExportMetadata(this);
        this.getPostTasks().add(exportMetadata);
    }

    public BluePrint getBluePrint() {
        return this.bluePrint;
    }

    public void setBluePrint(BluePrint blueprint) {
        this.bluePrint = (PDFBluePrint) blueprint;
    }

    public Context getContext() {
        return super.getContext();
    }
    
    public List getChildren(){
    	/* Call to define the default pdf element if necessary */
    	if(!initChildren){
    		super.getChildren().add(this.getPDF());
    		initChildren = true;
    	}
    	return super.getChildren();
    }
}
