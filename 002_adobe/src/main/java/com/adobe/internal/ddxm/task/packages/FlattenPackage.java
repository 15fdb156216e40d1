/*
 * Replaces the blueprint's document with one flattened PDF when the node is a PortfolioNode that
 * carries a NoPackage element. For any other node, or when that element is absent, execute returns
 * without changing anything. Page counts taken before and after flattening are compared, and any
 * added pages are given to the blueprint's NoPackageSegment as its page range. The password from
 * an access profile, the filename encodings, the target locale and the XFA and PDF generation
 * settings all come from the node's context and DDX and are passed to the package service. Both
 * document handles are released when the work ends.
 */
package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.packages.NoPackageSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.PortfolioNode;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * This task flattens a PDF package into a single PDF when the node carries a NoPackage element.
 * 
 *
 */
public class FlattenPackage extends BluePrintTask
{   
    /**
     * Constructor.
     * 
     * @param blueprint Blueprint for this task.
     */
    public FlattenPackage(PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    /**
     * 
     * @see com.adobe.internal.ddxm.task.BluePrintTask#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        NoPackage noPackage = null;
  
        PDFMDocHandle flattenedHandle = null;
        
        // The context and its filename encodings are read from the blueprint's own node before the
        // NoPackage check, so this lookup happens even when the task then returns early.
        Context context = ((BluePrintNode) getBluePrint().getNode()).getContext();
        FilenameEncodings filenameEncodings = context.getFilenameEncodings();
        
        if (getNode() instanceof PortfolioNode)
        {
            // Get the NoPackage
            PortfolioNode pn = (PortfolioNode) getNode();
            noPackage = pn.getNoPackage();
        }
        
        // Nodes that are not a PortfolioNode leave noPackage null, so they also stop here.
        if (noPackage == null)
        {
            return;
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            if (getNode() instanceof PDFResult)
            {
                LOGGER.finer("Flattening package for PDF result {" + ((PDFResult) getNode()).getResult() + "}");
            }
            else if (getNode() instanceof PDFSource)
            {
                LOGGER.finer("Flattening package for PDF source {" + ((PDFSource) getNode()).getSource() + "}");
            }
            else
            {
                // should not happen
                LOGGER.finer("UNEXPECTED : Flattening package for node "
                    + getNode().getDDXElementName());                
            }
        }
        
        // The unflattened document comes from the node's blueprint. The finally block releases it
        // whether flattening succeeds or throws.
        PDFMDocHandle handle = ((PDFBluePrint) ((BluePrintNode) getNode()).getBluePrint()).getDocHandle();

        PackageService pkgSvc =
            ((PDFBluePrint) getBluePrint()).getAssemblyContext().getPackageService();

        char[] pwd = null;

        try
        {
            // This acquirePDF is paired with the releasePDF in the finally block. The page count
            // here is the baseline used to detect pages that flattening appends.
            int preFlattenedPages = handle.acquirePDF().requirePages().getNumPages();
            
            if (noPackage.isSetAccess())
            {
                // take care of encryption
                String profileName = noPackage.getAccess();
                DDX ddx = getNode().getDdx();
                PasswordAccessProfile accessProfile = ddx.getProfileManager().getPasswordAccessProfile(profileName);
                // The password comes from the named PasswordAccessProfile in the DDX profile
                // manager. When no access profile is named, pwd stays null and flattenPackage gets
                // no password.
                pwd = accessProfile.getPassword().toCharArray();
            }            
            
            Settings settings = new Settings(
                context.getXFAConversionSettings(), context.getPDFGenerationSettings());
            
            // When bookmarkPackageFiles is not set, the else branch passes true, so package files
            // are bookmarked by default.
            if (noPackage.isSetBookmarkPackageFiles())
            {
                // Package service should handle any collateral handling
                flattenedHandle = pkgSvc.flattenPackage(handle, noPackage.isBookmarkPackageFiles(), filenameEncodings, context.getTargetLocale().toLocale(), pwd, settings);
            }
            else
            {
                // Set it to true if bookmarkPackageFiles is not specified.
                flattenedHandle = pkgSvc.flattenPackage(handle, true, filenameEncodings, context.getTargetLocale().toLocale(), pwd, settings);
            }
            
            int postFlattenedPages = flattenedHandle.acquirePDF().requirePages().getNumPages();
            int offset = 0;
            PDFSegment noPkgSegment = null;
            
            // Pages are only reassigned when flattening grew the document; if the count is equal
            // or smaller, every segment keeps its range.
            if (postFlattenedPages > preFlattenedPages)
            {
                // new pages added, get the start page
                for (Iterator itr = getBluePrint().iterator(); itr.hasNext();)
                {
                    PDFSegment segment = (PDFSegment) itr.next();
                    
                    // offset is overwritten by each segment that has a range, so it ends as the
                    // end page of the last such segment in iteration order. For example, segments
                    // covering 1-2 and 3-5 give offset 5.
                    PageRange range = segment.getPageRange();
                    if (range != null)
                    {
                        offset = range.getEndPage();
                    }
                    
                    if (segment instanceof NoPackageSegment)
                    {
                        // get the page range in the segment and offset
                        noPkgSegment = segment;
                    }
                }
                
                // Continuing the example, with 12 pages after flattening the NoPackageSegment
                // receives the range 6-12, that is every page after the last existing segment.
                PageRange newRange = new PageRange(offset + 1, postFlattenedPages);
                noPkgSegment.setPageRange(newRange);                
            }
            
            // Set it on the blueprint
            ((PDFBluePrint) ((BluePrintNode) getNode()).getBluePrint()).setDocHandle(flattenedHandle);
        }
        catch (PDFException pdfe)
        {
            // All three checked exception types are wrapped in the same DDXMException with the
            // NoPackage error message, and the cause is kept.
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20014_NOPACKAGE_ERROR), pdfe);
        }
        catch (PDFMException e)
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20014_NOPACKAGE_ERROR), e);
        }
        catch (IOException e)
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20014_NOPACKAGE_ERROR), e);
        }
        finally
        {
            // release the PDFs acquired above
            if (handle != null)
            {
                handle.releasePDF();
            }
            // flattenedHandle is still null if flattenPackage threw, so the null check prevents
            // releasing a handle that was never obtained.
            if (flattenedHandle != null)
            {
                flattenedHandle.releasePDF();
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            // This is logged only on the success path; any exception above has already left the
            // method.
            LOGGER.finer("Processed " + noPackage.toString() + ", set blueprint docHandle to flattened PDF, and returned.");
        }       

        return;
    }

    /**
     * Return a string representation of a this task.
     * 
     * @return String representation.
     */
    public String toString()
    {
        return "{" + super.toString() + "}";
    }

    /** Our package logger. */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(FlattenPackage.class);
}
