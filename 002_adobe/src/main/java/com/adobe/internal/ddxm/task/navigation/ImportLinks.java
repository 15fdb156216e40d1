package com.adobe.internal.ddxm.task.navigation;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.util.PDFMPermissionException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * This task imports links from an XFDF document based on PDF blue print
 */

public class ImportLinks extends Task
{

    /** The Logger instance being used by this class */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportLinks.class);

    /**
     * ImportLinks constructor
     * 
     * @param links
     *          Links node 
     */
    public ImportLinks(final Node links)
    {
        super(links);
    }



    /**
     * Executes the link import task 
     * 
     * @throws DDXMException
     *              if task could not be executed.
     * @throws PDFMException
     *              if any pdfm specific information cannot be retrieved
     */	
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        Links links = (Links)getNode();
       	// The Links node's parent must be a BluePrintNode holding a PDFBluePrint; its document
       	// receives the imported links.
       	PDFMDocHandle dest = ((PDFBluePrint)(((BluePrintNode)links.getParent()).getBluePrint())).getDocHandle();
        Annotations annotsSvc = null;
        InputStreamHandle xfdfDataHandle = null;
        InputStream xfdfData = null;

		// Checking whether permissions of the PDF document allows us to import the links.
        try
        {
        	PDFMPermissionsManager pm = new PDFMPermissionsManager(dest);
    		// Checked before any service or stream is opened, so a refusal leaves nothing to
    		// release.
    		pm.assertPermitted(ObjectOperations.LINK_IMPORT);
        }
        catch(PDFMPermissionException pme)
        {
        	throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S11001_LINKS_PERMISSION_FAILURE), pme);
        }
        
        try
        {
            // The XFDF handle comes from the Links node; it must be set before this task runs or
            // the next calls fail.
            xfdfDataHandle = links.getDocument();
           	annotsSvc = new Annotations(dest);

           	// The stream is acquired here and kept so that the finally block knows a release is
           	// owed; the import itself reads from the handle.
           	xfdfData = xfdfDataHandle.acquireInputStream();

           	// Import the xfdf document into the destination PDF
           	annotsSvc.importAnnotationsFromXFDF(xfdfDataHandle);
  
        }
        finally
        {
            if (annotsSvc != null)
            {
                annotsSvc.close();

            }
            
            // The stream is released only when it was actually acquired, so a failure before
            // acquisition does not release a stream that was never taken.
            if (xfdfDataHandle != null && xfdfData != null)
            {
                xfdfDataHandle.releaseInputStream();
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
