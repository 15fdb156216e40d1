/*
 * Imports annotations from the document stored on the task's Comments node into the PDF of its
 * parent blueprint node. The node's format selects the path: "FDF" acquires an FDFDocument from
 * the handle, and any other value treats the handle as an XFDF InputStreamHandle. The Annotations
 * service is closed in an outer finally block.
 */
package com.adobe.internal.ddxm.task.comments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdftoolkit.services.fdf.FDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * Implementation of ImportComments task
 *
 */
public class ImportComments extends Task {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportComments.class);

    public ImportComments (Node comments)
    {
        super(comments);

    }

    public void execute() throws DDXMException, IOException, PDFMException {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.finer(toString());
    	}
        Comments comments = (Comments) getNode();
        //Navigating to blueprint node for BluePrint attribute
        PDFMDocHandle dest = ((PDFBluePrint)((BluePrintNode)comments.getParent()).getBluePrint()).getDocHandle();

        Annotations annotsSvc = null;
        try {
            // This check sits inside the outer try, so the finally block still runs, finds
            // annotsSvc null, and closes nothing.
            if(dest == null) {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05001_PDFDOCUMENT_NULL));
            }

            annotsSvc =  new Annotations(dest);

            Handle handle = null;
            FDFDocument fdfDocument = null;
            InputStream xfdfData = null;

            try {
                // The comparison is case-sensitive, so only the exact value "FDF" takes the FDF
                // path.
                if (comments.getFormat().equals("FDF")){
                    handle = comments.getDocument();
                    fdfDocument = (FDFDocument)handle.acquire();
                    annotsSvc.importAnnotationsFromFDF(fdfDocument);
                }else {
                    handle = comments.getDocument();// Handle class of pdfm.
                    // The acquired stream is not passed on; it only marks that the handle holds
                    // data, which the finally block uses to decide on a release.
                    xfdfData = (InputStream)handle.acquire(); // Get the data.
                    annotsSvc.importAnnotationsFromXFDF((InputStreamHandle)handle); // Import annotations.
                }
            } finally {
                if (handle != null) {
                    // A release happens only when acquire returned something, so a failed or null
                    // acquire does not lead to a release.
                    if(fdfDocument != null || xfdfData != null) {
                        handle.release();
                    }
                    // In the implicit scenario the document is the XFDF that ExportComments set on
                    // this node, and it is deleted whether or not the import succeeded.
                    if(comments.isImplicitExportImportScenario()) {
                        handle.delete();
                    }
                }
            }
            // The list is cleared only after a successful import, and only when the node has a
            // result.
            if(comments.isImplicitExportImportScenario() && comments.getResult() != null) {
                comments.setAnnotationsList(null);
            }
        }
        finally {
            if (annotsSvc != null) {
                annotsSvc.close();
            }
        }
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
