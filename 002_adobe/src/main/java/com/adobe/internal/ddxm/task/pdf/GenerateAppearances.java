/*
 * Generates form field appearances in the PDF held by a result blueprint, working in place on its
 * doc handle with the target locale from the blueprint node's context. Nothing is returned or
 * stored. The change is carried by the handle, which is not released here.
 */
package com.adobe.internal.ddxm.task.pdf;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFResultBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormsService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class GenerateAppearances extends BluePrintTask {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(GenerateAppearances.class);

    public GenerateAppearances(PDFResultBluePrint blueprint) {
        super(blueprint);
    }

    public void execute() throws PDFMException, IOException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(this.toString());
        }

        // Reads the handle the blueprint holds, such as the one AssemblePDF stores after assembly,
        // so this must run after that handle has been set.
        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();

        Context context = ((BluePrintNode) getBluePrint().getNode()).getContext();

        //Call the generate appearances API on the assembled PDF   
        new FormsService().generateAppearances(handle, context.getTargetLocale());
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
