/*
 * Replaces a document's XMP metadata with the contents of a MetadataSource node. execute finds the
 * document handle through the source's parent DocNode. It acquires the XMP input stream from the
 * source's handle, passes it to Metadata.setXMP, and releases the stream afterwards. Acquire and
 * release are paired in try/finally, so the stream is released even when setXMP fails.
 */
package com.adobe.internal.ddxm.task.metadata;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.ddx.metadata.MetadataSource;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This class represents a task that imports an XMP to a {@link com.adobe.internal.ddxm.model.PDF}.
 */
public class ImportMetadata extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportMetadata.class);

    /**
     * Task constructor.
     * 
     * @param metadataSource MetadataSource node
     */
    public ImportMetadata(MetadataSource metadataSource) {
        super(metadataSource);
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException {

        if(LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        DocNode docNode = (DocNode) this.getNode().getParent();
        PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();
        Metadata metadataService = new Metadata(handle);
        MetadataSource metadataSource = (MetadataSource) getNode();
        // The source must carry a document. This handle is dereferenced before the try block, so
        // the release in finally only covers failures of the acquire or of setXMP.
        InputStreamHandle xmpHandle = metadataSource.getDocument();
        try {
            metadataService.setXMP(xmpHandle.acquireInputStream());  
        } finally {
            xmpHandle.releaseInputStream();
        }

    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#toString()
     */
    public String toString() {
        return "{" + super.toString() + "}";
    }

}
