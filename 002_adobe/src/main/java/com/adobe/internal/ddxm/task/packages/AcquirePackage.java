package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.PortfolioNode;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMException;

import java.io.IOException;

/**
 * This task passes the PDF package of the source node on to the destination node,
 * creating a package where none exists yet
 * 
 */
public class AcquirePackage extends BluePrintTask
{
 
    /** The source node instance being used by this class */
    private PortfolioNode source;

    /** The destination node instance being used by this class */
    private PortfolioNode destination;

    /**
     * @param blueprint
     * @param source
     * @param destination
     */
    public AcquirePackage(final PDFBluePrint blueprint, PortfolioNode source, PortfolioNode destination)
    {
        super(blueprint);
        this.source = source;
        this.destination = destination;
    }

    public void execute() throws DDXMException, PDFMException, IOException
    {
        // With a source, its package is handed on; without one, the destination just gets its own
        // package if it lacks one. If both are null nothing happens.
        if (source != null)
        {
            com.adobe.internal.pdfm.packages.Package pdfPackage = source.getPdfPackage();
            if (pdfPackage == null)
            {
                // The source node must also be a ContextNode, since its context is used to build
                // the package.
                pdfPackage =
                    source.createPdfPackage(((ContextNode)source).getContext());
            }
            // This re-reads the source, so the destination is set only when the source now holds a
            // package; a null destination here fails with a NullPointerException.
            if (source.getPdfPackage() != null)
            {
            	destination.setPdfPackage(pdfPackage);
            }
        }
        else if (destination != null)
        {
            if (destination.getPdfPackage() == null)
            {
                // An existing package on the destination is kept and never replaced.
                destination.createPdfPackage(((ContextNode)destination).getContext());
            }
        }
    }
    
    public String toString() {
    	return "{AcquirePackage task : move pdfPackage from "+source+" to "+destination+"}";
    }
}
