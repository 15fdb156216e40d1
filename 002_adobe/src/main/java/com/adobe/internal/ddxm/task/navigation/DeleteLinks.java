package com.adobe.internal.ddxm.task.navigation;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.Task;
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
import java.util.logging.Level;

/**
 * This task deletes all links of the document of the parent PDF blue print
 */
public class DeleteLinks extends Task
{
	
    /** The Logger instance being used by this class */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteLinks.class);


	
    /**
     * DeleteLinks constructor.
     * 
     * @param node
     *            Links node
     */
    public DeleteLinks(final Node node)
    {
        super(node);

    }



	/**
     * Executes the link delete task 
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

       	// The parent of this node must be a BluePrintNode whose blueprint is a PDFBluePrint; any
       	// other parent fails here with a ClassCastException before any permission check.
       	PDFMDocHandle dest = ((PDFBluePrint)((BluePrintNode)(getNode().getParent())).getBluePrint()).getDocHandle();    
        Annotations annotsSvc = null;

		// Checking whether permissions of the PDF document allows us to delete the links.
        try
        {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(dest);
    		// Runs before the Annotations service is opened, so a document that forbids link
    		// deletion is rejected without being touched and nothing needs closing.
    		pm.assertPermitted(ObjectOperations.LINK_DELETE);
        }
        catch(PDFMPermissionException pme)
        {
        	// The permission failure is wrapped as a DDXMException with the links message, keeping
        	// the original exception as the cause.
        	throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S11001_LINKS_PERMISSION_FAILURE), pme);
        }
        
        try
        {
           	annotsSvc = new Annotations(dest);
           	// to create AnnotsFilter to select Links Category and PageRange for the links to be deleted
            // Create and initialize an AnnotsFilter
        	AnnotsFilter af = new AnnotsFilter();
        	// "1-last" covers every page, so the links of the whole document are deleted, not
        	// those of one range.
        	af.setPageSet(new PageSet("1-last"));
        	AnnotsCategory linksCategory = new AnnotsCategory("Links");
            af.addCategory(linksCategory);
            annotsSvc.deleteAnnotations(af);
        }
        finally
        {
            // The service may still be null if its constructor threw; close only what was opened,
            // on both success and failure.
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
