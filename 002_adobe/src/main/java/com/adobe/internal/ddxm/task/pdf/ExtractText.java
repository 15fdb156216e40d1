/*
 * Turns the PDF held by a DocumentText node's blueprint into an XML word listing and stores it
 * back on that node as its document. It reads the blueprint's doc handle, runs a WordLister in the
 * node's mode using the DDX temp file manager, and wraps the resulting stream. The handle's PDF is
 * released whether or not extraction succeeds.
 */
package com.adobe.internal.ddxm.task.pdf;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.pdf.DocumentText;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.wordlister.WordLister;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class ExtractText extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExtractText.class);

    public ExtractText(DocumentText text) {
        super(text);
    }

    public void execute() throws PDFMException, IOException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(this.toString());
        }
        DocumentText text = ((DocumentText) getNode());

        // The node's blueprint is cast to PDFBluePrint, so a blueprint of any other type fails
        // here before any work is done.
        PDFMDocHandle handle = ((PDFBluePrint) text.getBluePrint()).getDocHandle();
        try {
            WordLister wl = new WordLister(text.getMode());
            TempFileManager tempFileMgr = text.getDdx().getTempFileManager();
            InputStreamHandle is = new InputStreamHandle(wl.extractDocText(handle, tempFileMgr));
            is.setContentType(FileType.XML_APPLICATION);
            text.setDocument(is);
        } finally {
            handle.releasePDF();
        }

    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
