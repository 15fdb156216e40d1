package com.adobe.internal.ddxm.task.content;

import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.FontOptimizerService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * OptimizeEmbeddedFont calls synchronously to the
 * {@link FontOptimizerService} to optimize the embedded fonts in the
 * PDF document.
 * 
 */
public class OptimizeEmbeddedFontsTask extends Task
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(OptimizeEmbeddedFontsTask.class);

    /**
     * Construct a task to optimize embedded fonts on a PDF document. The
     * task should be created for the root node of the DDXM document for
     * whom the embedded font should be optimized, and the node will guide
     * the execution of the task.
     * 
     * @param resultNode
     *            the root node of the assembled DDXM document
     */
    public OptimizeEmbeddedFontsTask(PDFResult resultNode)
    {
        super(resultNode);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(this.toString());
        }

        // The cast requires this task to have been built for a PDFResult node, as the constructor
        // enforces.
        PDFResult resultNode = (PDFResult) this.getNode();

        PDFMDocHandle handle = resultNode.getDocument();

        // Optimization runs on the handle in place and synchronously; no new handle is stored, so
        // later tasks see the changed document through the same handle.
        FontOptimizerService fontOptimizationService = new FontOptimizerService();
        fontOptimizationService.optimizeFonts(handle);
    }
}
