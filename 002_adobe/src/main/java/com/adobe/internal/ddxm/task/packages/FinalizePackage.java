package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.PortfolioNode;
import com.adobe.internal.ddxm.ddx.pdf.InitialViewProfile;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.packages.Portfolio;

import java.io.IOException;
import java.util.Locale;

/**
 * This task will handle the final packaging for a PDF document. It will be
 * Portfolio specific
 * 
 *
 */
public class FinalizePackage extends BluePrintTask
{
    /**
     * Constructor.
     * 
     * @param blueprint Blueprint for this task.
     * @param initialViewProfile The initial view profile to apply to the portfolio.
     */
    public FinalizePackage(PDFBluePrint blueprint, final InitialViewProfile initialViewProfile)
    {
        super(blueprint);
        this.initialViewProfile = initialViewProfile;
    }

    /**
     * 
     * @see com.adobe.internal.ddxm.task.BluePrintTask#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        // A null handle makes the whole task a no-op; nothing is validated or changed.
        PDFMDocHandle docHandle = ((PDFBluePrint) ((BluePrintNode) getNode()).getBluePrint()).getDocHandle();
        if (docHandle != null)
        {
            // Get the portfolio spec and pass down the details
            PortfolioNode pdfPkg = null;
            Locale ulocale = null;
            com.adobe.internal.pdfm.packages.Package pdfPkgSpec = null;
          
            PackageService packageService =
                ((PDFBluePrint) getBluePrint()).getAssemblyContext().getPackageService();
            PackageFilesService pfService =
                ((PDFBluePrint) getBluePrint()).getAssemblyContext().getPackageFilesService();    

            // The node is cast to PortfolioNode unchecked, so this task must only be built for
            // portfolio nodes.
            pdfPkg = (PortfolioNode) getNode();
           
            if (pdfPkg.getPdfPackage() != null)
            {
                pdfPkgSpec = pdfPkg.getPdfPackage();
            }
            else
            {
                // No package spec was loaded: apply a default Portfolio in the target locale
                // so that the package validation pass can still run.
                ulocale = ((ContextNode) getNode()).getContext().getTargetLocale().toLocale();
                pdfPkgSpec = new Portfolio();
                pdfPkgSpec.setLocale(ulocale);                
            }

            // A loaded spec that is some other Package type skips all portfolio steps but still
            // gets folder fields and the validity check.
            if (pdfPkgSpec instanceof Portfolio)
            {
                Portfolio portSpec = (Portfolio) pdfPkgSpec;
                
                // Navigator
                if (portSpec.getNavigator() != null)
                {

                    // Navigator data is resolved against the document before resources, colors and
                    // folders are written.
                    portSpec.getNavigator().obtainNavigatorAndSchema(docHandle, portSpec);
                    
                }
                
                // Welcome page
                if ((portSpec.getWelcomepage() != null) || (portSpec.getHeader() != null))
                {
                    packageService.setPortfolioResources(docHandle, portSpec.getHeader(), portSpec.getWelcomepage());
                }

                // Colors
                if (portSpec.getPortfolioColors() != null)
                {
                    packageService.setPortfolioColors(docHandle, portSpec.getPortfolioColors());
                }

                // Folders
                if (portSpec.getFolderSrcHandle() != null)
                {
                    packageService.aggregatePortfolioFolders(docHandle, portSpec.getFolderSrcHandle());                    
                }
             
                // Runs even when the spec has no view settings, so the spec's own view, split
                // direction and split position always get applied.
                packageService.setUIView(docHandle, portSpec.getView(), portSpec.getSplitDirection(), portSpec.getSplitPosition());
                
            }
            
            // Reads the folders the package service holds after aggregation, so it must follow the
            // folder step above.
            pfService.setFolderFields(docHandle, packageService.getPortfolioFolders());            
            
            // Finalize package to get all PDF collections in-sync
            packageService.checkPackageValidity(docHandle, pdfPkgSpec);

            // Apply the initial view settings, if any
            if (getInitialViewProfile() != null)
            {
               // Any of these left null is passed through to setUIView as not set.
               String collectionView = null;
               String splitDirection = null;
               String splitPosition = null;
               
               //Check if package UI Pane is present.
               if (getInitialViewProfile().isSetPackageUIPane())
               {
                   // The profile's pane wins; otherwise the spec's default pane is used, which may
                   // be a split value.
                   collectionView = getInitialViewProfile().getPackageUIPane();
               }
               else
               {
                   //Get the original package UI view 
                   collectionView = pdfPkgSpec.getDefaultUIpane();
               }
              
               //Check if collectionView specifies split direction. 
               if ("SplitHorizontal".equals(collectionView))
               {
                   // A split value is a direction, not a collection view, so the view is cleared.
                   // For example "SplitVertical" gives view null and direction "SplitVertical".
                   collectionView = null;
                   splitDirection = "SplitHorizontal";
               }
               else if ("SplitVertical".equals(collectionView))
               {
                   collectionView = null;
                   splitDirection = "SplitVertical";
               }
              
               if (getInitialViewProfile().isSetSplitterBarPosition())
               {
                   splitPosition = getInitialViewProfile().getSplitterBarPosition();
               }                                    
               
               // Runs after the validity check, so initial view settings override the view set
               // from the spec.
               packageService.setUIView(docHandle, collectionView, splitDirection, splitPosition);
            }                
        }
        return;
    }

    /**
     * Get the initial view profile used to apply initial view settings to the portfolio.
     * 
     * @return The initial view profile used to apply initial view settings to the portfolio.
     */
    public InitialViewProfile getInitialViewProfile()
    {
        return this.initialViewProfile;
    }

    /**
     * Return a string representation of a this task.
     * 
     * @return String representation.
     */
    public String toString()
    {
        // Wraps the base description in braces.
        return "{" + super.toString() + "}";
    }
    
    /**
     * The initial view profile used to apply initial view settings to the portfolio.
     */
    private InitialViewProfile initialViewProfile = null;
}
