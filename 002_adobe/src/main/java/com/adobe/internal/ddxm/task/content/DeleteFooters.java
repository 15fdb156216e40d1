/*
 * Removes footers from the pages of one segment when that segment's context asks for footers to be
 * stripped. execute acquires the PDF of the node's document and creates a HeaderFooterService. It
 * builds a page set from the segment's page range and its footer alternation, then removes only
 * footer content on those pages. The PDF is released in a finally block, whatever happens.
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
import com.adobe.internal.pdfm.content.HeaderFooterService;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectContentType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This task class deletes any footers applied on a PDF document
 * 
 */
public class DeleteFooters extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteFooters.class);

    /**
     * The segment whose context and page range decide which pages lose their footers.
     */
    private PDFSegment segment;

    /**
     * Constructor
     * 
     * @param blueprint the PDF BluePrint
     * @param segment the PDF segment
     */
    public DeleteFooters(PDFBluePrint blueprint, PDFSegment segment)
    {
        super(blueprint);

        this.segment = segment;
    }

    /**
     * Delete footers applied on a PDF document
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
        if (context.isStripFooters())
        {
            PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();
            
            try
            {
                PDFDocument pdf = handle.acquirePDF();

                // The service is created before the page set is checked, so it exists even when no
                // pages end up selected.
                HeaderFooterService service = new HeaderFooterService(handle,
                        context.getProcessorSettings());

                // The alternation narrows the range to the selected pages; a null result means no
                // footers are removed.
                PageSet pageSet = PageSet.getAlternationPageSet(segment.getPageRange(), context.getAlternationNoFooters());

                if (pageSet != null)
                {
                    pageSet.setDocument(pdf);

                    if (LOGGER.isLoggable(Level.FINER))
                        LOGGER.finer("delete footers on " + pageSet);

                    // Only the Footer content type is removed, so headers on the same pages are
                    // kept.
                    service.remove(pageSet, XObjectContentType.Footer);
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
