/*
 * Sorts the bookmarks of the PDF held by a given blueprint by passing its document handle to
 * BookmarkService.sortBookmarks. Unlike the delete and import tasks, it receives the blueprint
 * directly instead of reaching it through a parent node. It calls getDocHandle without a
 * PDF-specific cast.
 */
package com.adobe.internal.ddxm.task.bookmarks;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.bookmarks.BookmarkService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class SortBookmarks extends BluePrintTask {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SortBookmarks.class);

    public SortBookmarks(BluePrint bluePrint) {
        super(bluePrint);
    }

    public void execute() throws DDXMException, PDFMException, IOException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(toString());
        }
        PDFMDocHandle dest = getBluePrint().getDocHandle();
        BookmarkService bkmarksSvc = null; 
        bkmarksSvc = new BookmarkService();
        bkmarksSvc.sortBookmarks(dest);
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
