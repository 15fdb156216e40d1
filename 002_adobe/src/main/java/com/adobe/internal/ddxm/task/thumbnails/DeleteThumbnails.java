/*
 * Removes page thumbnail images from the document held by a PDF blueprint, or logs a warning when
 * it has none. execute first calls hasThumbnails, which acquires the PDF, walks the page tree
 * until it finds a page with a thumbnail, and releases the PDF in finally. ThumbnailService only
 * runs after that, so this class no longer holds the PDF during removal.
 */
package com.adobe.internal.ddxm.task.thumbnails;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.thumbnails.ThumbnailService;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFThumb;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

public class DeleteThumbnails extends BluePrintTask
{

    //logger
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(
             DeleteThumbnails.class);

    public DeleteThumbnails(PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if(LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }
        // This assumes the blueprint is a PDFBluePrint; any other type makes the cast throw.
        PDFMDocHandle dest = ((PDFBluePrint)getBluePrint()).getDocHandle();

        if (!hasThumbnails(dest)) {
            // Having no thumbnails is not an error: only warning W17001 is logged and the document
            // is left untouched.
            LOGGER.log(DDXMMsgSet.DDXM_W17001_NO_THUMBNAILS_TO_DELETE);
        } else {
            ThumbnailService thumbnailService = new ThumbnailService();
            thumbnailService.removeThumbnails( dest );
        }
    }

    /**
     * Determines whether the specified resource has thumbnail images
     *
     * @param pdfm the resource
     * @return true if the resource has thumbnails
     * @throws PDFMException
     * @throws IOException
     */
    private boolean hasThumbnails(PDFMDocHandle pdfm) throws PDFMException,
                                                                IOException
    {
        // default the result to false
        boolean foundThumbnail = false;

        // The acquire is outside the try, so a failed acquire does not trigger the releasePDF in
        // finally.
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            PDFPageTree pageTree = pdf.requirePages();
            Iterator iter = pageTree.iterator();
            // The scan stops at the first hit, so a thumbnail on page 1 of a 100-page document
            // ends it after one page, and an empty page tree returns false.
            while (!foundThumbnail && iter.hasNext())
            {
                PDFPage page = (PDFPage)iter.next();
                PDFThumb thumbnail = page.getThumbnail();
                if (thumbnail != null)
                {
                    foundThumbnail = true;
                }
            }
        } catch (PDFException e)
        {
            // Toolkit PDFExceptions are wrapped as PDFMException to fit this method's throws
            // clause.
            throw new PDFMException( e );
        } finally
        {
            pdfm.releasePDF();
        }

        return foundThumbnail;
    }

    @Override
    public String toString()
    {
        return "{" + super.toString() + "}";
    }
}
