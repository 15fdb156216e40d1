package com.adobe.internal.ddxm.ddx.multimedia;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.model.RichMediaSourceType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.multimedia.ImportRichMedia;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;

/**
 * DDX node for a RichMedia element that names one input document and registers an import task on
 * its parent.
 */
public class RichMediaSource extends RichMediaSourceType implements SourceNode

{
    /** Logger */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(RichMediaSource.class);
    
    /**
     * The <code>Handle</code> of the input document for this node
     */
    private Handle doc;

    /**
     * Validate this node using the rules for validating a DDX document.
     */
    @Override
	public void validate()
    {
        super.validate();
        if (getSource() != null)
        {
            // More than one matching input document is reported as invalid rather than picking
            // one.
            if (this.getDdx().getCollateralManager().countInputDocuments(getSource()) > 1)
            {
                /*
                 * Only one input document is allowed
                 */
                this.getDdx().logInvalidMessage(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND,
                    getSource(),
                    "<RichMedia>"), LOGGER);
            }
        }
        if (isSetSource())
        {
            // Records use of a source that may be a transient result, so the producing step is
            // known.
            this.getDdx().noteIfSourceUsesTransientResult(getSource());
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
        // The task is added to the parent's import list, not to this node, so the parent must
        // already exist when prepare runs.
        super.prepare(context);
        Node parentNode = this.getParent();
        Task importRichMedia = new ImportRichMedia(this);
        parentNode.getImportTasks().add(importRichMedia);
    }

    /**
     * Method for retrieving document.
     * @return Returns the document to be imported
     * @throws CollateralNotFoundException If collateral manager cannot find collateral
     * @throws IOException Thrown if there are I/O problems with the collateral
     */
    public Handle getDocument()
    throws CollateralNotFoundException, IOException
    {
        // The handle is resolved once and cached; later calls return the same handle, including
        // one set through setDocument.
        if (doc == null)
        {
            doc = this.getDdx().getCollateralManager().getInputStreamHandle(getSource());
            // Content type is taken from the stored bytes, not from the source name.
            doc.setContentType(FileType.getInstance(doc.getStore()));
            // A non-SWF type is accepted here; nothing is rejected or logged.
            if (!FileType.SWF.equals(doc.getContentType()))
            {
                //doesnt matter
            }
        }

        return doc;
    }
    
    /**
     * Method for setting document
     * @param document The RichMedia contents
     */
    public void setDocument(Handle document)
    {
        doc = document;
    }
    
    /**
     * Returns a string representation of the data in this node
     * @return String with data from this node
     */
    @Override
	public String toString()
    {
        StringBuffer str = new StringBuffer("{RichMedia");
        str = str.append(" source=" + getSource());
        return str.append("}").toString();    
    }
}
