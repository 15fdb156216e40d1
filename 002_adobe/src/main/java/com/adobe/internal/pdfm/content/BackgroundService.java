/*
 * Applies and removes background form-XObject content on the pages of the document behind the
 * handle. apply reads the Background properties from the content map. When the map asks for
 * replacement, it first clears existing backgrounds through remove on the same page set, then
 * hands off to the inherited addToPDFDocument. remove acquires the PDF, walks the page set's
 * PageIDs stripping Background content page by page, and releases the PDF afterward. When
 * checkForDynamicXFA throws, apply propagates the exception, while remove logs a warning and
 * leaves the pages alone.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.xobjhandler.PageContentXObject;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectContentType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** This class process the internal background watermark-related
 *  (Apply, Delete) requests onto the resources specified by
 *  a specific pdf document.
 */


public class BackgroundService extends FormXObjectService  {
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(BackgroundService.class);
    private static final String CLASS_NAME = "BackgroundService";
    
    public BackgroundService(PDFMDocHandle docHandle, ProcessorSettings processorSettings) {
        super(docHandle, "Background", PDFMMsgSet.PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR, processorSettings);
        // The type set here is the same type remove strips, so a later remove finds what apply
        // added; onTop false marks the content as not on top.
        getCurrentFXOContent().setBaseFXOContentType(XObjectContentType.Background);
        getCurrentFXOContent().setOnTop(false);
    }
    
    @Override
    public void apply(PageSet ps, HFWBContentMap contentMap, 
		      String defaultStyle,
		      Map pageMarginsMap,
		      Map pageLabelsMap,
		      GraphicXOCache graphicCache) throws IOException, PDFMException {
	final String methodName = "apply";
        LOGGER.entering(CLASS_NAME, methodName);
	try {
	    checkForDynamicXFA();
	    checkModifyPermission("Apply Background");
	    FormXObjectProperties hb = contentMap.getWBProperties("Background");
            // A map without a Background entry means there is nothing to apply, so the pages are
            // left untouched.
            if (hb == null) {
                return;
            }
            
            getCurrentFXOContent().setProperties(hb);
            // remove acquires and releases the PDF on its own and repeats the XFA and permission
            // checks before clearing these pages.
            if (contentMap.isReplacingContent("Background")) {
                remove(ps);
            }
            addToPDFDocument(getCurrentFXOContent(), ps, contentMap, 
                    defaultStyle, pageMarginsMap, pageLabelsMap, graphicCache);
	} finally {
	    LOGGER.exiting(CLASS_NAME, methodName);
	}
    }
    
    @Override
    public void remove(PageSet ps) throws IOException, PDFMException {
	final String methodName = "remove";
        LOGGER.entering(CLASS_NAME, methodName);
	PDFDocument doc = null;
	boolean handledByDxfaLiveCycle = false;
	// The exception is caught rather than rethrown, so on such a document removal becomes a logged
	// warning instead of an error.
	try {
	    checkForDynamicXFA();
	} catch (PDFMException e) {
	    handledByDxfaLiveCycle = true;
	}
	try {
	    if (handledByDxfaLiveCycle) {
		LOGGER.log(PDFMMsgSet.PDFM_W06006_IGNORED_REMOVE_BACKGROUND_FROM_DYNAMICXFA, getPdfDocHandle().getDisplayName());
	    } else {
		checkModifyPermission("Remove Background");
		doc = getPdfDocHandle().acquirePDF();
		Iterator currentPageItr = ps.getPageIDIterator(doc);
		// A null iterator is handled like an empty page set: no page is touched.
		while (currentPageItr != null && currentPageItr.hasNext()) {
		    final PageID pageId = (PageID) currentPageItr.next();
		    final PDFPage pdfPage = pageId.getPDFPage();
		    PageContentXObject.removeAppliedContent(pdfPage, XObjectContentType.Background);
		}
            }
        } catch (PDFException e) {
	    throw new FormXObjectServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06006_REMOVE_WATERMARKBACKGROUND_ERROR, getPdfDocHandle().getDisplayName()), e);
        } finally {
            // Release only when acquirePDF ran, so a failed permission check does not release a
            // PDF that was never acquired.
            if (doc != null)
                getPdfDocHandle().releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }                 
    }
    
    
    @Override
    public ArrayList measure( 
			     PageSet ps, 
			     HFWBContentMap contentMap, 
			     String defaultStyle,
                     Map pageMarginsMap,
                     Map pageLabelsMap) throws IOException, PDFMException {
        // Background content reports no measurements, so callers get null rather than a list.
        return null;
    }
}
