/*
 * Removes the package files from the blueprint's PDF, but only when this task's node carries a
 * NoPackageFiles element. execute reads the document handle from the node's blueprint. It returns
 * with no change when the node isn't a PackageFilesNode or has no such element. Otherwise it logs
 * the result or source name at FINER and asks the assembly context's package-files service to
 * delete the package files on that handle.
 */
package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.PackageFilesNode;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class RemovePackageFiles extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(RemovePackageFiles.class);

    public RemovePackageFiles(PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        NoPackageFiles noPackageFiles = null;
        PackageFilesService pkgfilesSvc = null;

        // Precondition: the node must be a BluePrintNode whose blueprint is a PDFBluePrint, since
        // these casts run before any type check.
        PDFMDocHandle handle = ((PDFBluePrint) ((BluePrintNode) getNode()).getBluePrint()).getDocHandle();

        if (getNode() instanceof PackageFilesNode){
            PackageFilesNode pn = (PackageFilesNode) getNode();
            noPackageFiles = pn.getNoPackageFiles();
        }
 
        // Null covers both a node that isn't a PackageFilesNode and one without the element, so
        // either case deletes nothing.
        if (noPackageFiles == null)
            return;  // only do something if a <NoPackageFiles> element is present

        // The guard skips building the message when FINER is off; a node that is neither PDFResult
        // nor PDFSource logs nothing.
        if (LOGGER.isLoggable(Level.FINER))
        {
            if (getNode() instanceof PDFResult)
                LOGGER.finer("Removing package files from PDF result {" + ((PDFResult) getNode()).getResult() + "}");
            else if (getNode() instanceof PDFSource)
                LOGGER.finer("Removing package files from PDF source {" + ((PDFSource) getNode()).getSource() + "}");
        }        
        
        // The service comes from this task's own blueprint, while the handle it acts on came from
        // the node's blueprint.
        pkgfilesSvc = ((PDFBluePrint) getBluePrint()).getAssemblyContext().getPackageFilesService();
        pkgfilesSvc.deletePackageFiles(handle);
    }
    
    public String toString()
    {
        return "{" + super.toString() + "}";
    }
}
