package com.adobe.internal.ddxm.task.content;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.WatermarkService;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This task removes watermarks from an assembled PDF document.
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
 * Removing watermarks is the following stages:
 * <ul>
 * <li>If the context is set to strip watermarks (see {@link Context#isStripWatermarks()})</li>
 * <li>Derive the pages to delete watermarks from using the segment page range
 * and the alternation setting of the context</li>
 * <li>Acquire the PDF document of the {@link DocNode} for the segment</li>
 * <li>Use the {@link WatermarkService} to remove the watermarks</li>
 * <li>Release the PDF document of the {@link DocNode} for the segment</li>
 * </ul>
 * 
 * </p>
 * 
 */
public class DeleteWatermarks extends BluePrintTask
{
    /**
     * Represents the logger.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteWatermarks.class);

    /**
     * The BluePrint segment that owns the PDF document being processed.
     */
    private PDFSegment segment;

    /**
     * The segment supplies both the page range and the context that decide whether and where
     * watermarks are removed.
     */
    public DeleteWatermarks(PDFBluePrint blueprint, PDFSegment segment)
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
        // When stripping is off, the document is never acquired, so no release is needed.
        if (context.isStripWatermarks())
        {
            // The cast assumes the node's document is a PDFMDocHandle; another document type fails
            // with a ClassCastException.
            PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();
            try
            {
                // Acquiring inside the try pairs it with releasePDF in the finally block, so the
                // document is released even if removal throws.
                PDFDocument pdf = handle.acquirePDF();
                // Find the set of pages that should have watermarks removed
                PageSet pageSet;
                // Uses the watermark alternation setting rather than the header one; a null result
                // means no pages qualify and nothing is removed.
                pageSet = PageSet.getAlternationPageSet(segment.getPageRange(), context.getAlternationNoWatermarks());
                // Now remove the watermarks based on the pageset
                if (pageSet != null)
                {
                    // The page set must be bound to the acquired PDF before the service reads it.
                    pageSet.setDocument(pdf);
                    if (LOGGER.isLoggable(Level.FINER))
                    {
                        LOGGER.finer("delete watermarks on " + pageSet);
                    }
                    // The service is created only when there are pages to process, unlike the
                    // header task.
                    new WatermarkService(handle, context.getProcessorSettings()).remove(pageSet);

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
