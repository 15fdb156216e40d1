/*
 * Extracts the XMP metadata packet of a blueprint's PDF and attaches it to the MetadataResult node
 * as a document of content type XMP. The handle comes from the result node's own blueprint rather
 * than from a parent node. execute releases the PDF in a finally block, whether or not extraction
 * and attachment succeeded.
 */
package com.adobe.internal.ddxm.task.metadata;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.metadata.MetadataResult;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This class represents a task that extracts metadata from a {@link com.adobe.internal.ddxm.model.PDF}.
 */
public class ExportMetadata extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExportMetadata.class);

    /**
     * Task constructor.
     * 
     * @param result MetadataResult to which metadata is to be extracted
     */
    public ExportMetadata(MetadataResult result) {
        super(result);
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException{

        if(LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        MetadataResult metadataResult = (MetadataResult) this.getNode();
        PDFMDocHandle handle = ((PDFBluePrint)metadataResult.getBluePrint()).getDocHandle();
        try {
            Metadata mdSvc = new Metadata(handle);
            // The XMP stream is wrapped in an InputStreamHandle and tagged as XMP, so the result
            // node carries both the data and its file type.
            InputStreamHandle is = new InputStreamHandle(mdSvc.getXMP());
            is.setContentType(FileType.XMP);
            metadataResult.setDocument(is);
        } finally {
            // This runs even when getXMP or setDocument throws, so the PDF is released on every
            // path through execute.
            handle.releasePDF();
        }
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#toString()
     */
    public String toString() {
        return "{" + super.toString() + "}";
    }

}
