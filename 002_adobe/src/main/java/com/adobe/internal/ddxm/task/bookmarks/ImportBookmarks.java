/*
 * Imports a bookmarks document held by the task's Bookmarks node into the PDF of the parent
 * blueprint node. execute resolves the destination handle through the parent BluePrintNode and
 * acquires the node's document stream. It passes that stream to BookmarkService.importBookmarks
 * and releases it afterwards.
 */
package com.adobe.internal.ddxm.task.bookmarks;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.bookmarks.BookmarkService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * Implementation of ImportBookmarks task
 *
 */
public class ImportBookmarks extends Task {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportBookmarks.class);
    
    public ImportBookmarks(Node node) {
        super(node);
    }

    public void execute() throws DDXMException, PDFMException, IOException {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.finer(toString());
    	}
        // The parent must be a BluePrintNode with a PDFBluePrint, otherwise the casts throw
        // ClassCastException before any stream is acquired.
        PDFMDocHandle handle = ((PDFBluePrint)((BluePrintNode)getNode().getParent()).getBluePrint()).getDocHandle();
    	Bookmarks source = (Bookmarks)getNode();
        InputStreamHandle xbm = source.getDocument();
		// The finally block releases the stream even when the import throws, so a failed import
		// does not leave the handle acquired.
		try {
            BookmarkService bookmarksSvc = new BookmarkService();
			bookmarksSvc.importBookmarks(handle, xbm.acquireInputStream(), "", false);
		} finally {
            xbm.releaseInputStream();
		}
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
