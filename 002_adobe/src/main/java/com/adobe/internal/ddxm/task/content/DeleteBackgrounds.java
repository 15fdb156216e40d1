/*
 * Removes backgrounds from the pages of one segment when that segment's context asks for
 * backgrounds to be stripped. execute acquires the PDF of the node's document and builds a page
 * set from the segment's page range and its background alternation. BackgroundService removes the
 * backgrounds on that set. The PDF is released in a finally block, whatever happens.
 */
package com.adobe.internal.ddxm.task.content;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BackgroundService;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This task class deletes any backgrounds applied on a PDF document
 * 
 */
public class DeleteBackgrounds extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteBackgrounds.class);

    /**
     * The segment whose context and page range decide which pages are cleared.
     */
    private PDFSegment segment;

    /**
     * Constructor
     * 
     * @param blueprint the PDF BluePrint
     * @param segment the PDF segment
     */
    public DeleteBackgrounds(PDFBluePrint blueprint, PDFSegment segment)
    {
        super(blueprint);

        this.segment = segment;
    }

    /**
     * Delete backgrounds applied on a PDF document
     * 
     * @throws DDXMException
     * @throws PDFMException
     * @throws IOException
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        // The node must be a DocNode; its document, not the blueprint's handle, is the one
        // changed.
        DocNode docNode = (DocNode) getNode();
        Context context = segment.getContext();

        // When stripping is off the task does nothing and the PDF is never acquired.
        if (context.isStripBackgrounds())
        {
            PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();

            try
            {
                PDFDocument pdf = handle.acquirePDF();

                // The alternation narrows the range, for example to its odd or even pages; a null
                // result means nothing is removed.
                PageSet pageSet = PageSet.getAlternationPageSet(segment.getPageRange(), context.getAlternationNoBackgrounds());

                if (pageSet != null)
                {
                    // The page set is bound to the acquired PDF before removal.
                    pageSet.setDocument(pdf);

                    if (LOGGER.isLoggable(Level.FINER))
                        LOGGER.finer("delete backgrounds on " + pageSet);

                    BackgroundService backgroundService = new BackgroundService(handle, context.getProcessorSettings());
                    backgroundService.remove(pageSet);
                }
            }
            finally
            {
            	// Paired with acquirePDF above, so the handle is released even if removal throws.
            	handle.releasePDF();
            }
        }
    }

    public String toString()
    {
        // The page range is included only when the segment has one.
        if (segment.getPageRange() != null)
        {
            return "{" + super.toString() + " pageRange=" + segment.getPageRange() + "}";
        }
        else
        {
            return "{" + super.toString() + "}";
        }
    }
}
