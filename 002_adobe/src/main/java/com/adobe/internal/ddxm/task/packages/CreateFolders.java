/*
 * Adds each folder listed on this task's package-files node to the blueprint's PDF as a portfolio
 * folder, then records it in the assembly context's package service. For each folder, any
 * thumbnail is first pointed at the folder's thumbnail document, then the folder is written
 * through a folder service opened on the document. The resulting PDF folder is stored back on the
 * portfolio folder before that folder joins the package service list. The folder service is closed
 * in the finally block, even when adding a folder fails.
 */
package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.PackageFilesNode;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.ThumbnailContent;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.packages.PortfolioFolder;
import com.adobe.internal.pdfm.packages.PortfolioFolderService;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Iterator;

/**
 * This task creates the Portfolio's folders in the document
 * 
 */
public class CreateFolders extends BluePrintTask
{
   
    /** The Logger instance being used by this class */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(CreateFolders.class);	

    public CreateFolders(BluePrint blueprint)
    {
        super(blueprint);
    }

    public void execute() throws DDXMException, PDFMException, IOException
    {
        // The same node is cast to BluePrintNode just below, so it must be both kinds of node or a
        // ClassCastException is thrown.
        PackageFilesNode parentNode = (PackageFilesNode)getNode();
        PackageService packageService = null;
        PortfolioFolder portfolioFolder = null;
        PortfolioFolderService folderSvc = null;
        
        PDFMDocHandle pdfHandle =
        ((PDFBluePrint)((BluePrintNode)getNode()).getBluePrint()).getDocHandle();
        // Folders added below are appended to this service's portfolio folder list, so it must be
        // fetched before the loop.
        packageService = ((PDFBluePrint)getBluePrint()).getAssemblyContext().getPackageService();
        
        try
        {
            // Add folder(s) to the destination document.
        	folderSvc = PortfolioFolderService.newInstance(pdfHandle);
        	
        	// The list is iterated raw and each element is cast to Folder; an empty list adds
        	// nothing, but the folder service is still opened and closed.
        	Iterator itr = parentNode.getFolders().iterator();
        	while (itr.hasNext()) 
        	{
        	    Folder curFolder = (Folder)itr.next();
        		portfolioFolder = curFolder.getPortfolioFolder();
        		ThumbnailContent thumbnail = portfolioFolder.getThumbnail();
        		// A thumbnail is optional; when present, it must get its document handle before
        		// addFolder writes the folder.
        		if (thumbnail != null) 
        		{
        			thumbnail.setHandle(curFolder.getThumbDoc());
        		}
        		
        		//Add this folder to the document
                PDFCollectionFolder pdfFolder = folderSvc.addFolder(portfolioFolder);
                // Set the pdf folder to the Portfolio Folder
                portfolioFolder.setPdfFolder(pdfFolder);
                //copy the folder to the package service
                packageService.getPortfolioFolders().add(portfolioFolder);
        	}
        }
        finally
        {
            // The service is still null here if newInstance threw, so there is nothing to close.
            if (folderSvc != null)
            {
                folderSvc.close();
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
