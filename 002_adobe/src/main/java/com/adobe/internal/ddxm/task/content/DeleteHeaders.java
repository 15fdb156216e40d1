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
 * This task removes headers from an assembled PDF document.
 * The task is created from a {@link PDFBluePrint} and
 * {@link PDFSegment} containing the {@link Context}
 * used to assemble that PDF document.
 * <p>
 * The blueprint provides the PDF document {@link DocNode}
 * (available as {@link DocNode#getDocument()}) to execute the
 * {@link #execute()} function on.
 * </p>
 * <p>
 * The {@link PDFSegment} provides the page range of the
 * segment and the segment {@link Context}.
 * </p>
 * <p>
 * Removing headers is the following stages:
 * <ul>
 * <li>If the context is set to strip headers (see {@link Context#isStripHeaders()})</li>
 * <li>Derive the pages to delete headers from using the segment page range
 * and the alternation setting of the context</li>
 * <li>Acquire the PDF document of the {@link DocNode} for the segment</li>
 * <li>Use the {@link HeaderFooterService} to remove the headers</li>
 * <li>Release the PDF document of the {@link DocNode} for the segment</li>
 * </ul>
 * 
 * </p>
 * 
 */
public class DeleteHeaders extends BluePrintTask
{

    /**
     * Represents the logger.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteHeaders.class);

    /**
     * The BluePrint segment that owns the PDF document being processed.
     */
    private PDFSegment segment;

    /**
     * The segment supplies both the page range and the context that decide whether and where
     * headers are removed, so it must belong to the given blueprint.
     */
    public DeleteHeaders(PDFBluePrint blueprint, PDFSegment segment)
    {
        super(blueprint);
        this.segment = segment;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(this.toString());
        }
        // Get the docnode containing the PDF document
        DocNode docNode = (DocNode) getNode();
        Context context = segment.getContext();
        if (context.isStripHeaders())
        {
            // The cast assumes the node's document is a PDFMDocHandle; any other document type
            // fails here with a ClassCastException.
            PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();
            try
            {
                // Acquiring happens inside the try so that releasePDF in the finally block runs
                // even when acquiring or removal throws; every acquire must be paired with exactly
                // one release.
                PDFDocument pdf = handle.acquirePDF();
                // The service is built before the page set is known, so it is created even when no
                // pages end up selected.
                HeaderFooterService service = new HeaderFooterService(handle, context.getProcessorSettings());

                // Find the set of pages that should have headers removed
                PageSet pageSet;
                // A null page set means no pages are selected for this segment's range and
                // alternation, and the removal is skipped while the document is still released.
                pageSet = PageSet.getAlternationPageSet(segment.getPageRange(), context.getAlternationNoHeaders());
                // Now remove the headers based on the pageset
                if (pageSet != null)
                {
                    // The page set is bound to the acquired PDF before removal, so it must be set
                    // after acquirePDF and before calling the service.
                    pageSet.setDocument(pdf);
                    if (LOGGER.isLoggable(Level.FINER))
                    {
                        LOGGER.finer("delete headers on " + pageSet);
                    }
                    // remove the headers
                    service.remove(pageSet, XObjectContentType.Header);
                }
            }
            finally
            {
                // Ensure correct release of the PDF document
                handle.releasePDF();
            }
        }
    }

    public String toString()
    {
        // A segment without a page range prints only the base description.
        if (segment.getPageRange() != null)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("{").append(super.toString()).append(" pageRange=").append(segment.getPageRange()).append("}");
            return sb.toString();
        }
        else
        {
            return "{" + super.toString() + "}";
        }
    }
}
