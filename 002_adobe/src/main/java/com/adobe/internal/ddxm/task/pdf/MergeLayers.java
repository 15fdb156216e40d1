/*
 * Merges the layers of the blueprint's PDF in place on its doc handle, but only when the node is a
 * PDFResult that explicitly asks for it. For any other node, or when the option is unset or false,
 * execute does nothing. The handle is not released here.
 */
package com.adobe.internal.ddxm.task.pdf;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.MergeLayersService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class MergeLayers extends BluePrintTask {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(MergeLayers.class);

    public MergeLayers(PDFBluePrint blueprint) {
        super(blueprint);
    }

    public void execute() throws PDFMException, IOException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(this.toString());
        }
        if (getBluePrint().getNode() instanceof PDFResult) {
            PDFResult result = (PDFResult) getBluePrint().getNode();
            // Both checks are needed: the merge runs only when the option was set and its value is
            // true, so an unset option means no merge.
            if (result.isSetMergeLayers() && result.isMergeLayers()) {
                PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();
                try {
                    new MergeLayersService().mergeLayers(handle);
                } catch (PDFMException e) {                    
                    throw new PDFMException(e);
                }
            }
        }
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
