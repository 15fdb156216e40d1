/*
 * Translates a document's initial view settings in both directions between the integer codes of
 * InitialViewOptions and the PDF catalog and viewer preferences. setInitialViewOptions turns show,
 * layout, open-to page and magnification codes into a catalog page mode and layout, a GoTo open
 * action and viewer preference flags. getInitialViewOptions decodes the same entries back into the
 * same codes. Each method does its work between acquirePDF and releasePDF on the handle, and wraps
 * toolkit PDFException failures in DocPropertyException while letting IOException through. The
 * codes and bits are mirrored between the two methods, so a change to one mapping needs the
 * matching change in the other.
 */
package com.adobe.internal.pdfm.document;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.PDFViewerPreferences;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionGoTo;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationExplicit;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationNamed;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageFit;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLayout;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageMode;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;

/**
 * <p>
 * Implementation of {@link DocPropertyService
 * com.adobe.internal.pdfm.document.DocPropertyService} that reads and writes
 * the initial view options of a PDF document.
 * </p>
 *
 */


public class DocPropertyServiceImpl implements DocPropertyService
{
    /**
     * Writes pOpts into the document held by pdfm by updating the catalog and the viewer
     * preferences object, then sets the preferences back on the document at the end.
     */
    public void setInitialViewOptions(PDFMDocHandle  pdfm, InitialViewOptions pOpts)
        throws PDFMException, IOException
    {
        // Used in the entry and exit trace calls and in the failure message.
        String methodName = "setInitialViewOptions"; //$NON-NLS-1$
        sLogger.entering(sClassName, methodName, pdfm);

        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            PDFCatalog catalog = pdf.requireCatalog();
            // This preferences object is changed both by the full-screen branch and by the flag
            // section below, and it only takes effect through the final setViewerPreferences call.
            PDFViewerPreferences prefs = pdf.procureViewerPreferences();
     
        	PDFPageMode pageMode = null;
        	// Show codes 0 to 4 select pages only, bookmarks, thumbnails, attachments and layers;
        	// any other code leaves pageMode null.
        	switch (pOpts.getDocOptShow())
        	{
        		case 1:
        			pageMode = PDFPageMode.WithBookmarks;
        			break;
        		
        		case 2:
        			pageMode = PDFPageMode.WithThumbs;
        			break;

        		case 3:
        			pageMode = PDFPageMode.WithAttachments;
        			break;

        		case 4:
        			pageMode = PDFPageMode.WithLayers;
        			break;

        		case 0:
        			pageMode = PDFPageMode.PagesOnly;
        			break;
        	}

        	// Get window options
        	int winOptFlags = pOpts.getWinOptFlags();
        	// Bit 4 of winOptFlags requests full screen, so the catalog gets FullScreen and the
        	// chosen pane goes into the viewer preferences page mode instead; a null pane is not
        	// written there.
        	if((winOptFlags & 4) == 0)
        	{
        	    // It's not full screen
        	    catalog.setPageMode(pageMode);
        	}
        	else
        	{
        	    // It's full screen mode
        	    catalog.setPageMode(PDFPageMode.FullScreen);
        	    if(pageMode != null)
        	        prefs.setPageMode(pageMode);
        	}

        	// Layout codes 1 to 4 pick a layout and code 0 stores null in the catalog; any other
        	// code makes no call, so the existing layout stays as it is.
        	switch (pOpts.getDocOptPageLayout())
            {
                case 1:
                    catalog.setPageLayout(PDFPageLayout.SinglePage);
                    break;

                case 2:
                    catalog.setPageLayout(PDFPageLayout.Continuous);
                    break;

                case 3:
                    catalog.setPageLayout(PDFPageLayout.TwoPageRight);
                    break;

                case 4:
                    catalog.setPageLayout(PDFPageLayout.TwoColumnRight);
                    break;
                
                case 0:
                    catalog.setPageLayout(null);
                    break;
            }

            PDFPageTree pages = pdf.requirePages();
            int numPages = pages.size();
            // These are the bounds of the 1-based page ordinal that the open-to option is clamped
            // into.
            final int maxOrdinalPage = numPages;
            final int minOrdinalPage = 1;

            int ordinalPage;
            // The open-to option may be null, "last", "penultimate" or a decimal number, and only
            // non-null values are clamped. Example: with 10 pages "25" becomes 10 and "0" becomes
            // 1, while "penultimate" in a 1-page document gives 0, which is then raised to 1.
            String pageString = pOpts.getDocOptOpenTo();
            if(pageString == null)
            {
                // Defaults to page 1
                ordinalPage = 1;
            }
            else
            {
                // Convert to integer
                if(pageString.equals("last")) //$NON-NLS-1$
                {
                    // Set to the number of the last page
                    ordinalPage = numPages;
                }
                else
                if(pageString.equals("penultimate")) //$NON-NLS-1$
                {
                    // Set to the number one less than the last page
                    ordinalPage = numPages - 1;
                }
                else
                {
                    Integer pageInteger = Integer.valueOf(pageString);
                    ordinalPage = pageInteger;
                }

                if(ordinalPage < minOrdinalPage)
                    ordinalPage = minOrdinalPage;
                else
                if(ordinalPage > maxOrdinalPage)
                    ordinalPage = maxOrdinalPage;
            }
            
            // Calc the index as an integer.
            final int iPage = ordinalPage - 1;
            
            // getPage takes the 0-based index derived from the ordinal.
            PDFPage pdfPage = pages.getPage(iPage);

            final float kMinInt16 = (float)-32768.0; // Represents an unspecified value in PDF

            double docMag = pOpts.getDocOptMagnification();
            PDFDestination destination = null;

            // The codes are compared exactly, so only -1.0 to -4.0 select a fit mode. Example:
            // -2.5 falls through to the final branch and becomes an XYZ zoom of -2.5, with left
            // and top set to the unspecified marker.
            if(docMag == -1.0)
            {
                // Use PDFDestinationXYZ with no zoom factor 
                destination = PDFDestination.newDestXYZ(pdf, pdfPage, null, null, null);
            }
            else
            if(docMag == -2.0)
            {
                // Use PDFDestinationFitBH
                destination = PDFDestination.newDestFitBH(pdfPage, kMinInt16);
            }
            else
            if(docMag == -3.0)
            {
                // Use PDFDestinationFitH
                destination = PDFDestination.newDestFitH(pdfPage, kMinInt16);
            }
            else
            if(docMag == -4.0)
            {
                // Use PDFDestinationFit
                destination = PDFDestination.newDestFit(pdfPage);
            }
            else
            {
                // Use the magnification as zoom factor in PDFDestinationXYZ
                destination = PDFDestination.newDestXYZ(pdfPage, kMinInt16, kMinInt16, (float)docMag);
            }

			PDFAction action;
			// The destination is wrapped first in a GoTo action and then in an open action, which
			// setOpenAction places in the catalog.
			action = PDFActionGoTo.newInstance(pdf, destination);

			PDFOpenAction pdfOpenAction;
			pdfOpenAction = PDFOpenAction.newInstance(pdf, action);

            catalog.setOpenAction(pdfOpenAction);
            
            // Set a bunch of bits in the /ViewerPreferences dictionary:
        	boolean flag = (winOptFlags & 2) != 0;
            // In the window flags, bit 2 centers the window and bit 1 fits it. Each preference is
            // written whether its bit is set or clear, so a clear bit turns the setting off.
            prefs.setCenterWindow(flag);

        	flag = (winOptFlags & 1) != 0;
            prefs.setFitWindow(flag);

        	// Only winOptShow equal to 1 turns on displaying the document title.
        	int winOptShow = pOpts.getWinOptShow();
        	flag = winOptShow == 1;
            prefs.setDisplayDocTitle(flag);

        	// In the UI flags, bit 1 hides the menu bar, bit 2 the toolbar and bit 4 the window
        	// UI.
        	int uiOptFlags = pOpts.getUIOptFlags();
        	flag = (uiOptFlags & 2) != 0;
            prefs.setHideToolbar(flag);

        	flag = (uiOptFlags & 1) != 0;
            prefs.setHideMenubar(flag);

        	flag = (uiOptFlags & 4) != 0;
            prefs.setHideWindowUI(flag);
            
            // Now write it in to the doc
            pdf.setViewerPreferences(prefs);
        }
        catch(PDFException e)
        {
            // The failure message carries the method and document name, and the finally block
            // still releases the document.
            throw new DocPropertyException(MsgUtil.getMsg(
                PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, pdfm.getName()), e);
        }
        finally
        {
            // This releases the document taken by acquirePDF and runs on success and failure
            // alike.
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Reads the same entries back into a new InitialViewOptions. It throws DocPropertyException
     * when the catalog holds a page mode or layout that has no code, or an XYZ destination without
     * exactly three coordinates.
     */
    public InitialViewOptions getInitialViewOptions(PDFMDocHandle  pdfm)
        throws IOException, PDFMException
    {
        String methodName = "getInitialViewOptions"; //$NON-NLS-1$
        sLogger.entering(sClassName, methodName, pdfm);

        InitialViewOptions result = new InitialViewOptions();

        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            PDFCatalog catalog = pdf.requireCatalog();
            PDFPageMode pageMode = catalog.getPageMode();
	        // Unlike the write path, the preferences are only read here and may be null, and each
	        // use below checks for that.
	        PDFViewerPreferences prefs = pdf.getViewerPreferences();
	        int winOptFlags = 0;
	        PDFPageMode prefsPageMode;
	        // Page mode and layout are decoded from the catalog; the viewer preferences only give
	        // the pane of a FullScreen mode.
	            prefsPageMode = (prefs != null) ? prefs.getPageMode() : null;
	            
	            // Copy page mode from either catalog or viewer pref
	            if(pageMode == PDFPageMode.FullScreen)
	            {
	                // Full screen is recorded as bit 4, and the pane is then taken from the
	                // preferences when they name one.
	                winOptFlags |= 4;
	                if(prefsPageMode != null)
	                    pageMode = prefsPageMode;
	            }

	            // A page mode outside the five coded ones raises DocPropertyException, and so does
	            // a null mode, because null matches none of the comparisons.
	            if(pageMode == PDFPageMode.PagesOnly)
	                result.setDocOptShow(0);
	            else
	            if(pageMode == PDFPageMode.WithBookmarks)
	                result.setDocOptShow(1);
	            else
	            if(pageMode == PDFPageMode.WithThumbs)
	                result.setDocOptShow(2);
	            else
	            if(pageMode == PDFPageMode.WithAttachments)
	                result.setDocOptShow(3);
	            else
	            if(pageMode == PDFPageMode.WithLayers)
	            {
	                result.setDocOptShow(4);
	            }
	            else
	            {
	                throw new DocPropertyException(MsgUtil.getMsg(
	                    PDFMMsgSet.PDFM_S07002_ILLEGAL_PAGE_MODE));
	            }
	
	            PDFPageLayout pageLayout = catalog.getPageLayout();
	
	            // A null layout decodes to code 0, which mirrors how code 0 is written.
	            if(pageLayout == null)
	                result.setDocOptPageLayout(0);
	            else
	            if(pageLayout == PDFPageLayout.SinglePage)
	                result.setDocOptPageLayout(1);
	            else
	            if(pageLayout == PDFPageLayout.Continuous)
	                result.setDocOptPageLayout(2);
	            else
	            if(pageLayout == PDFPageLayout.TwoPageRight)
	                result.setDocOptPageLayout(3);
	            else
	            if(pageLayout == PDFPageLayout.TwoColumnRight)
	                result.setDocOptPageLayout(4);
	            else
	            {
                    // Page layout not expressible by the initial view options
	                throw new DocPropertyException(MsgUtil.getMsg(
	                    PDFMMsgSet.PDFM_S07003_ILLEGAL_PAGE_LAYOUT));
	            }

            // Open-to stays null unless the open action is a GoTo, in which case it is overwritten
            // with the destination's page below.
            result.setDocOptOpenTo(null);
            PDFOpenAction openAction = catalog.getOpenAction();
            PDFAction action = null;
            // Only an open action that reports itself as an action is examined; otherwise action
            // stays null and the GoTo decoding is skipped.
            if(openAction.isAction())
                action = openAction.getAction();

            if(action instanceof PDFActionGoTo)
            {
                PDFActionGoTo gotoAction = (PDFActionGoTo) action;
                PDFDestination destination = gotoAction.getDestination();

				PDFDestinationExplicit explicitDest;
				// A named destination is resolved to its explicit target, so the page, fit and
				// coordinates can be read the same way for both kinds.
				if(destination instanceof PDFDestinationExplicit)
				{
				    explicitDest = (PDFDestinationExplicit) destination;
				}
				else // PDFDestinationNamed
				{
				    explicitDest = ((PDFDestinationNamed)destination).getExplicitDestination();
				}
                
                Number[] coords = explicitDest.getCoordinates();
                
                PDFPage pdfPage = explicitDest.getPage();
              
				PDFPageFit pageFit = explicitDest.getPageFit();

				boolean magKeySet = false;
				if(pageFit == PDFPageFit.XYZ)
				{
					// An XYZ destination must carry left, top and zoom, and all three being null
					// is the -1 code that the write path produces.
					if(coords.length != 3)
					{
						throw new DocPropertyException(MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S07004_UNKNOWN_OPEN_ACTION));
					}

					if(coords[0] == null && coords[1] == null && coords[2] == null)
					{
						result.setDocOptMagnification(-1.0);
						magKeySet = true;
					}
				}

				// Other fit types are not expressible by the initial view
				// options; the magnification is then left unset.
				if(!magKeySet)
				{
				    final float kMinInt16 = (float)-32768.0; // Represents an unspecified value in PDF
					// These tests mirror the write side. Fit with no coordinates gives -4, FitH or
					// FitBH whose single coordinate equals the marker give -3 or -2, and XYZ whose
					// left and top are null or the marker yields its zoom. Example: XYZ with
					// (-32768, -32768, 2.0) gives 2.0; any other shape leaves magnification unset.
					if(pageFit == PDFPageFit.Fit && coords.length == 0)
					{
						result.setDocOptMagnification(-4.0);
					}
					else
					if(pageFit == PDFPageFit.FitH && coords.length == 1 && coords[0].floatValue() == kMinInt16)
					{
						result.setDocOptMagnification(-3.0);
					}
					else
					if(pageFit == PDFPageFit.FitBH && coords.length == 1 && coords[0].floatValue() == kMinInt16)
					{
						result.setDocOptMagnification(-2.0);
					}
					else
					if(pageFit == PDFPageFit.XYZ && coords.length == 3 &&
						(coords[0] == null || coords[0].floatValue() == kMinInt16) &&
						(coords[1] == null || coords[1].floatValue() == kMinInt16))
					{
						// Only zoom factor is set
						double mag = coords[2].doubleValue();
						result.setDocOptMagnification(mag);
					}
				}

				// Handle page initially opened to
				int ordinalPage;
				// Adding 1 undoes the minus-one of the write path, so page index 4 becomes the
				// open-to string "5".
				ordinalPage = pdfPage.getPageNumber() + 1;
				
				Integer pageInteger = new Integer(ordinalPage);
				result.setDocOptOpenTo(pageInteger.toString());
          }

        	// The window and UI flags are filled only when preferences exist, so without them the
        	// full-screen bit gathered above is not stored in result.
        	if(prefs != null)
        	{
        	    // Get window options
        	    boolean flag = prefs.getCenterWindow();
        	    if(flag)
        	        winOptFlags |= 2;

        	    flag = prefs.getFitWindow();
        	    if(flag)
        	        winOptFlags |= 1;

        	    // Bit 4 is already set here if the catalog was in full screen, and bits 2 and 1
        	    // are added from the center and fit preferences.
        	    result.setWinOptFlags(winOptFlags);

        	    flag = prefs.getDisplayDocTitle();
        	    if(flag)
        	        result.setWinOptShow(1);
        	    else
        	        result.setWinOptShow(0);

        	    // The UI bits are rebuilt from the three hide preferences using the same bit
        	    // values the write path reads.
        	    int uiOptFlags = 0;
        	    flag = prefs.getHideToolbar();
        	    if(flag)
        	        uiOptFlags |= 2;

        	    flag = prefs.getHideMenubar();
        	    if(flag)
        	        uiOptFlags |= 1;

        	    flag = prefs.getHideWindowUI();
        	    if(flag)
        	        uiOptFlags |= 4;

        	    result.setUIOptFlags(uiOptFlags);
        	}
        }
        catch(PDFException e)
        {
            throw new DocPropertyException(MsgUtil.getMsg(
                PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, pdfm.getName()), e);
        }
        finally
        {
            pdfm.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }

        // The result is returned only after the finally block has released the document.
        return result;
    }

    /**
     * Shared by both methods for their entry and exit tracing.
     */
    private static final AdobeLogger sLogger =
        PDFMLogger.getAdobeLogger(DocPropertyServiceImpl.class);

    /**
     * Class name passed to those trace calls.
     */
    private static final String sClassName = "DocPropertyServiceImpl"; //$NON-NLS-1$
}
