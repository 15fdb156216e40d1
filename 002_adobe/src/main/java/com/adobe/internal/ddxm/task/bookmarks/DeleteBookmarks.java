/*
 * Removes bookmarks from the PDF that belongs to the blueprint node enclosing this task. execute
 * resolves that document handle through the task node's parent and passes it to
 * BookmarkService.deleteBookmarks.
 */
package com.adobe.internal.ddxm.task.bookmarks;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.bookmarks.BookmarkService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class DeleteBookmarks extends Task {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteBookmarks.class);
  
    public DeleteBookmarks (Node node)
    {
        super(node);
    }

    public void execute() throws DDXMException, PDFMException, IOException {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.finer(toString());
    	}
        // The casts require the task node to sit directly under a BluePrintNode whose blueprint is
        // a PDFBluePrint; anything else throws ClassCastException when the task runs.
        BluePrintNode bpNode = (BluePrintNode)getNode().getParent();
        PDFMDocHandle dest = ((PDFBluePrint)bpNode.getBluePrint()).getDocHandle();
        BookmarkService bkmarksSvc = null; 
        bkmarksSvc = new BookmarkService();
        bkmarksSvc.deleteBookmarks(dest);
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }

}
