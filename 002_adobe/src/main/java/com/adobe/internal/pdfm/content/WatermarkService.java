/*
 * Adds watermark content to, and removes it from, pages of the document behind a PDFMDocHandle, on
 * top of FormXObjectService. The constructor marks the shared current content as Watermark type
 * and on top. apply checks for dynamic XFA and modify permission, loads the "Watermark" properties
 * from the content map, and optionally calls remove before addToPDFDocument. remove logs a warning
 * and does nothing for dynamic XFA documents; otherwise it strips Watermark content page by page.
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

public class WatermarkService extends FormXObjectService
{  
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(WatermarkService.class);
    
    private static final String    CLASS_NAME = "WatermarkService";
    
    public WatermarkService(PDFMDocHandle docHandle, ProcessorSettings processorSettings)
    {
        // Passes the "Watermark" label and the create-error message id to the superclass along
        // with the settings.
        super(docHandle, "Watermark", PDFMMsgSet.PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR,
        		processorSettings);
        // The same Watermark type is what remove strips, so content added here is what a later
        // replace or remove finds.
        getCurrentFXOContent().setBaseFXOContentType(XObjectContentType.Watermark);
        getCurrentFXOContent().setOnTop(true);
    }


    @Override
    public void apply(PageSet pageSet, HFWBContentMap contentMap, String defaultStyle,
            Map pageMarginsMap, Map pageLabelsMap, GraphicXOCache graphicCache) throws IOException, PDFMException 
    {
        final String methodName = "apply";
        // Exit is logged in the finally block, so it is recorded on the early return and on
        // exceptions too.
        LOGGER.entering(CLASS_NAME, methodName);
        
        // Both checks run before anything is changed; either one throws PDFMException and stops
        // apply.
        try
        {
         // throws PDFMException if doc is dynamic XFA, which is not supported
            checkForDynamicXFA();
            // throws PDFMException if Modify permission is not present
            checkModifyPermission("Apply Watermark");
            // Load watermark properties that will be used by the Service
        
                FormXObjectProperties watermarkProps = 
                    contentMap.getWBProperties("Watermark");
                // A null result means no watermark was requested, so the document is left
                // untouched.
                if( watermarkProps == null )
                {
                    // Watermark was not specified, so there is nothing to do
                    return;
                }
                else
                {
                    // The properties are stored on the shared current content object that
                    // addToPDFDocument receives below.
                    getCurrentFXOContent().setProperties(watermarkProps);
                } 
           
            // see if watermark exists and is to be replaced
            if ( contentMap.isReplacingContent("Watermark"))
            {
                // Removing first keeps a rerun from stacking a second watermark; remove repeats
                // the permission check.
                remove( pageSet );
            }
            addToPDFDocument(getCurrentFXOContent(), pageSet, contentMap, defaultStyle, pageMarginsMap, pageLabelsMap, graphicCache);
        }        
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }   
        
    @Override
    public void remove(PageSet pageSet) throws IOException, PDFMException
    {
        final String methodName = "remove";
        LOGGER.entering(CLASS_NAME, methodName);
        
        PDFDocument pdfDoc = null;
        // Dynamic XFA is detected by catching the PDFMException from checkForDynamicXFA rather
        // than letting it propagate.
        boolean isXFA = false;

        try
        {
            // check for dynamic XFA
            checkForDynamicXFA();
        }
        catch(PDFMException e)
        {
        	// it is dynamic XFA
        	isXFA = true;
        }

        try
        {
        	// For dynamic XFA, only a warning is logged and the method returns normally without
        	// touching pages.
        	if(isXFA)
        	{
        		LOGGER.log(PDFMMsgSet.PDFM_W06005_IGNORED_REMOVE_WATERMARK_FROM_DYNAMICXFA, getPdfDocHandle().getDisplayName());
        	}else
        	{
	            // check for modify permissions
	            checkModifyPermission("Remove Watermark");
	            // remove the watermark content from every page in the set
	            pdfDoc = getPdfDocHandle().acquirePDF();
	            
            	
	            Iterator currentPageItr = pageSet.getPageIDIterator(pdfDoc);
	            // The null check lets an empty or absent iterator simply skip the loop.
	            while(currentPageItr != null && currentPageItr.hasNext())
	            {
	                
	                PageID pageId = (PageID)currentPageItr.next();
	                PDFPage pdfPage = pageId.getPDFPage();
	                
	                // Only Watermark-type applied content is removed; other content types on the
	                // page remain.
	                PageContentXObject.removeAppliedContent(pdfPage, XObjectContentType.Watermark);
	            }
        	}
        }
        catch (PDFException e)
        {
        	// The PDFException is kept as the cause, and the message carries the document's
        	// display name.
        	throw new FormXObjectServiceException( 
        			MsgUtil.getMsg(PDFMMsgSet.PDFM_S06006_REMOVE_WATERMARKBACKGROUND_ERROR,  getPdfDocHandle().getDisplayName() ), e);
        }
        finally
        {
            // pdfDoc is still null on the XFA path or if the permission check threw, so the
            // document is released only when it was acquired.
            if ( pdfDoc != null )
            {
                getPdfDocHandle().releasePDF();
            }
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }


	@Override
	public ArrayList measure(PageSet pageSet, HFWBContentMap contentMap,
			String defaultStyle, Map pageMarginsMap, Map pageLabelsMap) throws IOException,
			PDFMException {
		return null;
	}  
}
