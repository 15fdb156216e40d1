/*
 * Sets or removes the author entry in a document's metadata. execute reaches the document handle
 * through the Author node's parent DocNode and builds a Metadata service on it. The node's value
 * then decides which of the two actions runs.
 */
package com.adobe.internal.ddxm.task.metadata;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.ddx.metadata.Author;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This class represents a task that sets the author metadata in a {@link com.adobe.internal.ddxm.model.PDF}.
 */
public class SetAuthor extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SetAuthor.class);

    /**
     * Task constructor.
     * 
     * @param author Author
     */
    public SetAuthor(Author author) {
        super(author);
    }

    /**
     *  @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException{

        if(LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        DocNode docNode = (DocNode) getNode().getParent();
        PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();
        Metadata metadataService = new Metadata(handle);
        String author = ((Author) getNode()).getValue();
        // An empty value means removal. A value of "" calls removeAuthor, while a value such as
        // "x" (length 1) is written as the author. A null value throws NullPointerException here.
        if (author.length() != 0) {
            metadataService.setAuthor(author);
        } else {
            metadataService.removeAuthor();
        }

    }

    /**
     *  @see com.adobe.internal.ddxm.task.Task#toString()
     */
    public String toString() {
        return "{" + super.toString() + "}";
    }

}
