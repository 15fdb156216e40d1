/*
 * Sets or removes the title in a document's metadata. The document handle is found through the
 * Title node's parent DocNode, and the change is applied with a Metadata service built on it.
 */
package com.adobe.internal.ddxm.task.metadata;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.ddx.metadata.Title;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This class represents a task that sets the title metadata in a {@link com.adobe.internal.ddxm.model.PDF}.
 */
public class SetTitle extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SetTitle.class);

    /**
     * Task constructor.
     * 
     * @param title Title
     */
    public SetTitle(Title title) {
        super(title);
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException{

        if(LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        DocNode docNode = (DocNode) getNode().getParent();
        PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();
        Metadata metadataService = new Metadata(handle);

        String title = ((Title) getNode()).getValue();          
        // An empty value clears the title through removeTitle rather than storing an empty string.
        // For example, "" removes it and "Report" (length 6) sets it. The value is not trimmed,
        // and a null value throws NullPointerException.
        if (title.length() != 0) {
            metadataService.setTitle(title);
        } else {
            metadataService.removeTitle();
        } 

    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#toString()
     */
    public String toString() {
        return "{" + super.toString() + "}";
    }

}
