/*
 * Splits the PDF held by a PDFsFromBookmarks node's blueprint into separate documents, one per
 * entry the DocDisAssembler returns. Each document goes into the node's results under a numbered
 * name. The source handle's PDF is released in a finally block, so it is freed whether the split
 * succeeds, returns early or throws.
 */
package com.adobe.internal.ddxm.task.pdf;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFsFromBookmarks;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.DocDisAssembler;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class SplitPDFByBookmarks extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SplitPDFByBookmarks.class);

    public SplitPDFByBookmarks(Node node) {
        super(node);
    }

    public void execute() throws PDFMException, IOException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(this.toString());
        }

        // Pads the running count to six digits so that names compare in sequence; for example, 7
        // becomes 000007.
        DecimalFormat format = new DecimalFormat("000000");

        PDFsFromBookmarks resultsNode = (PDFsFromBookmarks) getNode();
        PDFMDocHandle pdfm = ((PDFBluePrint) resultsNode.getBluePrint()).getDocHandle();

        try {
            List<DocDisAssembler.DocInfo> list = new DocDisAssembler().disAssemble(pdfm);

            // A null list ends the task with no results added, and the finally block still
            // releases the handle.
            if (list == null)
                return;

            int count = 1;
            for (Iterator<DocDisAssembler.DocInfo> itr = list.iterator(); itr.hasNext();) {

                DocDisAssembler.DocInfo docInfo = itr.next();
                // With prefix out and title Intro, the third document is named
                // out.000003.Intro.pdf.
                String name = resultsNode.getPrefix() + "." + format.format(count) + "." + docInfo.getTitle() + ".pdf";
                resultsNode.getResults().put(name, docInfo.getDoc());                        
                count++;
            }
        } finally {
            pdfm.releasePDF();
        }
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }

}
