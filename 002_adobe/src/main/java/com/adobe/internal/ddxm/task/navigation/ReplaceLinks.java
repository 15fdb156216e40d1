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
import com.adobe.internal.pdfm.annotations.AnnotsCategory;
import com.adobe.internal.pdfm.annotations.AnnotsFilter;
import com.adobe.internal.pdfm.util.PDFMPermissionException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * This task replaces all the links of the document with those of an XFDF document based on PDF blue print
 */
public class ReplaceLinks extends Task
{

    /** The Logger instance being used by this class */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ReplaceLinks.class);
    
    /**
     * ReplaceLinks Constructor
     * @param links
     *            Links node
     */
    public ReplaceLinks(final Node links)
    {
        super(links);
    }
    /**
     * Executes the link replace task 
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
        
        Links links = (Links)getNode();
       	// Deletion and import both act on this one document.
       	PDFMDocHandle sourceHandle = ((PDFBluePrint)(((BluePrintNode)links.getParent()).getBluePrint())).getDocHandle();
        // Read before the permission check, so the handle is already in hand when the try block
        // starts.
        InputStreamHandle xfdfDataHandle = links.getDocument();
 
        Annotations annotsSvc = null;
        InputStream xfdfData = null;        
        
        // Checking whether permissions of the PDF document allows us to delete and import the links.
        try
        {
        	PDFMPermissionsManager pm = new PDFMPermissionsManager(sourceHandle);
        	// Both permissions are asserted up front, so a document that allows import but not
        	// deletion is refused before any link is removed.
        	pm.assertPermitted(ObjectOperations.LINK_DELETE);
        	pm.assertPermitted(ObjectOperations.LINK_IMPORT);
        }
        catch(PDFMPermissionException pme)
        {
        	throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S11001_LINKS_PERMISSION_FAILURE), pme);
        }
        
    	try
        {
        	// to create AnnotsFilter to select Links Category and PageRange for the links to be deleted
        	AnnotsFilter af = new AnnotsFilter();
        	// The filter covers every page and only the "Links" category, so other annotations
        	// survive the replace.
        	af.setPageSet(new PageSet("1-last"));
        	AnnotsCategory linksCategory = new AnnotsCategory("Links");
            af.addCategory(linksCategory);
        	
            annotsSvc = new Annotations(sourceHandle);
            // Delete all the Links in the document
            annotsSvc.deleteAnnotations(af);
  
            // If acquiring the stream fails, the old links are already deleted and the import does
            // not happen.
            xfdfData = xfdfDataHandle.acquireInputStream();
            // Import the links from the XFDF document
            annotsSvc.importAnnotationsFromXFDF(xfdfDataHandle);
        }
        finally
        {
            if (annotsSvc != null)
            {
                annotsSvc.close();

            }
            // Release is tied to the stream having been acquired, which only happens after a
            // successful delete.
            if (xfdfData != null)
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
