/*
 * Translates between InitialViewOptions and the view settings stored in a PDF: the catalog's page
 * mode, page layout and open action, plus the viewer preferences. setInitialViewOptions maps each
 * option code onto the catalog and preferences and builds a GoTo open action for the chosen page
 * and zoom; getInitialViewOptions maps those settings back into a fresh InitialViewOptions. Both
 * methods do their work between acquirePDF and releasePDF on the handle and wrap a toolkit
 * PDFException in a DocPropertyException. The reader recognises the -32768 placeholder coordinates
 * the writer emits, which is how a zoom written by one is read back by the other.
 */
package com.adobe.internal.pdfm.document;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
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
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;

/**
 * Reads and writes the initial view options of a document.
 */
public class DocPropertyService
{
	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(DocPropertyService.class);

	private static final String CLASS_NAME = "DocPropertyServiceImpl";
	
    /**
     * setter
     */
    public void setInitialViewOptions(PDFMDocHandle pdfm, InitialViewOptions docOptions)
            throws PDFMException, IOException
    {
        final String methodName = "setInitialViewOptions";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        // Acquired before the try, so the releasePDF in the finally runs only once the acquire has
        // succeeded.
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
        	// check permissions
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            // Runs before anything in the catalog is changed, so a refused modification alters
            // nothing, and the finally still releases the PDF.
            pm.assertPermitted(ObjectOperations.DOC_MODIFY);
            
            PDFCatalog catalog = pdf.requireCatalog();
            PDFViewerPreferences prefs = pdf.procureViewerPreferences();

            // convert docOptShow to pageMode
            PDFPageMode pageMode = null;
            int docOptShow = docOptions.getDocOptShow();
            // Unknown codes fall through to PagesOnly just like DOC_OPT_SHOW_PAGE_ONLY, so
            // pageMode is non-null after this switch.
            switch(docOptShow)
            {
            	case InitialViewOptions.DOC_OPT_SHOW_BOOKMARKS_PANEL_AND_PAGE:
            		pageMode = PDFPageMode.WithBookmarks;
            		break;
            	case InitialViewOptions.DOC_OPT_SHOW_PAGES_PANEL_AND_PAGE:
            		pageMode = PDFPageMode.WithThumbs;
            		break;
            	case InitialViewOptions.DOC_OPT_SHOW_ATTACHMENTS_PANEL_AND_PAGE:
            		pageMode = PDFPageMode.WithAttachments;
            		break;
            	case InitialViewOptions.DOC_OPT_SHOW_LAYERS_PANEL_AND_PAGE:
            		pageMode = PDFPageMode.WithLayers;
            		break;
            	case InitialViewOptions.DOC_OPT_SHOW_PAGE_ONLY:	
            	default:
            		pageMode = PDFPageMode.PagesOnly;
            		break;
            }

            // Put the document in full-screen mode if Open in Full Screen is
            // checked; otherwise set the page mode on the catalog directly.
            int winOptFlags = docOptions.getWinOptFlags();
            // With full screen, the catalog holds FullScreen and the panel choice moves to the
            // viewer preferences, which is where getInitialViewOptions looks for it. Without full
            // screen, this call leaves the preferences' own page mode as it was.
            if ((winOptFlags & InitialViewOptions.WIN_OPT_FLAG_OPEN_IN_FULL_SCREEN_MODE) == 0)
            {
                // Set page mode to non-full-screen.
                catalog.setPageMode(pageMode);
            }
            else
            {
            	 // Must set full screen page mode from here
                catalog.setPageMode(PDFPageMode.FullScreen);
                
                // Put page mode on viewer preferences if not null.
                if (pageMode != null)
                    prefs.setPageMode(pageMode);
            }

            // set the page layout
			int docOptPageLayout = docOptions.getDocOptPageLayout();
			// There is no default branch, so a code outside the listed values keeps the catalog's
			// existing layout. DOC_OPT_PAGE_LAYOUT_DEFAULT clears the layout by passing null, and
			// the reader maps null back to that code.
			switch (docOptPageLayout)
			{
			case InitialViewOptions.DOC_OPT_PAGE_LAYOUT_SINGLE_PAGE:
				catalog.setPageLayout(PDFPageLayout.SinglePage);
				break;
			case InitialViewOptions.DOC_OPT_PAGE_LAYOUT_CONTINUOUS:
				catalog.setPageLayout(PDFPageLayout.Continuous);
				break;
			case InitialViewOptions.DOC_OPT_PAGE_LAYOUT_FACING_LEFT:
				catalog.setPageLayout(PDFPageLayout.TwoPageLeft);
				break;
			case InitialViewOptions.DOC_OPT_PAGE_LAYOUT_FACING_RIGHT:
				catalog.setPageLayout(PDFPageLayout.TwoPageRight);
				break;
			case InitialViewOptions.DOC_OPT_PAGE_LAYOUT_CONTINUOUS_FACING_LEFT:
				catalog.setPageLayout(PDFPageLayout.TwoColumnLeft);
				break;
			case InitialViewOptions.DOC_OPT_PAGE_LAYOUT_CONTINUOUS_FACING_RIGHT:
				catalog.setPageLayout(PDFPageLayout.TwoColumnRight);
				break;
			case InitialViewOptions.DOC_OPT_PAGE_LAYOUT_DEFAULT:
				catalog.setPageLayout(null);
				break;
            }
            
            PDFPageTree pages = pdf.requirePages();
            int numPages = pages.size();
            int maxOrdinalPage = numPages;
            int minOrdinalPage = 1;

            // ordinalPage is one-based; with no open-to string the first page is used.
            int ordinalPage = minOrdinalPage;
            String pageString = docOptions.getDocOptOpenTo();
			if (pageString != null)
			{
				// Any string other than the two keywords must parse as a decimal integer.
				// Otherwise Integer.valueOf throws NumberFormatException, which the PDFException
				// handler below does not catch.
				if (pageString.equals("last"))
					ordinalPage = numPages;
				else if (pageString.equals("penultimate"))
					ordinalPage = numPages - 1;
				else
				{
					Integer pageInteger = Integer.valueOf(pageString);
					ordinalPage = pageInteger.intValue();
				}

				// Clamps the page into 1..numPages. For a 10-page document, "penultimate" gives 9,
				// "25" gives 10 and "0" gives 1.
				if (ordinalPage < minOrdinalPage)
					ordinalPage = minOrdinalPage;
				else if (ordinalPage > maxOrdinalPage)
					ordinalPage = maxOrdinalPage;
			}

            // get the page
            int iPage = ordinalPage - 1;
            // getPage takes a zero-based index, hence ordinalPage - 1.
            PDFPage pdfPage = pages.getPage(iPage);        

            // Create an explicit destination with the fit type given by
            // 'docOptions.getDocOptMagnification' and use it as open action.
            
            PDFDestination destination = null; 

            double docMag = docOptions.getDocOptMagnification();
            
            // -32768, the smallest 16-bit signed value, fills the left and top coordinates.
            // getInitialViewOptions maps FitH, FitBH and non-null XYZ destinations to a
            // magnification only when those coordinates equal this value, so the two methods must
            // use the same number.
            final float kMinInt16 = -32768;
            
            // The magnification codes are negative sentinels compared exactly, and any other value
            // is written as the XYZ zoom. DOC_OPT_MAG_DEFAULT writes an XYZ destination whose
            // left, top and zoom are all null.
            if (docMag == InitialViewOptions.DOC_OPT_MAG_DEFAULT)
                destination = PDFDestination.newDestXYZ (pdf, pdfPage, null, null, null);
            else if (docMag == InitialViewOptions.DOC_OPT_MAG_FIT_VISIBLE)
                destination = PDFDestination.newDestFitBH (pdfPage, kMinInt16);
            else if (docMag == InitialViewOptions.DOC_OPT_MAG_FIT_WIDTH)
                destination = PDFDestination.newDestFitH (pdfPage, kMinInt16);
            else if (docMag == InitialViewOptions.DOC_OPT_MAG_FIT_PAGE)
                destination = PDFDestination.newDestFit(pdfPage);
            else   
                destination = PDFDestination.newDestXYZ (pdfPage, kMinInt16, kMinInt16, (float)docMag);

            // The new open action replaces whatever open action the catalog held before.
            PDFAction action = PDFActionGoTo.newInstance (pdf, destination);
            PDFOpenAction pdfOpenAction = PDFOpenAction.newInstance (pdf, action);
            catalog.setOpenAction (pdfOpenAction);
                                   
            boolean b;

            // Set the centerWindow preference.
            b = (winOptFlags & InitialViewOptions.WIN_OPT_FLAG_CENTER_WINDOW_ON_SCREEN) != 0;
            // Every preference below is written on each call, so a cleared bit turns that
            // preference off instead of leaving its previous value.
            prefs.setCenterWindow(b);
            
            // Set the fitWindow preference.
            b = (winOptFlags & InitialViewOptions.WIN_OPT_FLAG_RESIZE_WINDOW_TO_INITIAL_PAGE) != 0;
            prefs.setFitWindow(b);
            
            // Set the displayDocTitle preference.
            int winOptShow = docOptions.getWinOptShow();
            // Only WIN_OPT_SHOW_DOCUMENT_TITLE turns displayDocTitle on; WIN_OPT_SHOW_FILE_NAME
            // turns it off.
            b = (winOptShow == InitialViewOptions.WIN_OPT_SHOW_DOCUMENT_TITLE);
            prefs.setDisplayDocTitle(b);
           
            // Set the hideToolbar preference.
            int uiOptFlags = docOptions.getUIOptFlags();
            b = (uiOptFlags & InitialViewOptions.UI_OPT_FLAG_HIDE_TOOL_BARS) != 0;
            prefs.setHideToolbar(b);
            
            // Set the hideMenubar preference.
            b = (uiOptFlags & InitialViewOptions.UI_OPT_FLAG_HIDE_MENU_BAR) != 0;
            prefs.setHideMenubar(b);
            
            // Set the hideWindowUI preference.
            b = (uiOptFlags & InitialViewOptions.UI_OPT_FLAG_HIDE_WINDOW_CONTROLS) != 0;
            prefs.setHideWindowUI(b);
            
            //
            // Set the document level view options into the PDF
            //
            pdf.setViewerPreferences(prefs);
        }
        catch (PDFException e)
        {
            // Only the toolkit's PDFException is wrapped here, with the method name and the
            // handle's name in the message. The declared IOException and PDFMException propagate
            // as thrown.
            throw new DocPropertyException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, 
                    methodName,
                    pdfm.getName()),
                e);
        }
        finally
        {
            // Pairs with the acquirePDF above and runs on success and on every exception path
            // after it.
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * getter
     */
    public InitialViewOptions
    getInitialViewOptions(PDFMDocHandle pdfm)
        throws IOException, PDFMException
    {
        final String methodName = "getInitialViewOptions";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);
        // Filled in field by field; any field the document does not describe keeps the
        // InitialViewOptions default.
        InitialViewOptions result = new InitialViewOptions();
        PDFDocument pdf = pdfm.acquirePDF();
        try
        {
            PDFCatalog catalog = pdf.requireCatalog();
            PDFPageMode pageMode = catalog.getPageMode();
            // Can be null; every later use of prefs is guarded by a null check.
            PDFViewerPreferences prefs = pdf.getViewerPreferences();

            // Collects the full-screen bit here and the window bits later, but it is stored only
            // inside the prefs block near the end.
            int winOptFlags = 0;
            // Page mode and layout are read from the catalog; the window and UI fields only from the
            // viewer preferences, and without them they keep their defaults.
            	PDFPageMode prefsPageMode = (prefs != null) ? prefs.getPageMode() : null;
            	// Reverses the writer's full-screen split: a FullScreen catalog mode becomes the
            	// flag, and the panel choice is taken from the preferences when they carry one.
            	if (pageMode == PDFPageMode.FullScreen)
            	{
            		winOptFlags |= InitialViewOptions.WIN_OPT_FLAG_OPEN_IN_FULL_SCREEN_MODE;
            		if (prefsPageMode != null)
            			pageMode = prefsPageMode;
            	}
            	
            	if (pageMode == PDFPageMode.PagesOnly)
                	result.setDocOptShow(InitialViewOptions.DOC_OPT_SHOW_PAGE_ONLY);
                else if (pageMode == PDFPageMode.WithBookmarks)
                	result.setDocOptShow(InitialViewOptions.DOC_OPT_SHOW_BOOKMARKS_PANEL_AND_PAGE);
                else if (pageMode == PDFPageMode.WithThumbs)
                	result.setDocOptShow(InitialViewOptions.DOC_OPT_SHOW_PAGES_PANEL_AND_PAGE);
                else if (pageMode == PDFPageMode.WithAttachments)
                	result.setDocOptShow(InitialViewOptions.DOC_OPT_SHOW_ATTACHMENTS_PANEL_AND_PAGE);
                else if (pageMode == PDFPageMode.WithLayers)
                	result.setDocOptShow(InitialViewOptions.DOC_OPT_SHOW_LAYERS_PANEL_AND_PAGE);
                else
                {
                    // Reached for any page mode with no DOC_OPT_SHOW code, including FullScreen
                    // when the preferences give no mode to replace it.
                    Msg0 msg = PDFMMsgSet.PDFM_S07002_ILLEGAL_PAGE_MODE;
                    throw new DocPropertyException(MsgUtil.getMsg(msg));
                }
            	
            	PDFPageLayout pageLayout = catalog.getPageLayout();
            	// A null layout is what the writer stores for DOC_OPT_PAGE_LAYOUT_DEFAULT.
            	if (pageLayout == null)
            		result.setDocOptPageLayout(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_DEFAULT);
            	else if (pageLayout == PDFPageLayout.SinglePage)
            		result.setDocOptPageLayout(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_SINGLE_PAGE);
            	else if (pageLayout ==PDFPageLayout.Continuous)
            		result.setDocOptPageLayout(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_CONTINUOUS);
            	else if (pageLayout == PDFPageLayout.TwoPageRight)
            		result.setDocOptPageLayout(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_FACING_RIGHT);
            	else if (pageLayout == PDFPageLayout.TwoPageLeft)
            		result.setDocOptPageLayout(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_FACING_LEFT);
            	else if (pageLayout == PDFPageLayout.TwoColumnRight)
            		result.setDocOptPageLayout(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_CONTINUOUS_FACING_RIGHT);
            	else if (pageLayout == PDFPageLayout.TwoColumnLeft)
            		result.setDocOptPageLayout(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_CONTINUOUS_FACING_LEFT);
            	else
            	{
            		// A layout with no DOC_OPT_PAGE_LAYOUT code ends the read with an error, so no
            		// partial result is returned.
            		Msg0 msg = PDFMMsgSet.PDFM_S07003_ILLEGAL_PAGE_LAYOUT;
            		throw new DocPropertyException(MsgUtil.getMsg(msg));
            	}
            
            // No open-to page unless a GoTo open action is found below
            result.setDocOptOpenTo(null);

            // If the document open action is set to a PDFActionGoTo action with
            // a valid destination (explicit destination or a named destination
            // that can be resolved to an explicit destination), set the
            // docOptOpenTo attribute to the Integer string representation of the
            // ordinal page number of the destination page object.
            PDFOpenAction openAction = catalog.getOpenAction();
            PDFAction action = null;
            // When isAction() is false, action stays null and the GoTo test fails, so docOptOpenTo
            // stays null and the magnification keeps its default.
            if (openAction.isAction())
                action = openAction.getAction();
            
            if (action instanceof PDFActionGoTo)
            {
                PDFActionGoTo gotoAction = (PDFActionGoTo)action;
                PDFDestination destination = gotoAction.getDestination();
                PDFDestinationExplicit explicitDest = null;
                // A destination that is not explicit is cast to PDFDestinationNamed and resolved
                // to the explicit destination it names.
                if (destination instanceof PDFDestinationExplicit)
                    explicitDest = (PDFDestinationExplicit)destination;
                else // destination is a PDFDestinationNamed
                {
                    explicitDest = ((PDFDestinationNamed)destination).getExplicitDestination();
                }
                Number[] coords = explicitDest.getCoordinates();
                PDFPage pdfPage = explicitDest.getPage();
                PDFPageFit pageFit = explicitDest.getPageFit();
                
                boolean magKeySet = false;
                // An XYZ destination with all three coordinates null is what the writer emits for
                // DOC_OPT_MAG_DEFAULT. An XYZ without exactly three coordinates is rejected.
                if (pageFit == PDFPageFit.XYZ)
				{
					if (coords.length != 3)
					{
						Msg0 msg = PDFMMsgSet.PDFM_S07004_UNKNOWN_OPEN_ACTION;
						throw new DocPropertyException(MsgUtil.getMsg(msg));
					}
					if (coords[0] == null && coords[1] == null
							&& coords[2] == null)
					{
						result.setDocOptMagnification(InitialViewOptions.DOC_OPT_MAG_DEFAULT);
						magKeySet = true;
					}
				}

                // Skips the fit checks once the all-null XYZ case has already set the default.
                if (!magKeySet)
				{
					float minInt16 = -32768;
					// A fit is mapped only when its coordinates match what the writer produces.
					// Anything else matches no branch and leaves the magnification at
					// DOC_OPT_MAG_DEFAULT, for example FitH with a top of 100.
					if (pageFit == PDFPageFit.Fit && coords.length == 0)
						result.setDocOptMagnification(InitialViewOptions.DOC_OPT_MAG_FIT_PAGE);
					else if (pageFit == PDFPageFit.FitH && coords.length == 1
							&& coords[0].floatValue() == minInt16)
					{
						result.setDocOptMagnification(InitialViewOptions.DOC_OPT_MAG_FIT_WIDTH);
					}
					else if (pageFit == PDFPageFit.FitV || pageFit == PDFPageFit.FitR || pageFit == PDFPageFit.FitB)
					{
						// Not mapped to a magnification.
					}
					else if (pageFit == PDFPageFit.FitBH
							&& coords.length == 1
							&& coords[0].floatValue() == minInt16)
					{
						result.setDocOptMagnification(InitialViewOptions.DOC_OPT_MAG_FIT_VISIBLE);
					}
					else if (pageFit == PDFPageFit.FitBV)
					{
						// Not mapped to a magnification.
					}
					else if (pageFit == PDFPageFit.XYZ)
					{
						if (coords.length != 3)
						{
							Msg0 msg = PDFMMsgSet.PDFM_S07004_UNKNOWN_OPEN_ACTION;
							throw new DocPropertyException(MsgUtil.getMsg(msg));
						}
						// Only an XYZ destination whose left and top are -32768 yields a zoom;
						// coordinates (-32768, -32768, 1.5) give magnification 1.5.
						// setDocOptMagnification accepts only positive values or the negative
						// sentinels and otherwise throws IllegalArgumentException.
						if (coords[0] != null && coords[1] != null
								&& coords[0].floatValue() == minInt16
								&& coords[1].floatValue() == minInt16)
						{
							double mag = coords[2].doubleValue();
							result.setDocOptMagnification(mag);
						}
					}
				}

                // getPageNumber is treated as zero-based, the inverse of the ordinalPage - 1 used
                // when writing. "last" written on a 10-page document reads back as "10", not as
                // the keyword.
                int ordinalPage = pdfPage.getPageNumber() + 1;
                Integer pageInteger = Integer.valueOf(ordinalPage);
                result.setDocOptOpenTo(pageInteger.toString());
            }
            
            if (prefs != null)
            {
                // Combined with the full-screen bit set earlier, so full screen plus a centred
                // window gives 0x4 | 0x2 = 0x6.
                if (prefs.getCenterWindow())
                    winOptFlags |= InitialViewOptions.WIN_OPT_FLAG_CENTER_WINDOW_ON_SCREEN;

                if (prefs.getFitWindow())
                    winOptFlags |= InitialViewOptions.WIN_OPT_FLAG_RESIZE_WINDOW_TO_INITIAL_PAGE;
                
                result.setWinOptFlags(winOptFlags);
                

                // displayDocTitle maps to exactly one of the two WIN_OPT_SHOW codes.
                if (prefs.getDisplayDocTitle())
                    result.setWinOptShow(InitialViewOptions.WIN_OPT_SHOW_DOCUMENT_TITLE);
                else
                	result.setWinOptShow(InitialViewOptions.WIN_OPT_SHOW_FILE_NAME);

                // Rebuilt from the three hide preferences; a hidden toolbar and menu bar give 0x2
                // | 0x1 = 0x3.
                int uiOptFlags = 0;
                
                if (prefs.getHideToolbar())
                	uiOptFlags |= InitialViewOptions.UI_OPT_FLAG_HIDE_TOOL_BARS;
                
                if (prefs.getHideMenubar())
                	uiOptFlags |= InitialViewOptions.UI_OPT_FLAG_HIDE_MENU_BAR;
                
                if (prefs.getHideWindowUI())
                    uiOptFlags |= InitialViewOptions.UI_OPT_FLAG_HIDE_WINDOW_CONTROLS;
               
                result.setUIOptFlags(uiOptFlags);
            }

        }
        catch (PDFException e)
        {
            // A toolkit PDFException is wrapped with the method name and the document name, as in
            // setInitialViewOptions.
            throw new DocPropertyException(
                MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, 
                    methodName,
                    pdfm.getName()),
                e);
        }
        finally
        {
            // Releases the handle on every path after a successful acquire, including the
            // DocPropertyException throws above.
            pdfm.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        // Reached only when nothing was thrown; each call returns a newly built object.
        return result;
    }

}
