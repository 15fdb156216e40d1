/*
 * Exports the bookmarks of a PDF blueprint into an in-memory XML document and stores it on the
 * Bookmarks node. The blueprint is taken from the Bookmarks node when the task is built. execute
 * writes the export into a byte buffer and wraps the bytes in an InputStreamHandle typed as XML.
 * It then attaches that handle to the task's node, where later steps can read it.
 */
package com.adobe.internal.ddxm.task.bookmarks;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.bookmarks.BookmarkService;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;

/**
 * Implementation of ExportBookmarks task
 *
 */
public class ExportBookmarks extends BluePrintTask {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExportBookmarks.class);
    
    public ExportBookmarks(Bookmarks bookmarks) {
        // The node's blueprint must be a PDFBluePrint, and this cast fails when the task is
        // constructed rather than when it executes.
        super((PDFBluePrint)bookmarks.getBluePrint());
    }

    public void execute() throws DDXMException, PDFMException, IOException {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.finer(toString());
    	}
        PDFMDocHandle handle = ((PDFBluePrint)getBluePrint()).getDocHandle();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    	BookmarkService bookmarksSvc = new BookmarkService();
        bookmarksSvc.exportBookmarks(handle, outputStream);
    	// The whole export is held in memory, and its bytes are copied out only after
    	// exportBookmarks has returned.
    	InputStreamHandle inputStreamHandle = new InputStreamHandle(outputStream.toByteArray());
    	inputStreamHandle.setContentType(FileType.XML);
        ((Bookmarks)getNode()).setDocument(inputStreamHandle);
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
