package com.adobe.internal.ddxm.task.navigation;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.annotations.AnnotsCategory;
import com.adobe.internal.pdfm.annotations.AnnotsFilter;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;

/**
 * This task handles export action for Links based on PDF blue print. 
 */
public class ExportLinks extends BluePrintTask
{

    /** The Logger instance being used by this class */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExportLinks.class);

    /**
     * ExportLinks exports the annotations of category Links on all pages
     * as an XFDF document.
     * @param blueprint
     *                PDF BLuePrint node. 
     */
    public ExportLinks(final PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    /**
     * Executes the link export task 
     * 
     * @throws DDXMException
     *             if task could not be executed.
     * @throws PDFMException
     *             if any pdfm specific information cannot be retrieved
     */

    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }
        
        // The node must be a Links node; the exported XFDF is stored on it for later tasks to
        // read.
        final Links links = (Links)getNode();
        final PDFMDocHandle handle = ((PDFBluePrint)getBluePrint()).getDocHandle();
        Annotations annotsSvc = null;
        
        try
        {
           	// to create AnnotsFilter to select Links Category and PageRange for the links to be exported        	
           	PageSet ps = new PageSet("1-last");        	
        	// Only annotations of category "Links" on all pages pass this filter, so other
        	// annotation types never reach the XFDF.
        	AnnotsFilter af = new AnnotsFilter();
        	af.setPageSet(ps);

           	AnnotsCategory linksCategory = new AnnotsCategory("Links");
            af.addCategory(linksCategory);
        	
            // Create annotations service on the PDFM Document
            annotsSvc = new Annotations(handle);
            
            // declare argument as OutputStream to write XFDF
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            
            // The whole XFDF is buffered in memory, so its size grows with the number of links in
            // the document.
            annotsSvc.exportAnnotationsToXFDF(os, af);
            
            byte[] dataBytes = os.toByteArray();

            // Get the XFDF in byte [] form to link input stream handle to
            final InputStreamHandle isHandle = new InputStreamHandle(dataBytes);
            // The content type marks the bytes as XFDF so consumers of the Links document can tell
            // what they hold.
            isHandle.setContentType(FileType.XFDF);
            links.setDocument(isHandle);
        }
        finally
        {
            // The service is closed whether or not the export succeeded.
            if (annotsSvc != null)
            {
                annotsSvc.close();
            }
        }
    }
    

    /**
     * Returns the String representation of the object
     * 
     * @return String
     */
    public String toString()
    {
        return "{" + super.toString() + "}";

    }
}
