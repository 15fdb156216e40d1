package com.adobe.internal.pdfm.content;

import com.adobe.internal.afml.AFMLException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.pagelabeler.PageLabelRange;
import com.adobe.internal.pdfm.pages.PageMargins;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Units;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.services.content.Content;
import com.adobe.internal.pdftoolkit.services.content.ContentWriter;
import com.adobe.internal.pdftoolkit.services.content.InstructionFactory;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMPageTransformations;
import com.adobe.internal.pdftoolkit.services.rcg.RCGAlignment;
import com.adobe.internal.pdftoolkit.services.rcg.RCGOptions;
import com.adobe.internal.pdftoolkit.services.rcg.RCGOverflowMode;
import com.adobe.internal.pdftoolkit.services.rcg.RCGWrapOption;
import com.adobe.internal.pdftoolkit.services.rcg.RichTextContentGenerator;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.internal.pdftoolkit.services.xfatext.FormatXFAResultInfo;
import com.adobe.internal.pdftoolkit.services.xfatext.RegionAndAnnotInfo;
import com.adobe.internal.pdftoolkit.services.xobjhandler.PageContentXObject;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectApplyOptions;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectContentType;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectUseOptions;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

/**
 * Implementation of the HFWBService interface.
 */

public class HFWBServiceImpl implements HFWBService {

	
    /**
     * Offsets for each content area, set while its XObject is generated and read when it is placed
     * on the page; they are reset at the start of every measure or apply run, so one instance
     * should serve one run at a time.
     */
    private double pvt_WatermarkDX = 0.0;
    private double pvt_HeaderLeftDX = 0.0;
    private double pvt_HeaderCenterDX = 0.0;
    private double pvt_HeaderRightDX = 0.0;
    private double pvt_FooterLeftDX = 0.0;
    private double pvt_FooterCenterDX = 0.0;
    private double pvt_FooterRightDX = 0.0;
    private double pvt_BackgroundDX = 0.0;
    
    private double pvt_WatermarkDY = 0.0;
    private double pvt_HeaderLeftDY = 0.0;
    private double pvt_HeaderCenterDY = 0.0;
    private double pvt_HeaderRightDY = 0.0;
    private double pvt_FooterLeftDY = 0.0;
    private double pvt_FooterCenterDY = 0.0;
    private double pvt_FooterRightDY = 0.0;
    private double pvt_BackgroundDY = 0.0;
    
    /**
     * Lowest header edge and highest footer edge seen on the current page run, in page units with
     * +Y up; used for shrink-to-fit and for the white header/footer fills.
     */
    private double pvt_HeaderBottom;
    private double pvt_FooterTop;
    
    
    /**
     * One bit per content area so a single mask can select any mix of them; header and footer
     * masks below are the OR of their three positions.
     */
    private final int PROCESS_WATERMARK_CONTENT = 0x01;
    private final int PROCESS_HEADER_LEFT_CONTENT = 0x02;
    private final int PROCESS_HEADER_CENTER_CONTENT = 0x04;
    private final int PROCESS_HEADER_RIGHT_CONTENT = 0x08;
    /**
     * Header left, center and right bits together equal 0x0E.
     */
    private final int PROCESS_HEADER_CONTENT = (PROCESS_HEADER_LEFT_CONTENT | PROCESS_HEADER_CENTER_CONTENT | PROCESS_HEADER_RIGHT_CONTENT);
    private final int PROCESS_FOOTER_LEFT_CONTENT = 0x10;
    private final int PROCESS_FOOTER_CENTER_CONTENT = 0x20;
    private final int PROCESS_FOOTER_RIGHT_CONTENT = 0x40;
    /**
     * Footer left, center and right bits together equal 0x70.
     */
    private final int PROCESS_FOOTER_CONTENT = (PROCESS_FOOTER_LEFT_CONTENT | PROCESS_FOOTER_CENTER_CONTENT | PROCESS_FOOTER_RIGHT_CONTENT);
    private final int PROCESS_BACKGROUND_CONTENT = 0x80;


/**
 * Shared by every instance; entering/exiting calls bracket each public operation.
 */
private static final AdobeLogger sLogger = PDFMLogger.getAdobeLogger(HFWBServiceImpl.class);
private static final String sClassName = "HFWBServiceImpl";
    
	
	public HFWBServiceImpl() {
	}
	
	
	/**
	 * Applies the specified header and footer content to the corresponding areas of the pages in 
	 * the applicable page set.  Existing headers and footers are removed first when the header
	 * or footer properties request replacing existing content.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the text is to be applied.
	 *            
	 * @param in_contentMap A HFWBContentMap identifying the contents of all sections of
	 *        the header and footer.
         *        
	 * @param in_defaultStyle The string containing the CSS style for the default content placed
   * in the header or footer.  This style is inherited by the style information in the content
   * objects within the header or footer.
         *
         * @param in_pageMarginMap A Map identifying page numbers and the PageMargins.  This is used
         *        to position the header and footer information.
         *        
   * @param in_pageLabelMap A Map identifying page numbers and the PageLabelRange object
   *        corresponding with the page number.  This is used to resolve page labels.
	 * 
	 * @param in_HFWBGraphicCache A HFWBGraphicCache object containing header and
	 *        footer graphics and the cache of header and footer graphics instantiated in the 
	 *        header or footer.
	 * 		  
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.
	 * @exception PDFMException
	 * 			  General error with applying headers and footers.
	 * 
	 */
	
	public void applyHeadersAndFooters(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet,
									   HFWBContentMap in_contentMap,
									   String in_defaultStyle,
									   Map in_pageMarginMap,
									   Map in_pageLabelMap,
									   HFWBGraphicCache in_HFWBGraphicCache)
		throws EncryptionException, IOException, PDFMException
	{
		// Headers and footers are always handled together here; the watermark and background bits
		// are left clear so those areas are untouched.
		int var_processMask = (PROCESS_HEADER_CONTENT | PROCESS_FOOTER_CONTENT);
		// Passing true makes the shared routine write to the pages; the returned metrics are not
		// used by this method.
		internalMeasureOrApplyHFWB(var_processMask, in_docHandle, in_applicablePageSet, in_contentMap, in_defaultStyle, in_pageMarginMap, in_pageLabelMap, true, in_HFWBGraphicCache);
	}	
	
		
	/**
	 * Returns a list of metrics with the sizes of the required areas for the headers and
	 * footers.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the text is to be applied.
	 *            
	 * @param in_contentMap A HFWBContentMap identifying the contents of all sections of
	 *        the header and footer.
         *
         * @param in_defaultStyle The string containing the CSS style for the default content placed
   * in the header or footer.  This style is inherited by the style information in the content
   * objects within the header or footer.
         *
         * @param in_pageMarginMap A Map identifying page numbers and the PageMargins.  This is used
         *        to position the header and footer information.
         *        
   * @param in_pageLabelMap A Map identifying page numbers and the PageLabelRange object
   *        corresponding with the page number.  This is used to resolve page labels.
	 * 
	 * @return ArrayList The metrics for all of the resulting regions of the header or footer.
	 *         These metrics identify where the exact X,Y coordinates and other location
         *         information for the exact areas of the header and footer that are required
         *         in order to contain all of the content in the header and footer.
	 * 		  
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.
	 * @exception PDFMException
	 * 			  General error with applying headers and footers.
	 * 
	 */
	
	public ArrayList measureHeadersAndFooters(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet,
											  HFWBContentMap in_contentMap,
											  String in_defaultStyle,
											  Map in_pageMarginMap,
											  Map in_pageLabelMap)
		throws EncryptionException, IOException, PDFMException
	{
		// Same mask as applyHeadersAndFooters, but nothing is written to the document.
		int var_processMask = (PROCESS_HEADER_CONTENT | PROCESS_FOOTER_CONTENT);
		// False means measure only; with no pages changed, no graphic cache is needed, so null is
		// passed.
		return internalMeasureOrApplyHFWB(var_processMask, in_docHandle, in_applicablePageSet, in_contentMap, in_defaultStyle, in_pageMarginMap, in_pageLabelMap, false, null);
	}
	

	/**
	 * Removes all of the headers and footers from the specified pages of the document.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the content is to be removed.
	 *            
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.	 
	 * 
	 * @exception PDFM_HFWBException
	 * 			  PDFM specific error with removing the header and footer.
	 * 
	 * @exception PDFMException
	 *            Generic error occurred in processing the removal of the header and footer.
	 * 
	 */
	
	
	public void removeHeadersAndFooters(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet)
		throws EncryptionException, IOException, PDFMException, PDFM_HFWBException
	{
		String methodName = "removeHeadersAndFooters";
		sLogger.entering(sClassName , methodName);
		
		// Every acquirePDF is paired with the releasePDF in the finally block, including the early
		// return for dynamic XFA.
		PDFDocument pdf = in_docHandle.acquirePDF();
		try {

			// If the document is a dynamic XFA form, then skip all of the processing of Headers/Footers
			// since they cannot be applied to it.

			if (FormUtils.isXFADoc(pdf) && XFAService.isDynamic(pdf)) {
				sLogger.log(PDFMMsgSet.PDFM_W06007_IGNORED_REMOVE_HEADER_FOOTER_FROM_DYNAMICXFA, in_docHandle.getName());
				return;
			}

			Iterator var_CurrentPageIterator;
			var_CurrentPageIterator = in_applicablePageSet.getPageIDIterator(pdf);			
			// A null iterator is treated as an empty page set, so nothing is removed and no error
			// is raised.
			while ( ((var_CurrentPageIterator != null)) && (var_CurrentPageIterator.hasNext()) )
			{
				PageID var_CurrentPageId = (PageID) var_CurrentPageIterator.next();
				PDFPage var_CurrentPDFPage = var_CurrentPageId.getPDFPage();

				// Header removal comes first and footer removal second; each call removes only
				// content tagged with its own content type.
				PageContentXObject.removeAppliedContent(var_CurrentPDFPage, XObjectContentType.Header);

				PageContentXObject.removeAppliedContent(var_CurrentPDFPage, XObjectContentType.Footer);
			}
		}
		catch (PDFException e) {
			// Toolkit and PDFM failures are both rewrapped as one HFWB error that carries the
			// document name.
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR,
								in_docHandle.getName()), e);
		}
		catch (PDFMException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR, 
									in_docHandle.getName()), e);
		}
		finally {
			in_docHandle.releasePDF();
			sLogger.exiting(sClassName, methodName);
		}
		
	}
	

	/**
	 * Removes all of the headers from the specified pages of the document.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the content is to be removed.
	 *            
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.	 
	 * 
	 * @exception PDFM_HFWBException
	 * 			  PDFM specific error with removing the header.
	 * 
	 * @exception PDFMException
	 *            Generic error occurred in processing the removal of the header.
	 * 
	 */
	
	
	public void removeHeaders(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet)
		throws EncryptionException, IOException, PDFMException, PDFM_HFWBException
	{
		String methodName = "removeHeaders";
		sLogger.entering(sClassName , methodName);
		
		PDFDocument pdf = in_docHandle.acquirePDF();
		try {

			// If the document is a dynamic XFA form, then skip all of the processing of Headers/Footers
			// since they cannot be applied to it.

			if (FormUtils.isXFADoc(pdf) && XFAService.isDynamic(pdf)) {
				sLogger.log(PDFMMsgSet.PDFM_W06003_IGNORED_REMOVE_HEADER_FROM_DYNAMICXFA, in_docHandle.getName());
				return;
			}

			Iterator var_CurrentPageIterator;
			var_CurrentPageIterator = in_applicablePageSet.getPageIDIterator(pdf);			
			while ( ((var_CurrentPageIterator != null)) && (var_CurrentPageIterator.hasNext()) )
			{
				PageID var_CurrentPageId = (PageID) var_CurrentPageIterator.next();
				PDFPage var_CurrentPDFPage = var_CurrentPageId.getPDFPage();

				// Only header-tagged content is removed; footers on the same page stay.
				PageContentXObject.removeAppliedContent(var_CurrentPDFPage, XObjectContentType.Header);
			}
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR,
								in_docHandle.getName()), e);
		}
		catch (PDFMException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR,
								in_docHandle.getName()), e);
		}
		finally {
			in_docHandle.releasePDF();
			sLogger.exiting(sClassName, methodName);
		}
		
	}
	

	/**
	 * Removes all of the footers from the specified pages of the document.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the content is to be removed.
	 *            
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.	 
	 * 
	 * @exception PDFM_HFWBException
	 * 			  PDFM specific error with removing the footer.
	 * 
	 * @exception PDFMException
	 *            Generic error occurred in processing the removal of the footer.
	 * 
	 */
	
	
	public void removeFooters(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet)
		throws EncryptionException, IOException, PDFMException, PDFM_HFWBException
	{
		String methodName = "removeFooters";
		sLogger.entering(sClassName , methodName);
		
		PDFDocument pdf = in_docHandle.acquirePDF();
		try {

			// If the document is a dynamic XFA form, then skip all of the processing of Headers/Footers
			// since they cannot be applied to it.

			if (FormUtils.isXFADoc(pdf) && XFAService.isDynamic(pdf)) {
				sLogger.log(PDFMMsgSet.PDFM_W06004_IGNORED_REMOVE_FOOTER_FROM_DYNAMICXFA, in_docHandle.getName());
				return;
			}

			Iterator var_CurrentPageIterator;
			var_CurrentPageIterator = in_applicablePageSet.getPageIDIterator(pdf);			
			while ( ((var_CurrentPageIterator != null)) && (var_CurrentPageIterator.hasNext()) )
			{
				PageID var_CurrentPageId = (PageID) var_CurrentPageIterator.next();
				PDFPage var_CurrentPDFPage = var_CurrentPageId.getPDFPage();

				// Only footer-tagged content is removed; headers on the same page stay.
				PageContentXObject.removeAppliedContent(var_CurrentPDFPage, XObjectContentType.Footer);
			}
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR,
								in_docHandle.getName()), e);
		}
		catch (PDFMException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06002_REMOVE_HEADERFOOTER_ERROR,
								in_docHandle.getName()), e);
		}
		finally {
			in_docHandle.releasePDF();
			sLogger.exiting(sClassName, methodName);
		}
		
	}
	

	/**
	 * Applies the specified watermark content to the corresponding areas of the pages in the
	 * applicable page set.  Existing watermarks are removed first when the watermark
	 * properties request replacing existing content.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the text is to be applied.
	 *            
	 * @param in_contentMap A HFWBContentMap identifying the contents of all sections of
	 *        the watermark.
         *        
	 * @param in_defaultStyle The string containing the CSS style for the default content placed
   * in the watermark.  This style is inherited by the style information in the content
   * objects within the watermark.
         *
         * @param in_pageMarginMap A Map identifying page numbers and the PageMargins.  This is used
         *        to position the watermark information.
         *        
   * @param in_pageLabelMap A Map identifying page numbers and the PageLabelRange object
   *        corresponding with the page number.  This is used to resolve page labels.
	 * 
	 * @param in_HFWBGraphicCache A HFWBGraphicCache object containing watermark
	 *        graphics and the cache of watermark graphics instantiated in the watermark.
	 * 		  
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.
	 * @exception PDFMException
	 * 			  General error with applying watermarks.
	 * 
	 */
	
	public void applyWatermark(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet,
							   HFWBContentMap in_contentMap,
							   String in_defaultStyle,
							   Map in_pageMarginMap,
							  Map in_pageLabelMap,
							  HFWBGraphicCache in_HFWBGraphicCache)
		throws EncryptionException, IOException, PDFMException
	{
		// Only the watermark bit is set, so header, footer and background areas are skipped.
		int var_processMask = PROCESS_WATERMARK_CONTENT;
		internalMeasureOrApplyHFWB(var_processMask, in_docHandle, in_applicablePageSet, in_contentMap, in_defaultStyle, in_pageMarginMap, in_pageLabelMap, true, in_HFWBGraphicCache);
	}
	
	
	/**
	 * Returns a list of metrics with the size of the required areas for the watermark.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the text is to be applied.
	 *            
	 * @param in_contentMap A HFWBContentMap identifying the contents of all sections of
	 *        the watermark. 
         *
         * @param in_defaultStyle The string containing the CSS style for the default content placed
   * in the watermark.  This style is inherited by the style information in the content
   * objects within the watermark.
         *
         * @param in_pageMarginMap A Map identifying page numbers and the PageMargins.  This is used
         *        to position the watermark information.
         *        
   * @param in_pageLabelMap A Map identifying page numbers and the PageLabelRange object
   *        corresponding with the page number.  This is used to resolve page labels.
	 * 
	 * @return ArrayList The metrics for all of the resulting regions of the watermark.
	 *         These metrics identify where the exact X,Y coordinates and other location
         *         information for the exact areas of the watermark that are required
         *         in order to contain all of the content in the watermark.
	 * 		  
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.
	 * @exception PDFMException
	 * 			  General error with applying watermarks.
	 * 
	 */
	
	public ArrayList measureWatermark(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet,
										HFWBContentMap in_contentMap,
										String in_defaultStyle,
										Map in_pageMarginMap,
										Map in_pageLabelMap)
		throws EncryptionException, IOException, PDFMException
	{
		int var_processMask = PROCESS_WATERMARK_CONTENT;
		return internalMeasureOrApplyHFWB(var_processMask, in_docHandle, in_applicablePageSet, in_contentMap, in_defaultStyle, in_pageMarginMap, in_pageLabelMap, false, null);
	}

	
	
	/**
	 * Removes all of the watermark from the specified pages of the document.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the content is to be removed.
	 *            
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.	 
	 * 
	 * @exception PDFM_HFWBException
	 * 			  PDFM specific error with removing the watermark.
	 * 
	 * @exception PDFMException
	 *            General error occurred in processing the removal of the watermark.
	 * 
	 */
	
	
	public void removeWatermarks(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet)
		throws EncryptionException, IOException, PDFMException, PDFM_HFWBException
	{
		String methodName = "removeWatermarks";
		sLogger.entering(sClassName, methodName);
		
		PDFDocument pdf = in_docHandle.acquirePDF();
		try {

			// If the document is a dynamic XFA form, then skip all of the processing of Watermarks/Backgrounds
			// since they cannot be applied to it.

			if (FormUtils.isXFADoc(pdf) && XFAService.isDynamic(pdf)) {
				sLogger.log(PDFMMsgSet.PDFM_W06005_IGNORED_REMOVE_WATERMARK_FROM_DYNAMICXFA, in_docHandle.getName());
				return;
			}

			Iterator var_CurrentPageIterator;
			var_CurrentPageIterator = in_applicablePageSet.getPageIDIterator(pdf);			
			while ( ((var_CurrentPageIterator != null)) && (var_CurrentPageIterator.hasNext()) )
			{
				PageID var_CurrentPageId = (PageID) var_CurrentPageIterator.next();
				PDFPage var_CurrentPDFPage = var_CurrentPageId.getPDFPage();
				
				// Only watermark-tagged content is removed; backgrounds share the same error
				// message but are removed separately.
				PageContentXObject.removeAppliedContent(var_CurrentPDFPage, XObjectContentType.Watermark);
			}
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06006_REMOVE_WATERMARKBACKGROUND_ERROR,
								in_docHandle.getName()), e);
		}
		catch (PDFMException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06006_REMOVE_WATERMARKBACKGROUND_ERROR,
								in_docHandle.getName()), e);
		}
		finally {
			in_docHandle.releasePDF();
			sLogger.exiting(sClassName, methodName);
		}
		
	}
	
	
	
	/**
	 * Applies the specified background content to the pages in the applicable page set.  Existing
	 * backgrounds are removed first when the background properties request replacing existing content.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the text is to be applied.
	 *            
	 * @param in_contentMap A HFWBContentMap identifying the contents of all sections of
	 *        the background.
         *
         * @param in_defaultStyle The string containing the CSS style for the default content placed
   * in the background.  This style is inherited by the style information in the content
   * objects within the background.
         *
         * @param in_pageMarginMap A Map identifying page numbers and the PageMargins.  This is used
         *        to position the background information.
         *        
   * @param in_pageLabelMap A Map identifying page numbers and the PageLabelRange object
   *        corresponding with the page number.  This is used to resolve page labels.
	 * 
	 * @param in_HFWBGraphicCache A HFWBGraphicCache object containing background
	 *        graphics and the cache of background graphics instantiated in the background.
	 * 		  
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.
	 * @exception PDFMException
	 * 			  General error with applying backgrounds.
	 * 
	 */
	
	public void applyBackground(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet,
				HFWBContentMap in_contentMap,
				String in_defaultStyle,
				Map in_pageMarginMap,
				Map in_pageLabelMap,
				HFWBGraphicCache in_HFWBGraphicCache)
		throws EncryptionException, IOException, PDFMException
	{
		// Only the background bit is set.
		int var_processMask = PROCESS_BACKGROUND_CONTENT;
		internalMeasureOrApplyHFWB(var_processMask, in_docHandle, in_applicablePageSet, in_contentMap, in_defaultStyle, in_pageMarginMap, in_pageLabelMap, true, in_HFWBGraphicCache);
	}	
	
		
	/**
	 * Returns a list of metrics with the size of the required areas for the background.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the text is to be applied.
	 *            
	 * @param in_contentMap A HFWBContentMap identifying the contents of all sections of
	 *        the background. 
         *
         * @param in_defaultStyle The string containing the CSS style for the default content placed
   * in the background.  This style is inherited by the style information in the content
   * objects within the background.
         *
         * @param in_pageMarginMap A Map identifying page numbers and the PageMargins.  This is used
         *        to position the background information.
         *        
   * @param in_pageLabelMap A Map identifying page numbers and the PageLabelRange object
   *        corresponding with the page number.  This is used to resolve page labels.
	 * 
	 * @return ArrayList The metrics for all of the resulting regions of the background.
	 *         These metrics identify where the exact X,Y coordinates and other location
         *         information for the exact areas of the background that are required
         *         in order to contain all of the content in the background.
	 * 		  
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.
	 * @exception PDFMException
	 * 			  General error with applying backgrounds.
	 * 
	 */
	
	public ArrayList measureBackground(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet,
				HFWBContentMap in_contentMap,
				String in_defaultStyle,
				Map in_pageMarginMap,
				Map in_pageLabelMap)
		throws EncryptionException, IOException, PDFMException
	{
		int var_processMask = PROCESS_BACKGROUND_CONTENT;
		return internalMeasureOrApplyHFWB(var_processMask, in_docHandle, in_applicablePageSet, in_contentMap, in_defaultStyle, in_pageMarginMap, in_pageLabelMap, false, null);
	}

	
	
	/**
	 * Removes all of the background from the specified pages of the document.
	 * 
	 * @param in_docHandle The PDFMDocHandle identifying the input document stream.
	 *        
	 * @param in_applicablePageSet The PageSet object which describes the set of pages
	 *        corresponding to the in_docHandle where the content is to be removed.
	 *            
	 * @exception EncryptionException
	 *            The input document stream requires a password
	 * @exception IOException
	 *            General I/O error manipulating the document stream.	 
	 * 
	 * @exception PDFM_HFWBException
	 * 			  PDFM specific error with removing the background.
	 * 
	 * @exception PDFMException
	 *            General error occurred in processing the removal of the background.
	 * 
	 */
	
	
	public void removeBackgrounds(PDFMDocHandle in_docHandle, PageSet in_applicablePageSet)
		throws EncryptionException, IOException, PDFMException, PDFM_HFWBException
	{
		String methodName = "removeBackgrounds";
		sLogger.entering(sClassName, methodName);
		
		PDFDocument pdf = in_docHandle.acquirePDF();
		try {

			// If the document is a dynamic XFA form, then skip all of the processing of Watermarks/Backgrounds
			// since they cannot be applied to it.

			if (FormUtils.isXFADoc(pdf) && XFAService.isDynamic(pdf)) {
				sLogger.log(PDFMMsgSet.PDFM_W06006_IGNORED_REMOVE_BACKGROUND_FROM_DYNAMICXFA, in_docHandle.getName());
				return;
			}

			Iterator var_CurrentPageIterator;
			var_CurrentPageIterator = in_applicablePageSet.getPageIDIterator(pdf);
			while ( ((var_CurrentPageIterator != null)) && (var_CurrentPageIterator.hasNext()) )
			{
				PageID var_CurrentPageId = (PageID) var_CurrentPageIterator.next();
				PDFPage var_CurrentPDFPage = var_CurrentPageId.getPDFPage();
				
				// Only background-tagged content is removed.
				PageContentXObject.removeAppliedContent(var_CurrentPDFPage, XObjectContentType.Background);
			}
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06006_REMOVE_WATERMARKBACKGROUND_ERROR,
								in_docHandle.getName()), e);
		}
		catch (PDFMException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06006_REMOVE_WATERMARKBACKGROUND_ERROR, 
								in_docHandle.getName()), e);
		}
		finally {
			in_docHandle.releasePDF();
			sLogger.exiting(sClassName, methodName);
		}
		
	}
	
	
	//---------------------------------------------------------------------------------------------
	// Private Methods
	//---------------------------------------------------------------------------------------------
	
	// Private Method
	//---------------------------------------------------------------------------------------------
	
	private String internalGeneratePageLabelString(int in_CurrentPageNumber, Map in_pageLabelMap)
		throws PDFMException
	{
		// Builds and returns the formatted page label string based on the current page number.
		
		StringBuffer var_CurrentPageLabel = new StringBuffer();
		
		// Without a label map every page uses its plain page number as its label.
		if (in_pageLabelMap == null) {
			var_CurrentPageLabel = new StringBuffer(internalGeneratePageNumberString(in_CurrentPageNumber));
		}
		
		else {
			
			// Label map keys are boxed Integer page numbers; a page missing from the map falls
			// back to its plain page number.
			Integer key = new Integer(in_CurrentPageNumber);
			PageLabelRange var_PageLabelInfo = (PageLabelRange)in_pageLabelMap.get(key);

			if( var_PageLabelInfo != null )
			{
				PDFPageLabelStyle var_PageLabelStyle = var_PageLabelInfo.labelInfo().getStyle();
				int var_PageLabelNumber = var_PageLabelInfo.labelInfo().getPageLabelNumber();
				String var_PageLabelPrefix = var_PageLabelInfo.labelInfo().getPrefix();
				// The range start is used to offset the label number for pages further into the
				// same range.
				int var_PageRangeStart = var_PageLabelInfo.getPageRange().getStartPage();
				
				// A missing prefix is treated as empty so it can be appended without a null check.
				if(null==var_PageLabelPrefix)
				{
					var_PageLabelPrefix = "";
				}
				
				// Starting from the start page of the page range, add the label number offset
				//  and the difference in page numbers to get the current number of this page.
				var_PageLabelNumber += (in_CurrentPageNumber - var_PageRangeStart);
				
				if(var_PageLabelStyle != null)
				{
				    if(var_PageLabelStyle.equals(PDFPageLabelStyle.Decimal))
				    {
					    var_CurrentPageLabel.append(var_PageLabelPrefix);
					    var_CurrentPageLabel.append(var_PageLabelNumber);
				    }
				    else if(var_PageLabelStyle.equals(PDFPageLabelStyle.UppercaseRoman))
				    {
				    	var_CurrentPageLabel.append(var_PageLabelPrefix);
				    	// The Roman routine produces lowercase text, so it is uppercased here;
				    	// values above 4999 throw an error.
				    	var_CurrentPageLabel.append(internalToLCRomanNumeral(var_PageLabelNumber).toUpperCase());
				    }
				    else if(var_PageLabelStyle.equals(PDFPageLabelStyle.LowercaseRoman))
				    {
				    	var_CurrentPageLabel.append(var_PageLabelPrefix);
				    	var_CurrentPageLabel.append(internalToLCRomanNumeral(var_PageLabelNumber));
				    }
				    else if(var_PageLabelStyle.equals(PDFPageLabelStyle.UppercaseLetter))
				    {
				    	var_CurrentPageLabel.append(var_PageLabelPrefix);
				    	// The letter routine produces lowercase text; 27 becomes "aa", uppercased
				    	// to "AA".
				    	var_CurrentPageLabel.append(internalToLCAlphaNumeralPDF(var_PageLabelNumber).toUpperCase());
				    }
				    else if(var_PageLabelStyle.equals(PDFPageLabelStyle.LowercaseLetter))
				    {
				    	var_CurrentPageLabel.append(var_PageLabelPrefix);
				    	var_CurrentPageLabel.append(internalToLCAlphaNumeralPDF(var_PageLabelNumber));
				    }
				    else 
				    {
				    	// Any style other than the five handled here is rejected rather than
				    	// rendered.
				    	throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06010_INVALID_PAGELABEL_SYTLE));
				    }
				}
				else
				{
					// A range with no style yields only the prefix, with no number.
					var_CurrentPageLabel.append(var_PageLabelPrefix);
				}
			}
			else {
				var_CurrentPageLabel = new StringBuffer(internalGeneratePageNumberString(in_CurrentPageNumber));
			}	
		}

		// Encode ampersand, less than, greater than, apostrophe and quote so that the
		// label can be inserted into the styled text content.
		
		for (int i = 0; i < var_CurrentPageLabel.length(); i++) {
			
			// Each character is replaced by a 6-character entity; adding 5 plus the loop's own
			// increment moves past the entity, so "&" in "&#x26;" is not encoded again. Example:
			// "A&B" becomes "A&#x26;B".
			if (var_CurrentPageLabel.charAt(i) == '&') {
				var_CurrentPageLabel.replace(i, i + 1, "&#x26;");
				i += 5;
			}
			
			// The checks run one after another on the same index, so after a replacement the next
			// check sees the character that follows the inserted entity.
			if (var_CurrentPageLabel.charAt(i) == '<') {
				var_CurrentPageLabel.replace(i, i + 1, "&#x3c;");
				i += 5;
			}
			
			if (var_CurrentPageLabel.charAt(i) == '>') {
				var_CurrentPageLabel.replace(i, i + 1, "&#x3e;");
				i += 5;
			}
			
			if (var_CurrentPageLabel.charAt(i) == '\'') {
				var_CurrentPageLabel.replace(i, i + 1, "&#x27;");
				i += 5;
			}

			if (var_CurrentPageLabel.charAt(i) == '\"') {
				var_CurrentPageLabel.replace(i, i + 1, "&#x22;");
				i += 5;
			}
			}
			
		return var_CurrentPageLabel.toString();
	}
		
	
	// Private Method
	//---------------------------------------------------------------------------------------------
	
	private String internalGeneratePageNumberString(int in_CurrentPageNumber)
	{
		// Builds and returns the formatted page number string based on the current page number.
		
		String var_CurrentPageNumber = "";		
		// No padding or locale formatting is applied; page 7 becomes "7".
		var_CurrentPageNumber = Integer.toString(in_CurrentPageNumber);
		
		return var_CurrentPageNumber;
	}
		
	
	// Private Method
	//---------------------------------------------------------------------------------------------
	
	private boolean internalHasPageNumberOrLabel(int in_processMask, int in_processKey, HFWBContentMap in_contentMap)
	{
		// This method is called with a process key and an in_processMask and determines if the styled text
		// for that content includes a page number or page label key.
		
		if ((in_processMask & in_processKey) != 0) {
			
			String var_contentKey = null;
	
			if (in_processKey == PROCESS_WATERMARK_CONTENT) {
				var_contentKey = "Watermark";
			}
			
			else if (in_processKey == PROCESS_BACKGROUND_CONTENT) {
				var_contentKey = "Background";
			}
			
			else if (in_processKey == PROCESS_HEADER_LEFT_CONTENT) {
				var_contentKey = "Header (Left)";
			}
			
			else if (in_processKey == PROCESS_HEADER_CENTER_CONTENT) {
				var_contentKey = "Header (Center)";
			}
			
			else if (in_processKey == PROCESS_HEADER_RIGHT_CONTENT) {
				var_contentKey = "Header (Right)";
			}
			
			else if (in_processKey == PROCESS_FOOTER_LEFT_CONTENT) {
				var_contentKey = "Footer (Left)";
			}
			
			else if (in_processKey == PROCESS_FOOTER_CENTER_CONTENT) {
				var_contentKey = "Footer (Center)";
			}
			
			else if (in_processKey == PROCESS_FOOTER_RIGHT_CONTENT) {
				var_contentKey = "Footer (Right)";
			}
			
			String var_SimpleTextString = null;
			
			// Only styled text can hold page keys; graphic content always reports false.
			if (var_contentKey != null && in_contentMap.isStyledTextObject(var_contentKey)) {
				var_SimpleTextString = in_contentMap.getStyledTextString(var_contentKey);
			}
			
			// This is a substring test, so any mention of the key text counts, even outside
			// markup; a false positive only causes the content to be regenerated on every page.
			if (var_SimpleTextString != null && 
									(var_SimpleTextString.indexOf("_PageNumber") != -1 ||
							         var_SimpleTextString.indexOf("_LastPageNumber") != -1 ||
									 var_SimpleTextString.indexOf("_PageLabel") != -1 ||
									 var_SimpleTextString.indexOf("_LastPageLabel") != -1) ) {
				return true;
			}
		}
		
		return false;
		
	}

	
		
	// Private Method
	//---------------------------------------------------------------------------------------------
	
	private PDFXObjectForm internalHFGenerateXObject(PDFMDocHandle in_docHandle,
												     boolean in_ApplyHFWBToPages, 
											         String in_contentKey, 
										             HFWBContentMap in_contentMap, 
													 boolean in_contentHasPageNumber, 
										             int in_CurrentPageNumber, 
													 int in_LastPageNumber,
												 	 Map in_pageLabelMap,
										             double in_PageWidth, 
										             double in_PageHeight, 
										             double in_PageMarginLeft, 
										             double in_PageMarginTop, 
										             double in_PageMarginRight, 
										             double in_PageMarginBottom,
			 											String in_defaultStyle,
			 											PDFDocument in_PDFDocument,
			 											PDFFontSet in_FontSet,
			 											XObjectUseOptions in_XObjectUseOptions,
			 											ArrayList in_ResultMeasureInfo,
			 											PDFDocument inout_PDFDocument,
			 											HFWBGraphicCache in_HFWBGraphicCache)
		throws IOException, PDFMException
	{
		PDFXObjectForm var_ResultXObject = null;
		double var_DX = 0.0;
		double var_DY = 0.0;
		PDFPage var_PDFPage = null;
		
		
		try {
			
			if (in_contentMap.isStyledTextObject(in_contentKey) == true) {
				
				// The layout box is the full page; margins are applied below as padding, not by
				// shrinking the box.
				RCGOptions var_RCGOptions = new RCGOptions(in_PageWidth, in_PageHeight);
				var_RCGOptions.setWrap(RCGWrapOption.NoWrap);
				var_RCGOptions.setOverflow(RCGOverflowMode.Auto);
				
				if (in_contentKey.equalsIgnoreCase("Header (Left)") || 
					in_contentKey.equalsIgnoreCase("Header (Center)") ||
					in_contentKey.equalsIgnoreCase("Header (Right)"))
				{
					// Headers hang from the top padding edge and footers sit on the bottom padding
					// edge.
					var_RCGOptions.setVerticalAlignment(RCGAlignment.Top);
				}
				
				if (in_contentKey.equalsIgnoreCase("Footer (Left)") || 
					in_contentKey.equalsIgnoreCase("Footer (Center)") ||
					in_contentKey.equalsIgnoreCase("Footer (Right)"))
				{
					var_RCGOptions.setVerticalAlignment(RCGAlignment.Bottom);
				}
				
				var_RCGOptions.setPaddingLeft(in_PageMarginLeft);
				var_RCGOptions.setPaddingTop(in_PageMarginTop);
				var_RCGOptions.setPaddingRight(in_PageMarginRight);
				var_RCGOptions.setPaddingBottom(in_PageMarginBottom);
				
				if (in_contentKey.equalsIgnoreCase("Header (Left)") || 
					in_contentKey.equalsIgnoreCase("Footer (Left)")) {
					// The alignment comes first so that a text-align in the caller's default
					// style, placed later, takes precedence.
					var_RCGOptions.setDefaultStyle("text-align:left;" + in_defaultStyle);
				}
				
				if (in_contentKey.equalsIgnoreCase("Header (Center)") || 
					in_contentKey.equalsIgnoreCase("Footer (Center)")) {
					var_RCGOptions.setDefaultStyle("text-align:center;" + in_defaultStyle);
				}
				
				if (in_contentKey.equalsIgnoreCase("Header (Right)") || 
					in_contentKey.equalsIgnoreCase("Footer (Right)")) {
					var_RCGOptions.setDefaultStyle("text-align:right;" + in_defaultStyle);
				}
				
				InputStream var_contentStream = in_contentMap.getStyledTextInputStream(in_contentKey);
				String var_StringContent = "";
				
				// When the content contains page keys, the stream from the content map is replaced
				// by one built from a resolved copy; the stored text is never modified.
				if (in_contentHasPageNumber) {
					
					// Replace the page number and page label keys with the values for the current page.

					StringBuffer var_StringBuffer = new StringBuffer(in_contentMap.getStyledTextString(in_contentKey));
					internalResolvePageNumbers(var_StringBuffer,
						in_CurrentPageNumber,
						in_LastPageNumber,
						in_pageLabelMap);
					var_StringContent = var_StringBuffer.toString();
					// The resolved text is re-encoded as UTF-8 before it is laid out.
					var_contentStream = new ByteArrayInputStream(var_StringContent.getBytes("UTF-8"));
				}
				
				FormatXFAResultInfo var_preformatResult = RichTextContentGenerator.preformatRCGContent(in_PDFDocument, var_contentStream, in_FontSet, var_RCGOptions, in_XObjectUseOptions);
				
				ArrayList var_ResultMetrics = var_preformatResult.getRegionSizes();
				for (int i = 0; i < var_ResultMetrics.size(); i++) {
					RegionAndAnnotInfo var_Info = (RegionAndAnnotInfo)var_ResultMetrics.get(i);
					// Metrics are re-labelled with the content key so callers can tell which area
					// each region belongs to; the other fields are reset to neutral defaults.
					RegionAndAnnotInfo var_NewInfo = new RegionAndAnnotInfo(var_Info.getPageOrPanelIndex(), 
																		in_contentKey, 
																		var_Info.getLinkDestination(), 
																		var_Info.getLeft(), 
																		var_Info.getTop(), 
																		var_Info.getRight(), 
																		var_Info.getBottom(),
																		0.0, 0.0, 0.0, 0.0, var_Info.getPlusYIsUp(), 1.0, 1.0, 0.0, "" );
					in_ResultMeasureInfo.add(var_NewInfo);
					
					double var_hfPadding = 0.0;
					HFProperties var_hfProperties = in_contentMap.getHFProperties(in_contentKey);
					if (var_hfProperties != null) {
						var_hfPadding = var_hfProperties.getPadding();
					}
					
					// Padding pushes the header boundary further down. Example: a region bottom of
					// 740 with padding 6 gives a header bottom of 734 if that is lower than any
					// value seen so far.
					if ((in_contentKey.equalsIgnoreCase("Header (Left)") || 
						 in_contentKey.equalsIgnoreCase("Header (Center)") ||
						 in_contentKey.equalsIgnoreCase("Header (Right)")) &&
						(var_Info.getBottom() - var_hfPadding) < pvt_HeaderBottom) {
						pvt_HeaderBottom = var_Info.getBottom() - var_hfPadding;
					}				

					// Padding pushes the footer boundary further up; the highest footer top on the
					// page wins.
					if ((in_contentKey.equalsIgnoreCase("Footer (Left)") || 
						 in_contentKey.equalsIgnoreCase("Footer (Center)") ||
						 in_contentKey.equalsIgnoreCase("Footer (Right)")) &&
						(var_Info.getTop() + var_hfPadding) > pvt_FooterTop) {
						pvt_FooterTop = var_Info.getTop() + var_hfPadding;
					}				
					
				}

				if (in_ApplyHFWBToPages) {
					var_ResultXObject = RichTextContentGenerator.generateXObject(in_PDFDocument, var_preformatResult, var_RCGOptions, in_XObjectUseOptions);
				
					// Graphics embedded in styled text are drawn into the generated XObject using
					// cached XObjects, placed at the region's left/bottom with its scale and
					// rotation.
					if(in_HFWBGraphicCache != null)
					{
						ArrayList var_GraphicList = var_preformatResult.getGraphicsList();
						Iterator var_GraphicListIterator = var_GraphicList.iterator();
						while(var_GraphicListIterator.hasNext())
						{
							RegionAndAnnotInfo var_GraphicInfo = (RegionAndAnnotInfo)var_GraphicListIterator.next();
							String var_GraphicKeyString = var_GraphicInfo.getGraphicKeyString();
						
							// A graphic key with no cache entry would fail at getResultXObject
							// below.
							HFWBGraphicCacheEntry var_Entry = in_HFWBGraphicCache.get(var_GraphicKeyString);
						
							XObjectApplyOptions var_ApplyOptions = new XObjectApplyOptions();
						
							var_ApplyOptions.setOpacity(1.0);
							var_ApplyOptions.setPosition(var_GraphicInfo.getLeft(), var_GraphicInfo.getBottom());
							try {
								var_ApplyOptions.setHScale(var_GraphicInfo.getScaleX());
								var_ApplyOptions.setVScale(var_GraphicInfo.getScaleY());
							} 
							catch (PDFInvalidParameterException e) {
								throw new PDFMException("Error during text formatting, " + e.getMessage() + ".", e);
							}
							var_ApplyOptions.setRotation(var_GraphicInfo.getRotation());
				
							var_ApplyOptions.applyXObjectForm(var_ResultXObject, var_Entry.getResultXObject(), var_Entry.getXObjectUseOptions());
						}
					}
				}
			}
							
			else if (in_contentMap.isPDFMDocHandleObject(in_contentKey) == true) {

				// A graphic taken from a dynamic XFA form cannot be used for a header or footer.

				if (FormUtils.isXFADoc(inout_PDFDocument) && XFAService.isDynamic(inout_PDFDocument)) {
					throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06013_HFWB_DYNAMICXFA_FAILURE_ON_GRAPHIC,
							in_docHandle.getName()));
				}

				// Only the first page of the graphic document is used; its crop box gives the
				// graphic's size.
				var_PDFPage = inout_PDFDocument.requirePages().getPage(0);

				PDFRectangle var_Cropbox = var_PDFPage.getCropBox();
				double var_bottom = var_Cropbox.bottom();
				double var_top = var_Cropbox.top();
				double var_left = var_Cropbox.left();
				double var_right = var_Cropbox.right();
				double var_height = var_top - var_bottom;
				double var_width = var_right - var_left;
				
				if (in_contentKey.equalsIgnoreCase("Header (Left)") || 
					in_contentKey.equalsIgnoreCase("Footer (Left)")) {
					var_DX += in_PageMarginLeft;
				}
				else if (in_contentKey.equalsIgnoreCase("Header (Center)") || 
						 in_contentKey.equalsIgnoreCase("Footer (Center)")) {
					
					// Center the content in the area between the left and right margins, which
					// also handles asymmetrical margins.
					
					var_DX += in_PageMarginLeft + ((in_PageWidth - (in_PageMarginLeft + in_PageMarginRight + var_width)) / 2.0);
				}
				else if (in_contentKey.equalsIgnoreCase("Header (Right)") || 
						 in_contentKey.equalsIgnoreCase("Footer (Right)")) {
					// Right-aligned so the graphic's right edge sits on the right margin: 612 -
					// (36 + 100) = 476.
					var_DX += in_PageWidth - (in_PageMarginRight + var_width);
				}
				
				if (in_contentKey.equalsIgnoreCase("Header (Left)") || 
					in_contentKey.equalsIgnoreCase("Header (Center)") || 
					in_contentKey.equalsIgnoreCase("Header (Right)")) {
					// Top-aligned so the graphic's top edge sits on the top margin: 792 - (36 +
					// 20) = 736.
					var_DY += in_PageHeight - (in_PageMarginTop + var_height);
				}
				else if (in_contentKey.equalsIgnoreCase("Footer (Left)") || 
						 in_contentKey.equalsIgnoreCase("Footer (Center)") || 
						 in_contentKey.equalsIgnoreCase("Footer (Right)")) {
					var_DY += in_PageMarginBottom;
				}
				
				// Offsets are stored per position because placement happens later in the page
				// loop, after all areas are generated.
				if (in_contentKey.equalsIgnoreCase("Header (Left)")) {
					pvt_HeaderLeftDX = var_DX;
					pvt_HeaderLeftDY = var_DY;
				}
				else if (in_contentKey.equalsIgnoreCase("Header (Center)")) {
					pvt_HeaderCenterDX = var_DX;
					pvt_HeaderCenterDY = var_DY;
				}
				else if (in_contentKey.equalsIgnoreCase("Header (Right)")) {
					pvt_HeaderRightDX = var_DX;
					pvt_HeaderRightDY = var_DY;
				}
				else if (in_contentKey.equalsIgnoreCase("Footer (Left)")) {
					pvt_FooterLeftDX = var_DX;
					pvt_FooterLeftDY = var_DY;
				}
				else if (in_contentKey.equalsIgnoreCase("Footer (Center)")) {
					pvt_FooterCenterDX = var_DX;
					pvt_FooterCenterDY = var_DY;
				}
				else if (in_contentKey.equalsIgnoreCase("Footer (Right)")) {
					pvt_FooterRightDX = var_DX;
					pvt_FooterRightDY = var_DY;
				}
				
				// The region is given as left, top, right, bottom in +Y-up page space: (DX,
				// DY+height, DX+width, DY).
				RegionAndAnnotInfo var_NewInfo = new RegionAndAnnotInfo(0, 
																	in_contentKey,
																	"",
																	var_DX,
																	(var_DY + var_height),
																	(var_DX + var_width),
																	var_DY,
																	0.0, 0.0, 0.0, 0.0,
																	true,	// coordinates are already in PDF space
																	1.0, 1.0, 0.0, ""); 
				in_ResultMeasureInfo.add(var_NewInfo);
				
				double var_hfPadding = 0.0;
				HFProperties var_hfProperties = in_contentMap.getHFProperties(in_contentKey);
				if (var_hfProperties != null) {
					var_hfPadding = var_hfProperties.getPadding();
				}
				
				if ((in_contentKey.equalsIgnoreCase("Header (Left)") || 
					 in_contentKey.equalsIgnoreCase("Header (Center)") ||
					 in_contentKey.equalsIgnoreCase("Header (Right)")) &&
					(var_DY - var_hfPadding) < pvt_HeaderBottom) {
					// The same boundary rule as for styled text, using the graphic's bottom edge.
					pvt_HeaderBottom = var_DY - var_hfPadding;
				}				

				if ((in_contentKey.equalsIgnoreCase("Footer (Left)") || 
					 in_contentKey.equalsIgnoreCase("Footer (Center)") ||
					 in_contentKey.equalsIgnoreCase("Footer (Right)")) &&
						(var_DY + var_height + var_hfPadding) > pvt_FooterTop) {
					pvt_FooterTop = var_DY + var_height + var_hfPadding;
				}				

				// When only measuring, no XObject is built and null is returned, which the caller
				// treats as nothing to place.
				if (in_ApplyHFWBToPages) {
					var_ResultXObject = PageContentXObject.generateContentXObject(in_PDFDocument, var_PDFPage, in_XObjectUseOptions);
				}
			}
			
    		return var_ResultXObject;
			
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06007_CREATE_HEADERFOOTER_ERROR, in_docHandle.getName()), e);
		}
		catch (AFMLException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06007_CREATE_HEADERFOOTER_ERROR, in_docHandle.getName()), e);
		}
		
	}
	
		
	// Private Method
	//---------------------------------------------------------------------------------------------

	private void internalHFPlaceXObject(
									PDFMDocHandle in_docHandle,
									HFWBContentMap in_contentMap,
									String in_contentKey,
									double in_DX,
									double in_DY,
									PDFPage in_CurrentPDFPage,
									PDFXObjectForm in_XObject,
									XObjectUseOptions in_XObjectUseOptions) throws PDFM_HFWBException 
	{
		// An area with content but no properties is silently not placed.
		if (in_contentMap.getHFProperties(in_contentKey) == null) {
			return;
		}

		try {
			
			HFProperties var_hfProperties = in_contentMap.getHFProperties(in_contentKey);
			
			XObjectApplyOptions var_XObjectApplyOptions = new XObjectApplyOptions();
			var_XObjectApplyOptions.setPosition(in_DX, in_DY);
			var_XObjectApplyOptions.setRotation(0.0);
			var_XObjectApplyOptions.setVScale(1.0);
			var_XObjectApplyOptions.setHScale(1.0);
			var_XObjectApplyOptions.setOpacity(var_hfProperties.getOpacityFactor());
			
			// An opacity below 1 on a page without a Transparency group only logs a warning; the
			// content is still applied.
			if (var_hfProperties.getOpacityFactor() < 1.0 &&
					(in_CurrentPDFPage.getGroup() == null ||
							in_CurrentPDFPage.getGroup().getSubType() == null ||
							in_CurrentPDFPage.getGroup().getSubType().equals(ASName.k_Transparency) == false)) {
				sLogger.log(Level.WARNING, MsgUtil.getMsg(PDFMMsgSet.PDFM_W06008_POSSIBLE_VISUAL_DISTORTION, in_contentKey));
			}
			
			var_XObjectApplyOptions.applyXObjectForm(in_CurrentPDFPage, in_XObject, in_XObjectUseOptions);
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06007_CREATE_HEADERFOOTER_ERROR, in_docHandle.getName()), e);
		}

	}
		
	
	
	// Private Method
	//---------------------------------------------------------------------------------------------
	
	private ArrayList internalMeasureOrApplyHFWB(int in_processMask,
												 PDFMDocHandle in_docHandle,
												 PageSet in_applicablePageSet,
												 HFWBContentMap in_contentMap,
												 String in_defaultStyle,
												 Map in_pageMarginMap,
												 Map in_pageLabelMap,
												 boolean in_ApplyHFWBToPages,
												 HFWBGraphicCache in_HFWBGraphicCache)
		throws EncryptionException, IOException, PDFMException
	{
		// Initialize variables used throughout the method
		String methodName = "internalMeasureOrApplyHFWB";
		sLogger.entering(sClassName , methodName);
		
		ArrayList var_MeasureResultInfo = new ArrayList();
		
		// Get the PDFDocument for processing
		
		PDFDocument var_PDFDocument = in_docHandle.acquirePDF();
		// Graphic source documents are acquired lazily in the page loop; these handles let the
		// finally block release whatever is still held.
		PDFMDocHandle var_WatermarkGraphicDocHandle = null;
		PDFMDocHandle var_HeaderLeftGraphicDocHandle = null;
		PDFMDocHandle var_HeaderCenterGraphicDocHandle = null;
		PDFMDocHandle var_HeaderRightGraphicDocHandle = null;
		PDFMDocHandle var_FooterLeftGraphicDocHandle = null;
		PDFMDocHandle var_FooterCenterGraphicDocHandle = null;
		PDFMDocHandle var_FooterRightGraphicDocHandle = null;
		PDFMDocHandle var_BackgroundGraphicDocHandle = null;
	
		try {
			// Headers, footers, watermarks and backgrounds cannot be applied to a dynamic XFA form.

			if (FormUtils.isXFADoc(var_PDFDocument) && XFAService.isDynamic(var_PDFDocument)) {
				throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06001_HFWB_DYNAMICXFA_FAILURE,
						in_docHandle.getName()));
			}

			int var_LastPageNumber = 0;
			// The last page number is the document's page count, whatever the applicable page set
			// is.
			var_LastPageNumber = (var_PDFDocument.requirePages()).getNumPages();
		
			// Removal runs before any new content is built, and only when that area both has
			// content and asks to replace existing content.
			if (in_ApplyHFWBToPages) {
		
				// Only attempt to delete if the replace attribute is set to true for the given property
				// set and the respective content map object is either of type StyledTextObject or PDFDocHandle.

				if (((in_processMask & PROCESS_WATERMARK_CONTENT) != 0) && 
					(in_contentMap.isStyledTextObject("Watermark") || in_contentMap.isPDFMDocHandleObject("Watermark")) &&
						in_contentMap.getWBProperties("Watermark") != null &&
						in_contentMap.getWBProperties("Watermark").isReplaceExisting())
				{
					// The remove methods acquire and release the document on their own; the
					// document is already acquired here, so the handle must allow nested acquire
					// and release.
					removeWatermarks(in_docHandle, in_applicablePageSet);
				}
				
				if (((in_processMask & PROCESS_HEADER_CONTENT) != 0) && 
					(in_contentMap.isStyledTextObject("Header (Left)") || 
						in_contentMap.isStyledTextObject("Header (Center)") ||
						in_contentMap.isStyledTextObject("Header (Right)") ||
						in_contentMap.isPDFMDocHandleObject("Header (Left)") || 
						in_contentMap.isPDFMDocHandleObject("Header (Center)") ||
						in_contentMap.isPDFMDocHandleObject("Header (Right)")) &&
						(in_contentMap.getHFProperties("Header (Left)") != null &&
							in_contentMap.getHFProperties("Header (Left)").isReplaceExisting() || 
							in_contentMap.getHFProperties("Header (Center)") != null &&
							in_contentMap.getHFProperties("Header (Center)").isReplaceExisting() ||
							in_contentMap.getHFProperties("Header (Right)") != null &&
							in_contentMap.getHFProperties("Header (Right)").isReplaceExisting()))
				{
					removeHeaders(in_docHandle, in_applicablePageSet);
				}
				
				if (((in_processMask & PROCESS_FOOTER_CONTENT) != 0) && 
					(in_contentMap.isStyledTextObject("Footer (Left)") || 
						in_contentMap.isStyledTextObject("Footer (Center)") ||
						in_contentMap.isStyledTextObject("Footer (Right)") ||
						in_contentMap.isPDFMDocHandleObject("Footer (Left)") || 
						in_contentMap.isPDFMDocHandleObject("Footer (Center)") ||
						in_contentMap.isPDFMDocHandleObject("Footer (Right)")) &&
						(in_contentMap.getHFProperties("Footer (Left)") != null &&
								in_contentMap.getHFProperties("Footer (Left)").isReplaceExisting() || 
							in_contentMap.getHFProperties("Footer (Center)") != null &&
								in_contentMap.getHFProperties("Footer (Center)").isReplaceExisting() ||
							in_contentMap.getHFProperties("Footer (Right)") != null &&
								in_contentMap.getHFProperties("Footer (Right)").isReplaceExisting()))
				{
					removeFooters(in_docHandle, in_applicablePageSet);
				}
				
				if (((in_processMask & PROCESS_BACKGROUND_CONTENT) != 0) && 
					(in_contentMap.isStyledTextObject("Background") || 
						in_contentMap.isPDFMDocHandleObject("Background")) &&
						(in_contentMap.getWBProperties("Background") != null &&
								 in_contentMap.getWBProperties("Background").isReplaceExisting()))
				{						
					removeBackgrounds(in_docHandle, in_applicablePageSet);
				}
			}
		
			
			PDFXObjectForm var_WatermarkXObject = null;
			PDFXObjectForm var_HeaderLeftXObject = null;
			PDFXObjectForm var_HeaderCenterXObject = null;
			PDFXObjectForm var_HeaderRightXObject = null;
			PDFXObjectForm var_FooterLeftXObject = null;
			PDFXObjectForm var_FooterCenterXObject = null;
			PDFXObjectForm var_FooterRightXObject = null;
			PDFXObjectForm var_BackgroundXObject = null;

			PDFDocument var_WatermarkGraphicPDFDocument = null;
			PDFDocument var_HeaderLeftGraphicPDFDocument = null;
			PDFDocument var_HeaderCenterGraphicPDFDocument = null;
			PDFDocument var_HeaderRightGraphicPDFDocument = null;
			PDFDocument var_FooterLeftGraphicPDFDocument = null;
			PDFDocument var_FooterCenterGraphicPDFDocument = null;
			PDFDocument var_FooterRightGraphicPDFDocument = null;
			PDFDocument var_BackgroundGraphicPDFDocument = null;

			// Offsets from a previous run are cleared so that an area without content is not
			// placed at a stale position.
			pvt_WatermarkDX = 0.0;
			pvt_HeaderLeftDX = 0.0;
			pvt_HeaderCenterDX = 0.0;
			pvt_HeaderRightDX = 0.0;
			pvt_FooterLeftDX = 0.0;
			pvt_FooterCenterDX = 0.0;
			pvt_FooterRightDX = 0.0;
			pvt_BackgroundDX = 0.0;
		
			pvt_WatermarkDY = 0.0;
			pvt_HeaderLeftDY = 0.0;
			pvt_HeaderCenterDY = 0.0;
			pvt_HeaderRightDY = 0.0;
			pvt_FooterLeftDY = 0.0;
			pvt_FooterCenterDY = 0.0;
			pvt_FooterRightDY = 0.0;
			pvt_BackgroundDY = 0.0;
		
			boolean var_WatermarkHasPageNumber = false;
			boolean var_HeaderLeftHasPageNumber = false;
			boolean var_HeaderCenterHasPageNumber = false;
			boolean var_HeaderRightHasPageNumber = false;
			boolean var_FooterLeftHasPageNumber = false;
			boolean var_FooterCenterHasPageNumber = false;
			boolean var_FooterRightHasPageNumber = false;
			boolean var_BackgroundHasPageNumber = false;
			
			boolean var_HeaderWhiteBackgroundIsEnabled = false;
			boolean var_FooterWhiteBackgroundIsEnabled = false;
		
			// Infinite starting values never equal a real page size or margin, so the first page
			// always triggers generation.
			double var_PageHeight = Double.NEGATIVE_INFINITY;
			double var_PageWidth = Double.NEGATIVE_INFINITY;		
			// Sentinels meaning "no header/footer seen yet"; they are turned into the page edges
			// later in each page's pass.
			pvt_HeaderBottom = Double.POSITIVE_INFINITY;
			pvt_FooterTop = Double.NEGATIVE_INFINITY;
		
			// MIN_VALUE ensures the first page counts as a change of rotation.
			int var_PriorPageRotation = Integer.MIN_VALUE;
			boolean var_PageRotationChanged = false;
		
			double var_PageMarginLeft = Double.NEGATIVE_INFINITY;
			double var_PageMarginTop = Double.NEGATIVE_INFINITY;
			double var_PageMarginRight = Double.NEGATIVE_INFINITY;
			double var_PageMarginBottom = Double.NEGATIVE_INFINITY;
		
			// need to get a font set to be used by RCG
			PDFFontSet var_FontSet = FontSetBuilder.getPdfFontSet();
		
			XObjectUseOptions var_WatermarkXObjectUseOptions = new XObjectUseOptions();
			if (((in_processMask & PROCESS_WATERMARK_CONTENT) != 0) &&
					in_contentMap.getWBProperties("Watermark") != null) {
				WBProperties var_wbProperties = in_contentMap.getWBProperties("Watermark");
				var_WatermarkXObjectUseOptions.setPrintOn(var_wbProperties.isShowWhenPrinting());
				var_WatermarkXObjectUseOptions.setViewOn(var_wbProperties.isShowOnScreen());
			}
			var_WatermarkXObjectUseOptions.setContentType(XObjectContentType.Watermark);
			// Watermarks, headers and footers are drawn in the foreground; only the background
			// uses makeBackground.
			var_WatermarkXObjectUseOptions.makeForeground();
		
			XObjectUseOptions var_HeaderXObjectUseOptions = new XObjectUseOptions();
			if (((in_processMask & PROCESS_HEADER_CONTENT) != 0) &&
					(in_contentMap.getHFProperties("Header (Left)") != null ||
					in_contentMap.getHFProperties("Header (Center)") != null ||
					in_contentMap.getHFProperties("Header (Right)") != null)) {
				
				// Print and view visibility for all headers come from the first of left, center
				// and right that has properties.
				HFProperties var_hfProperties = in_contentMap.getHFProperties("Header (Left)");
				if (var_hfProperties == null) {
					var_hfProperties = in_contentMap.getHFProperties("Header (Center)");
				}
				if (var_hfProperties == null) {
					var_hfProperties = in_contentMap.getHFProperties("Header (Right)");
				}
				if (var_hfProperties != null) {
					var_HeaderXObjectUseOptions.setPrintOn(var_hfProperties.isShowWhenPrinting());
					var_HeaderXObjectUseOptions.setViewOn(var_hfProperties.isShowOnScreen());
				}
				
				// The white fill flag is taken from that same first header properties object.
				if (var_hfProperties != null && var_hfProperties.isHFBackgroundEnabled()) {
					var_HeaderWhiteBackgroundIsEnabled = true;
				}
			}
			var_HeaderXObjectUseOptions.setContentType(XObjectContentType.Header);
			var_HeaderXObjectUseOptions.makeForeground();
		
			XObjectUseOptions var_FooterXObjectUseOptions = new XObjectUseOptions();
			if (((in_processMask & PROCESS_FOOTER_CONTENT) != 0) &&
					(in_contentMap.getHFProperties("Footer (Left)") != null || 
					in_contentMap.getHFProperties("Footer (Center)") != null ||
					in_contentMap.getHFProperties("Footer (Right)") != null)) {
				
				HFProperties var_hfProperties = in_contentMap.getHFProperties("Footer (Left)");
				if (var_hfProperties == null) {
					var_hfProperties = in_contentMap.getHFProperties("Footer (Center)");
				}
				if (var_hfProperties == null) {
					var_hfProperties = in_contentMap.getHFProperties("Footer (Right)");
				}
				if (var_hfProperties != null) {
					var_FooterXObjectUseOptions.setPrintOn(var_hfProperties.isShowWhenPrinting());
					var_FooterXObjectUseOptions.setViewOn(var_hfProperties.isShowOnScreen());
				}
				
				if (var_hfProperties != null && var_hfProperties.isHFBackgroundEnabled()) {
					var_FooterWhiteBackgroundIsEnabled = true;
				}
			}
			var_FooterXObjectUseOptions.setContentType(XObjectContentType.Footer);
			var_FooterXObjectUseOptions.makeForeground();
		
			XObjectUseOptions var_BackgroundXObjectUseOptions = new XObjectUseOptions();
			if (((in_processMask & PROCESS_BACKGROUND_CONTENT) != 0) &&
					in_contentMap.getWBProperties("Background") != null) {
				WBProperties var_wbProperties = in_contentMap.getWBProperties("Background");
				var_BackgroundXObjectUseOptions.setPrintOn(var_wbProperties.isShowWhenPrinting());
				var_BackgroundXObjectUseOptions.setViewOn(var_wbProperties.isShowOnScreen());
			}
			var_BackgroundXObjectUseOptions.setContentType(XObjectContentType.Background);
			var_BackgroundXObjectUseOptions.makeBackground();
		
			// Page-key detection runs once per run, not once per page, because the content does
			// not change between pages.
			var_WatermarkHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_WATERMARK_CONTENT, in_contentMap);
			var_HeaderLeftHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_HEADER_LEFT_CONTENT, in_contentMap);
			var_HeaderCenterHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_HEADER_CENTER_CONTENT, in_contentMap);
			var_HeaderRightHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_HEADER_RIGHT_CONTENT, in_contentMap);
			var_FooterLeftHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_FOOTER_LEFT_CONTENT, in_contentMap);
			var_FooterCenterHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_FOOTER_CENTER_CONTENT, in_contentMap);
			var_FooterRightHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_FOOTER_RIGHT_CONTENT, in_contentMap);
			var_BackgroundHasPageNumber = internalHasPageNumberOrLabel(in_processMask, PROCESS_BACKGROUND_CONTENT, in_contentMap);

			Iterator var_CurrentPageIterator;
		
			var_CurrentPageIterator = in_applicablePageSet.getPageIDIterator(var_PDFDocument);			
			while ( ((var_CurrentPageIterator != null)) && (var_CurrentPageIterator.hasNext()) ) {
			
				PageID var_CurrentPageId = (PageID) var_CurrentPageIterator.next();
				PDFPage var_CurrentPDFPage = var_CurrentPageId.getPDFPage();
				int var_CurrentPageNumber = var_CurrentPageId.getPageNum();				
				
				PDFRectangle var_PDFPageCropBox = var_CurrentPDFPage.getCropBox();
				// Math.abs keeps the size positive even when a crop box is stored with its corners
				// reversed.
				double var_CurrentPageHeight = Math.abs(var_PDFPageCropBox.top() - var_PDFPageCropBox.bottom());
				double var_CurrentPageWidth = Math.abs(var_PDFPageCropBox.right() - var_PDFPageCropBox.left());
		
				int var_Rotation = var_CurrentPDFPage.getRotation().getValue();
				// Boundary tracking is reset only when the rotation changes, so on pages with the
				// same rotation the header bottom and footer top can keep the extremes from
				// earlier pages.
				var_PageRotationChanged = (var_Rotation != var_PriorPageRotation);
				
				// If the rotation for a page is different from the prior page, then the
				//  contents of the header and footer may need their position adjusted.
				//  Initialize the minimum and maximum header and footer values so that 
				//  they can be reset for use with the page being processed now.
				if (var_PageRotationChanged) {
					pvt_HeaderBottom = Double.POSITIVE_INFINITY;
					pvt_FooterTop = Double.NEGATIVE_INFINITY;
					var_PriorPageRotation = var_Rotation;
				}
				
				// Since the measurements do not automatically take into consideration the page rotation,
				// the adjustement must be made manually.
				if (var_Rotation == 90 || var_Rotation == 270) {
					// For 90 and 270 degree rotations the visible height is the crop box width and
					// vice versa; A4 portrait rotated 90 is measured as 842 wide by 595 high.
					var_CurrentPageHeight = Math.abs(var_PDFPageCropBox.right() - var_PDFPageCropBox.left());
					var_CurrentPageWidth = Math.abs(var_PDFPageCropBox.top() - var_PDFPageCropBox.bottom());
				}
				
				PageMargins var_margins = null;
				if (in_pageMarginMap != null) {
					var_margins = (PageMargins)in_pageMarginMap.get(new Integer(var_CurrentPageNumber));
				}
				// A page with no margin entry gets half-inch margins on every side.
				if (var_margins == null) {
					var_margins = new PageMargins(new LengthSpecifier(0.5, Units.Inches),
												  new LengthSpecifier(0.5, Units.Inches),
												  new LengthSpecifier(0.5, Units.Inches),
												  new LengthSpecifier(0.5, Units.Inches));
				}
				
				double var_CurrentPageMarginLeft = var_margins.getLeft();
				double var_CurrentPageMarginTop = var_margins.getTop();
				double var_CurrentPageMarginRight = var_margins.getRight();
				double var_CurrentPageMarginBottom = var_margins.getBottom();
				
				// Exact double comparison: any change in size or margins discards every cached
				// XObject so it is rebuilt for the new geometry; pages with identical geometry
				// reuse them.
				if (
					   (var_CurrentPageHeight != var_PageHeight) || 
					   (var_CurrentPageWidth != var_PageWidth) ||
			           (var_CurrentPageMarginLeft != var_PageMarginLeft) || 
					   (var_CurrentPageMarginTop != var_PageMarginTop) ||
					   (var_CurrentPageMarginRight != var_PageMarginRight) ||
					   (var_CurrentPageMarginBottom != var_PageMarginBottom)) {
					
					var_WatermarkXObject = null;
					var_HeaderLeftXObject = null;
					var_HeaderCenterXObject = null;
					var_HeaderRightXObject = null;
					var_FooterLeftXObject = null;
					var_FooterCenterXObject = null;
					var_FooterRightXObject = null;
					var_BackgroundXObject = null;
					
					var_PageHeight = var_CurrentPageHeight;
					var_PageWidth = var_CurrentPageWidth;
					var_PageMarginLeft = var_CurrentPageMarginLeft;
					var_PageMarginTop = var_CurrentPageMarginTop;
					var_PageMarginRight = var_CurrentPageMarginRight;
					var_PageMarginBottom = var_CurrentPageMarginBottom;
				}
				
				
				// Watermark
				// -------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.
				
				if ((var_WatermarkXObject == null || var_WatermarkHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_WATERMARK_CONTENT) != 0)) {

					// The previous graphic document is released before a new one is acquired, so
					// at most one acquire is held per area.
					if (var_WatermarkGraphicDocHandle != null) {
						var_WatermarkGraphicDocHandle.releasePDF();
						var_WatermarkGraphicDocHandle = null;
						var_WatermarkGraphicPDFDocument = null;
					}
					
					if (in_contentMap.isPDFMDocHandleObject("Watermark")) {
						var_WatermarkGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Watermark");
						var_WatermarkGraphicPDFDocument = var_WatermarkGraphicDocHandle.acquirePDF();
					}
					
					var_WatermarkXObject = internalWBGenerateXObject(in_docHandle,
							in_ApplyHFWBToPages,
							"Watermark", in_contentMap, 
							var_WatermarkHasPageNumber, 
							var_CurrentPageNumber, 
							var_LastPageNumber, 
							in_pageLabelMap, 
							var_PageWidth, var_PageHeight, 
							var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
						   in_defaultStyle, var_PDFDocument, var_FontSet, var_WatermarkXObjectUseOptions,
						   var_MeasureResultInfo, var_WatermarkGraphicPDFDocument, in_HFWBGraphicCache);
				}
				
				
				// Header Left
				// -------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.

				if ((var_HeaderLeftXObject == null || var_HeaderLeftHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_HEADER_LEFT_CONTENT) != 0)) {

					if (var_HeaderLeftGraphicDocHandle != null) {
						var_HeaderLeftGraphicDocHandle.releasePDF();
						var_HeaderLeftGraphicDocHandle = null;
						var_HeaderLeftGraphicPDFDocument = null;
					}
					
					if (in_contentMap.isPDFMDocHandleObject("Header (Left)")) {
						var_HeaderLeftGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Header (Left)");
						var_HeaderLeftGraphicPDFDocument = var_HeaderLeftGraphicDocHandle.acquirePDF();
					}
					
					var_HeaderLeftXObject = internalHFGenerateXObject(in_docHandle, in_ApplyHFWBToPages, 
							"Header (Left)", in_contentMap, 
							var_HeaderLeftHasPageNumber, 
							var_CurrentPageNumber, 
							var_LastPageNumber, 
							in_pageLabelMap, 
							var_PageWidth, var_PageHeight, 
							var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
							in_defaultStyle, var_PDFDocument, var_FontSet, var_HeaderXObjectUseOptions,
							var_MeasureResultInfo, var_HeaderLeftGraphicPDFDocument, in_HFWBGraphicCache);
				}
				
				
				// Header Center
				// -------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.

				if ((var_HeaderCenterXObject == null || var_HeaderCenterHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_HEADER_CENTER_CONTENT) != 0)) {

					if (var_HeaderCenterGraphicDocHandle != null) {
						var_HeaderCenterGraphicDocHandle.releasePDF();
						var_HeaderCenterGraphicDocHandle = null;
						var_HeaderCenterGraphicPDFDocument = null;
					}
					
					if (in_contentMap.isPDFMDocHandleObject("Header (Center)")) {
						var_HeaderCenterGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Header (Center)");
						var_HeaderCenterGraphicPDFDocument = var_HeaderCenterGraphicDocHandle.acquirePDF();
					}
					
					var_HeaderCenterXObject = internalHFGenerateXObject(in_docHandle, in_ApplyHFWBToPages, 
							"Header (Center)", in_contentMap, 
							var_HeaderCenterHasPageNumber, 
							var_CurrentPageNumber, 
							var_LastPageNumber, 
							in_pageLabelMap, 
							var_PageWidth, var_PageHeight, 
							var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
							in_defaultStyle, var_PDFDocument, var_FontSet, var_HeaderXObjectUseOptions,
							var_MeasureResultInfo, var_HeaderCenterGraphicPDFDocument, in_HFWBGraphicCache);
				}
				
				
				// Header Right Content
				// --------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.

				if ((var_HeaderRightXObject == null || var_HeaderRightHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_HEADER_RIGHT_CONTENT) != 0)) {

					if (var_HeaderRightGraphicDocHandle != null) {
						var_HeaderRightGraphicDocHandle.releasePDF();
						var_HeaderRightGraphicDocHandle = null;
						var_HeaderRightGraphicPDFDocument = null;
					}
					
					if (in_contentMap.isPDFMDocHandleObject("Header (Right)")) {
						var_HeaderRightGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Header (Right)");
						var_HeaderRightGraphicPDFDocument = var_HeaderRightGraphicDocHandle.acquirePDF();
					}
					
					var_HeaderRightXObject = internalHFGenerateXObject(in_docHandle, in_ApplyHFWBToPages, 
							"Header (Right)", in_contentMap, 
							var_HeaderRightHasPageNumber, 
							var_CurrentPageNumber, 
							var_LastPageNumber, 
							in_pageLabelMap, 
							var_PageWidth, var_PageHeight, 
							var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
							in_defaultStyle, var_PDFDocument, var_FontSet, var_HeaderXObjectUseOptions,
							var_MeasureResultInfo, var_HeaderRightGraphicPDFDocument, in_HFWBGraphicCache);
				}
				

				// Footer Left
				// -------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.

				if ((var_FooterLeftXObject == null || var_FooterLeftHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_FOOTER_LEFT_CONTENT) != 0)) {

					if (var_FooterLeftGraphicDocHandle != null) {
						var_FooterLeftGraphicDocHandle.releasePDF();
						var_FooterLeftGraphicDocHandle = null;
						var_FooterLeftGraphicPDFDocument = null;
					}
					
					if (in_contentMap.isPDFMDocHandleObject("Footer (Left)")) {
						var_FooterLeftGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Footer (Left)");
						var_FooterLeftGraphicPDFDocument = var_FooterLeftGraphicDocHandle.acquirePDF();
					}
					
					var_FooterLeftXObject = internalHFGenerateXObject(in_docHandle, in_ApplyHFWBToPages, 
							"Footer (Left)", in_contentMap, 
							var_FooterLeftHasPageNumber, 
							var_CurrentPageNumber, 
							var_LastPageNumber, 
							in_pageLabelMap, 
							var_PageWidth, var_PageHeight, 
							var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
							in_defaultStyle, var_PDFDocument, var_FontSet, var_FooterXObjectUseOptions,
							var_MeasureResultInfo, var_FooterLeftGraphicPDFDocument, in_HFWBGraphicCache);
				}
				

				// Footer Center Content
				// ---------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.

				if ((var_FooterCenterXObject == null || var_FooterCenterHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_FOOTER_CENTER_CONTENT) != 0)) {

					if (var_FooterCenterGraphicDocHandle != null) {
						var_FooterCenterGraphicDocHandle.releasePDF();
						var_FooterCenterGraphicDocHandle = null;
						var_FooterCenterGraphicPDFDocument = null;
					}
					
					if (in_contentMap.isPDFMDocHandleObject("Footer (Center)")) {
						var_FooterCenterGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Footer (Center)");
						var_FooterCenterGraphicPDFDocument = var_FooterCenterGraphicDocHandle.acquirePDF();
					}
					
					var_FooterCenterXObject = internalHFGenerateXObject(in_docHandle, in_ApplyHFWBToPages, 
							"Footer (Center)", in_contentMap, 
							var_FooterCenterHasPageNumber, 
							var_CurrentPageNumber,
							var_LastPageNumber,
						   in_pageLabelMap, 
						   var_PageWidth, var_PageHeight, 
						   var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
						   in_defaultStyle, var_PDFDocument, var_FontSet, var_FooterXObjectUseOptions,
						   var_MeasureResultInfo, var_FooterCenterGraphicPDFDocument, in_HFWBGraphicCache);
				}
				
				
				// Footer Right Content
				// --------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.

				if ((var_FooterRightXObject == null || var_FooterRightHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_FOOTER_RIGHT_CONTENT) != 0)) {

					if (var_FooterRightGraphicDocHandle != null) {
						var_FooterRightGraphicDocHandle.releasePDF();
						var_FooterRightGraphicDocHandle = null;
						var_FooterRightGraphicPDFDocument = null;
					}

					if (in_contentMap.isPDFMDocHandleObject("Footer (Right)")) {
						var_FooterRightGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Footer (Right)");
						var_FooterRightGraphicPDFDocument = var_FooterRightGraphicDocHandle.acquirePDF();
					}

					var_FooterRightXObject = internalHFGenerateXObject(in_docHandle, in_ApplyHFWBToPages, 
							"Footer (Right)", in_contentMap, 
							var_FooterRightHasPageNumber, 
							var_CurrentPageNumber, 
							var_LastPageNumber,
						   in_pageLabelMap, 
						   var_PageWidth, var_PageHeight, 
						   var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
						   in_defaultStyle, var_PDFDocument, var_FontSet, var_FooterXObjectUseOptions,
						   var_MeasureResultInfo, var_FooterRightGraphicPDFDocument, in_HFWBGraphicCache);
				}
				
				
				// Background 
				// ------------------
				// For each of the content types included in the HFWB, if the content is new or if the current page
				// is other than the first page and the string constains key strings representing the Page Label,
				// Last Page Label, Page Number or Last Page Number, then the XObject that is made for that item
				// will be different for the current page.  Generate new content for those objects.

				if ((var_BackgroundXObject == null || var_BackgroundHasPageNumber || var_PageRotationChanged) && ((in_processMask & PROCESS_BACKGROUND_CONTENT) != 0)) {

					if (var_BackgroundGraphicDocHandle != null) {
						var_BackgroundGraphicDocHandle.releasePDF();
						var_BackgroundGraphicDocHandle = null;
						var_BackgroundGraphicPDFDocument = null;
					}

					if (in_contentMap.isPDFMDocHandleObject("Background")) {
						var_BackgroundGraphicDocHandle = in_contentMap.getPDFMDocHandleObject("Background");
						var_BackgroundGraphicPDFDocument = var_BackgroundGraphicDocHandle.acquirePDF();
					}

					var_BackgroundXObject = internalWBGenerateXObject(in_docHandle, in_ApplyHFWBToPages, 
							"Background", in_contentMap,
							var_BackgroundHasPageNumber, 
							var_CurrentPageNumber, 
							var_LastPageNumber,
							in_pageLabelMap, 
							var_PageWidth, var_PageHeight, 
							var_PageMarginLeft, var_PageMarginTop, var_PageMarginRight, var_PageMarginBottom,
							in_defaultStyle, var_PDFDocument, var_FontSet, var_BackgroundXObjectUseOptions,
							var_MeasureResultInfo, var_BackgroundGraphicPDFDocument, in_HFWBGraphicCache);
				}

				
				// Update the Transformation Matrix for the target page to handle the case where
				// shrink to fit has been specified for the header and/or footer.  This must be done
				// after generating the xobjects for the page since the generation of these objects
				// establishes the furthest from each end that the header and footer exist.
				
				if ((in_processMask & (PROCESS_HEADER_CONTENT | PROCESS_FOOTER_CONTENT)) != 0) {
					boolean var_IsShrinkPageToFitBetweenHF = false;
					
					// The header shrink flag comes from the first of left, center and right that
					// has properties.
					HFProperties var_hfProperties = in_contentMap.getHFProperties("Header (Left)");

					if (var_hfProperties == null) {
						var_hfProperties = in_contentMap.getHFProperties("Header (Center)");
					}
					if (var_hfProperties == null) {
						var_hfProperties = in_contentMap.getHFProperties("Header (Right)");
					}
					if (var_hfProperties != null && var_hfProperties.isShrinkToFit()) {
						var_IsShrinkPageToFitBetweenHF = true;
	            	}

					// Footer properties are consulted only when no header properties exist; in
					// that case shrinking also needs a header or footer boundary to have been
					// recorded.
					if (var_hfProperties == null) {
						var_hfProperties = in_contentMap.getHFProperties("Footer (Left)");
					}
					if (var_hfProperties == null) {
						var_hfProperties = in_contentMap.getHFProperties("Footer (Center)");
					}
					if (var_hfProperties == null) {
						var_hfProperties = in_contentMap.getHFProperties("Footer (Right)");
					}
					if (var_hfProperties != null && var_hfProperties.isShrinkToFit() &&
							(pvt_HeaderBottom != Double.POSITIVE_INFINITY || (pvt_FooterTop != Double.NEGATIVE_INFINITY))) {
						var_IsShrinkPageToFitBetweenHF = true;
	            	}

					if (var_IsShrinkPageToFitBetweenHF) {
						
						double var_ScaledTop = pvt_HeaderBottom;
						double var_ScaledBottom = pvt_FooterTop;
						
						// Without a header the scaling range ends at the top of the page and
						// without a footer it ends at the bottom of the page.

						if (var_ScaledTop > var_PageHeight) {
							// With no header the boundary is still +infinity and is clamped to the
							// page top; with no footer it is clamped to 0.
							var_ScaledTop = var_PageHeight;
						}
						
						if (var_ScaledBottom < 0.0) {
							var_ScaledBottom = 0.0;
						}
						
						double var_ScaledHeight = var_ScaledTop - var_ScaledBottom;
						
						// Use the scaled height to compute the scaling factor where the scaling
						// factor is defined as the height of the content divided by the height of
						// the page.  Then scale the width by the scaling factor and find the left
						// and right limits to horizontally center the page.
						
						double var_ScaleFactor = var_ScaledHeight / var_PageHeight;					
						// Example: height 792, header bottom 742, footer top 50 gives scale
						// 692/792 ≈ 0.874, scaled width 612 × 0.874 ≈ 534.7 and XAdj ≈ 38.6.
						double var_ScaledWidth = (var_PageWidth * var_ScaleFactor);
						double var_XAdj = (var_PageWidth - var_ScaledWidth) / 2;
						
						// Adjust the transformation matrix for the height of the header / footer content
						PMMPageTransformations transformer = new PMMPageTransformations();
						// Scaling is uniform so the page keeps its aspect ratio.
						transformer.scale(var_ScaleFactor, var_ScaleFactor);

						// The translation is chosen per rotation so the shrunk page lands between
						// the header and the footer as seen on screen; other rotation values get
						// scale only.
						if (var_Rotation == 0) {
							transformer.translate(var_XAdj, var_ScaledBottom);
						}
						else if (var_Rotation == 90) {
							transformer.translate(var_PageHeight - var_ScaledTop, var_XAdj);
						}
						else if (var_Rotation == 180) {
							transformer.translate(var_XAdj, var_PageHeight - var_ScaledTop);
						}
						else if (var_Rotation == 270) {
							transformer.translate(var_ScaledBottom, var_XAdj);
						}

						// Apply the transformation to the page
						transformer.transform(var_CurrentPDFPage);
					}
				}
				
					
				// The background is placed before the white fills, the headers, the footers and
				// the watermark.
				if (var_BackgroundXObject != null && in_contentMap.getWBProperties("Background") != null) {
					internalWBPlaceXObject(in_docHandle, in_contentMap, "Background", pvt_BackgroundDX, pvt_BackgroundDY, var_CurrentPDFPage, var_BackgroundXObject, var_BackgroundXObjectUseOptions);
				}
				
				// After this point the sentinels are replaced by page edges, and an area touching
				// the edge means there is no band to fill.
				if (pvt_HeaderBottom == Double.POSITIVE_INFINITY) {
					pvt_HeaderBottom = var_PageHeight;
				}
				
				// No header band means no white header fill, and that flag stays off for the rest
				// of the run.
				if (pvt_HeaderBottom == var_PageHeight) {
					var_HeaderWhiteBackgroundIsEnabled = false;
				}
				
				if (pvt_FooterTop == Double.NEGATIVE_INFINITY) {
					pvt_FooterTop = 0.0;
				}
				
				if (pvt_FooterTop == 0.0) {
					var_FooterWhiteBackgroundIsEnabled = false;
				}
				
				// The white footer fill covers the full width from y = 0 up to the footer top, and
				// it is placed before the footer content.
				if (in_ApplyHFWBToPages && var_FooterWhiteBackgroundIsEnabled && pvt_FooterTop != 0.0) {
					
					double var_W = var_PageWidth;
					double var_H = pvt_FooterTop;
					double var_X = 0.0;
					double var_Y = 0.0;
					double var_GrayFill = 1.0;
					
					ContentWriter var_ContentWriter = ContentWriter.newInstance(var_PDFDocument);
					var_ContentWriter.write(InstructionFactory.newDeviceGrayFill(var_GrayFill));
					var_ContentWriter.write(InstructionFactory.newRectangle(0.0, 0.0, var_W, var_H));
					var_ContentWriter.write(InstructionFactory.newFillPath());
					
					Content var_ResultContent = var_ContentWriter.close();
					PDFXObjectForm var_FooterBackgroundXObject = PDFXObjectForm.newInstance(var_PDFDocument, 
							PDFRectangle.newInstance(var_PDFDocument, 0.0, 0.0, var_W, var_H), 
							var_ResultContent.getResources(), var_ResultContent.getContents().getContents());
					
					// The fill gets the footer's optional content and content type tag, so footer
					// removal also removes it.
					var_FooterXObjectUseOptions.applyOptionalContent(var_FooterBackgroundXObject);
					var_FooterXObjectUseOptions.getContentType().applyPieceInfo(var_FooterBackgroundXObject);
					
					// Apply footer rectangle to the bottom of the page
					XObjectApplyOptions var_XObjectApplyOptions = new XObjectApplyOptions();
					var_XObjectApplyOptions.setPosition(var_X, var_Y);
					var_XObjectApplyOptions.setRotation(0.0);
					var_XObjectApplyOptions.setVScale(1.0);
					var_XObjectApplyOptions.setHScale(1.0);
					var_XObjectApplyOptions.setOpacity(1.0);
					var_XObjectApplyOptions.applyXObjectForm(var_CurrentPDFPage, var_FooterBackgroundXObject, var_FooterXObjectUseOptions);
				}
				
				if (in_ApplyHFWBToPages && var_HeaderWhiteBackgroundIsEnabled && pvt_HeaderBottom != var_PageHeight) {
					
					double var_W = var_PageWidth;
					// The header fill runs from the header bottom to the top of the page, e.g. 792
					// - 734 = 58 high at y = 734.
					double var_H = var_PageHeight - pvt_HeaderBottom;
					double var_X = 0.0;
					double var_Y = pvt_HeaderBottom;
					double var_GrayFill = 1.0;
					
					ContentWriter var_ContentWriter = ContentWriter.newInstance(var_PDFDocument);
					var_ContentWriter.write(InstructionFactory.newDeviceGrayFill(var_GrayFill));
					var_ContentWriter.write(InstructionFactory.newRectangle(0.0, 0.0, var_W, var_H));
					var_ContentWriter.write(InstructionFactory.newFillPath());
					
					Content var_ResultContent = var_ContentWriter.close();
					PDFXObjectForm var_HeaderBackgroundXObject = PDFXObjectForm.newInstance(var_PDFDocument, 
							PDFRectangle.newInstance(var_PDFDocument, 0.0, 0.0, var_W, var_H), 
							var_ResultContent.getResources(), var_ResultContent.getContents().getContents());
					
					var_HeaderXObjectUseOptions.applyOptionalContent(var_HeaderBackgroundXObject);
					var_HeaderXObjectUseOptions.getContentType().applyPieceInfo(var_HeaderBackgroundXObject);
					
					// Apply header rectangle to the top of the page
					XObjectApplyOptions var_XObjectApplyOptions = new XObjectApplyOptions();
					var_XObjectApplyOptions.setPosition(var_X, var_Y);
					var_XObjectApplyOptions.setRotation(0.0);
					var_XObjectApplyOptions.setVScale(1.0);
					var_XObjectApplyOptions.setHScale(1.0);
					var_XObjectApplyOptions.setOpacity(1.0);
					var_XObjectApplyOptions.applyXObjectForm(var_CurrentPDFPage, var_HeaderBackgroundXObject, var_HeaderXObjectUseOptions);
				}
				
				
				// For each position that has content and properties, apply the XObject to the page.

				
				// Footer Right Content
				// --------------------
				
				if (var_FooterRightXObject != null && in_contentMap.getHFProperties("Footer (Right)") != null) {
					// Footer positions are placed right, left, center, then headers in the same
					// order, and the watermark last.
					internalHFPlaceXObject(in_docHandle, in_contentMap, "Footer (Right)", pvt_FooterRightDX, pvt_FooterRightDY, var_CurrentPDFPage, var_FooterRightXObject, var_FooterXObjectUseOptions);
				}

				
				// Footer Left Content
				// -------------------
				
				if (var_FooterLeftXObject != null && in_contentMap.getHFProperties("Footer (Left)") != null) {
					internalHFPlaceXObject(in_docHandle, in_contentMap, "Footer (Left)", pvt_FooterLeftDX, pvt_FooterLeftDY, var_CurrentPDFPage, var_FooterLeftXObject, var_FooterXObjectUseOptions);
				}

				
				// Footer Center Content
				// ---------------------
				
				if (var_FooterCenterXObject != null && in_contentMap.getHFProperties("Footer (Center)") != null) {
					internalHFPlaceXObject(in_docHandle, in_contentMap, "Footer (Center)", pvt_FooterCenterDX, pvt_FooterCenterDY, var_CurrentPDFPage, var_FooterCenterXObject, var_FooterXObjectUseOptions);
				}

				
				// Header Right Content
				// --------------------
				
				if (var_HeaderRightXObject != null && in_contentMap.getHFProperties("Header (Right)") != null) {
					internalHFPlaceXObject(in_docHandle, in_contentMap, "Header (Right)", pvt_HeaderRightDX, pvt_HeaderRightDY, var_CurrentPDFPage, var_HeaderRightXObject, var_HeaderXObjectUseOptions);
				}

				
				// Header Left Content
				// -------------------
				
				if (var_HeaderLeftXObject != null && in_contentMap.getHFProperties("Header (Left)") != null) {
					internalHFPlaceXObject(in_docHandle, in_contentMap, "Header (Left)", pvt_HeaderLeftDX, pvt_HeaderLeftDY, var_CurrentPDFPage, var_HeaderLeftXObject, var_HeaderXObjectUseOptions);
				}

				
				// Header Center Content
				// ---------------------
				
				if (var_HeaderCenterXObject != null && in_contentMap.getHFProperties("Header (Center)") != null) {
					internalHFPlaceXObject(in_docHandle, in_contentMap, "Header (Center)", pvt_HeaderCenterDX, pvt_HeaderCenterDY, var_CurrentPDFPage, var_HeaderCenterXObject, var_HeaderXObjectUseOptions);
				}

				
				// Watermark
				// ------------------
				
				if (var_WatermarkXObject != null && in_contentMap.getWBProperties("Watermark") != null) {
					internalWBPlaceXObject(in_docHandle, in_contentMap, "Watermark", pvt_WatermarkDX, pvt_WatermarkDY, var_CurrentPDFPage, var_WatermarkXObject, var_WatermarkXObjectUseOptions);
				}
			}
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR,
								in_docHandle.getName()), e);
		}
		catch (PDFMException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR,
								in_docHandle.getName()), e);
		}
		finally {
			// The main document and every graphic document still held are released whether the run
			// succeeds or fails.
			in_docHandle.releasePDF();
			
			if (var_WatermarkGraphicDocHandle != null) {
				var_WatermarkGraphicDocHandle.releasePDF();
			}

			if (var_HeaderLeftGraphicDocHandle != null) {
				var_HeaderLeftGraphicDocHandle.releasePDF();
			}

			if (var_HeaderCenterGraphicDocHandle != null) {
				var_HeaderCenterGraphicDocHandle.releasePDF();
			}

			if (var_HeaderRightGraphicDocHandle != null) {
				var_HeaderRightGraphicDocHandle.releasePDF();
			}

			if (var_FooterLeftGraphicDocHandle != null) {
				var_FooterLeftGraphicDocHandle.releasePDF();
			}

			if (var_FooterCenterGraphicDocHandle != null) {
				var_FooterCenterGraphicDocHandle.releasePDF();
			}

			if (var_FooterRightGraphicDocHandle != null) {
				var_FooterRightGraphicDocHandle.releasePDF();
			}

			if (var_BackgroundGraphicDocHandle != null) {
				var_BackgroundGraphicDocHandle.releasePDF();
			}


			sLogger.exiting(sClassName, methodName);
		}
		
		// The list is empty when no area produced metrics, e.g. for an empty page set.
		return var_MeasureResultInfo;
	}


	// -------------------------------------------------------------------------------------

	private void internalReplaceBuiltinKeys(StringBuffer inout_StringBuffer, 
											String in_BuiltinKeyToReplace,
											String in_ReplacementContentString)
	    throws PDFMException
	{
		
		// This method is called by internalResolvePageNumbers for each key.  A key used as an
		// element name (<_PageNumber/> or <_PageNumber>...</_PageNumber>) is replaced by a span
		// with a DerivedFrom role holding the replacement string.  The content of an existing
		// DerivedFrom span for the key is replaced by the replacement string.  Any other
		// occurrence of the key is skipped.

		for (int var_KeyFoundAtIndex = 0; (var_KeyFoundAtIndex = inout_StringBuffer.indexOf(in_BuiltinKeyToReplace,var_KeyFoundAtIndex)) != -1; ) {
			
			// Malformed markup around a key results in an error.
			
			if (var_KeyFoundAtIndex > 0) {
				
				// "<key" is an element named by the key: <_PageNumber/> or
				// <_PageNumber>…</_PageNumber>.
				if (inout_StringBuffer.charAt(var_KeyFoundAtIndex - 1) == '<') {
				
					// locate the end of the start tag
					int var_endTagStart = inout_StringBuffer.indexOf(">", var_KeyFoundAtIndex +1);
					int var_endTagEnd =  var_endTagStart;
				
					// if the start tag is not closed, then this is an error
					if (var_endTagStart == -1) {
						throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06011_INVALID_SYNTAX_FOR_BUILTINKEY));
					}
				
					// If the tag ends with "/>", then this is an empty element
				
					if (inout_StringBuffer.charAt(var_endTagStart -1) == '/') {
						// For an empty element the "/>" is replaced too, so the result closes with
						// </span>.
						var_endTagStart = var_endTagStart -1;
					}
			
					// otherwise locate the end tag
					else {
						// Any text inside a non-empty key element is discarded together with its
						// end tag.
						var_endTagEnd = inout_StringBuffer.indexOf("</" + in_BuiltinKeyToReplace + ">", var_endTagStart);
					
						// if a matching end tag was not found, then this is an error
						if (var_endTagEnd == -1) {
							throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06011_INVALID_SYNTAX_FOR_BUILTINKEY));
						}
						
						var_endTagEnd = inout_StringBuffer.indexOf(">", var_endTagEnd);
					}
				

					// The tail is replaced first so that the start-tag indexes are not shifted by
					// the change in length at the front.
					inout_StringBuffer.replace(var_endTagStart, var_endTagEnd + 1, ">" + in_ReplacementContentString + "</span>");
					// The replacement is <span role="DerivedFrom_Key">value</span>, which the next
					// resolution can find again through the DerivedFrom branch.
					inout_StringBuffer.replace(var_KeyFoundAtIndex -1, (var_KeyFoundAtIndex + in_BuiltinKeyToReplace.length() + 1), "<span role=\"DerivedF" + "rom" + in_BuiltinKeyToReplace + "\">");
					var_KeyFoundAtIndex = var_endTagStart + in_ReplacementContentString.length() + 31;
				}
				
				// if the key follows an "m" and is followed by a quote, it might be the value of a DerivedFrom role
				
				else if (inout_StringBuffer.charAt(var_KeyFoundAtIndex -1) == 'm' && inout_StringBuffer.charAt(var_KeyFoundAtIndex + in_BuiltinKeyToReplace.length()) == '"' ) {
				
					// check that the key is directly preceded by role="DerivedFrom
				
					int var_DerivedFrom = inout_StringBuffer.indexOf("role=\"DerivedF" + "rom", var_KeyFoundAtIndex - 17);

					// role="DerivedFrom is 17 characters, so the key must start exactly 17
					// characters after "role".
					if (var_DerivedFrom == var_KeyFoundAtIndex - 17)
					{
						// locate the end of the start tag
						int var_endTagStart = inout_StringBuffer.indexOf(">", var_KeyFoundAtIndex + in_BuiltinKeyToReplace.length() + 1);
						int var_endTagEnd =  var_endTagStart;

						// locate the end tag
						var_endTagEnd = inout_StringBuffer.indexOf("</span>", var_endTagStart);
					
						// if a matching end tag was not found, then this is an error
						if (var_endTagEnd == -1) {
							throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06011_INVALID_SYNTAX_FOR_BUILTINKEY));
						}
					
						// Moves from the "<" of "</span>" to its final ">", so the old value and
						// the end tag are both replaced.
						var_endTagEnd = var_endTagEnd + 6;

						// replace the span content and its end tag

						inout_StringBuffer.replace(var_endTagStart, var_endTagEnd + 1, ">" + in_ReplacementContentString + "</span>");
						var_KeyFoundAtIndex = var_endTagStart + in_ReplacementContentString.length() + 31;
					}

					// otherwise skip past the key
					else {
						var_KeyFoundAtIndex += in_BuiltinKeyToReplace.length();
					}
				}
				else {
					var_KeyFoundAtIndex += in_BuiltinKeyToReplace.length();
				}
			}
			else {
				// a key at the very start is not inside any tag; skip past it
				var_KeyFoundAtIndex += in_BuiltinKeyToReplace.length();
			}
		}
	 }
	
	private void internalResolvePageNumbers(
				StringBuffer inout_StringBuffer,
				int in_CurrentPageNumber,
				int in_LastPageNumber,
				Map in_pageLabelMap)
		throws PDFMException
	{
		// This method accepts the in_ContentString of text and updates the text to 
		// return the varing page numbers and page labels.
		
		internalReplaceBuiltinKeys(inout_StringBuffer, "_PageLabel", internalGeneratePageLabelString(in_CurrentPageNumber, in_pageLabelMap));
		// The last page label is the label of the document's final page, found in the same label
		// map.
		internalReplaceBuiltinKeys(inout_StringBuffer, "_LastPageLabel", internalGeneratePageLabelString(in_LastPageNumber, in_pageLabelMap));
		internalReplaceBuiltinKeys(inout_StringBuffer, "_PageNumber", internalGeneratePageNumberString(in_CurrentPageNumber));
		internalReplaceBuiltinKeys(inout_StringBuffer, "_LastPageNumber", internalGeneratePageNumberString(in_LastPageNumber));
	}
	
	
	// Private Method
	//---------------------------------------------------------------------------------------------
	
	private String internalToLCAlphaNumeralPDF(int in_value)
	{
		//generate the alphanumeral
		StringBuffer var_StringBuffer = new StringBuffer("");
		// Converts to zero-based: 1 gives "a", 26 gives "z", 27 gives "aa", 53 gives "aaa".
		in_value -= 1;
		int var_charindex = in_value % 26;
		final String const_alphabet = "abcdefghijklmnopqrstuvwxyz";
		char varCharToInsert = const_alphabet.charAt(var_charindex);
		// The letter repeats once per full pass through the alphabet; 28 gives "bb".
		int var_numberOfInstances = ((int)(in_value/26) + 1);
		for(; var_numberOfInstances > 0; var_numberOfInstances--)
		{
			var_StringBuffer.append(varCharToInsert);
		}
		
		return var_StringBuffer.toString();
	}
	
	
	// Private Method
	//---------------------------------------------------------------------------------------------	

	private String internalToLCRomanNumeral(int in_value) throws PDFMException
	{		
		StringBuffer var_StringBuffer = new StringBuffer("");
		
		// This implementation of this routine limits the max value allowed for the 
		// conversion to Roman sytle numeral to 4999
		// the one thousand will only support up to 4000
		
		if(in_value > 4999)
    	{
    		throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06012_ROMAN_NUMERAL_GREATER_THAN_4999));
    	}
		
		// Get the integer values for thousands, hundreds, tens and ones
		int var_valueNumberOfThousands = in_value/1000;
		// Example: 1994 splits into 1 thousand, 9 hundreds, 9 tens and 4 ones, giving "mcmxciv".
		int var_valueFragmentOfThousands = in_value % 1000;
		int var_valueNumberOfHundreds = var_valueFragmentOfThousands / 100;
		int var_valueFragmentOfHundreds = var_valueFragmentOfThousands % 100;
		int var_valueNumberOfTens = var_valueFragmentOfHundreds/10;
		int var_valueFragmentOfTens = var_valueFragmentOfHundreds%10;
		
		switch(var_valueNumberOfThousands)
		{
    		// thousands
    		case 0: // appends 0 "m" characters 
    		   	break;
    		case 1: // appends 1 "m" character
    			var_StringBuffer.append("m");
    			break;
    		case 2: // appends 2 "m" characters
    			var_StringBuffer.append("mm");
    			break;
    		case 3: // appends 3 "m" characters
    			var_StringBuffer.append("mmm");
    			break;
    		case 4: // appends 4 "m" characters
    			var_StringBuffer.append("mmmm");
    			break;
    		default:
    			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06012_ROMAN_NUMERAL_GREATER_THAN_4999));
    	}
				
		// Zero hundreds, tens or ones fall to the default case and add nothing; an input of 0
		// yields an empty string.
		switch(var_valueNumberOfHundreds)
		{
			// hundreds
    		case 1: // appends 1 "c" character
    			var_StringBuffer.append("c");
    			break;
    		case 2: // appends 2 "c" characters
    			var_StringBuffer.append("cc");
    			break;
    		case 3: // appends 3 "c" characters
    			var_StringBuffer.append("ccc");
    			break;
    		case 4: // appends 1 "c" character and a "d" character after the "c" character
    			var_StringBuffer.append("cd");
    			break;
    		case 5: 
    			var_StringBuffer.append("d"); //appends a "d" character
    			break;
    		case 6: // appends 1 "d" and 1 "c" character
    			var_StringBuffer.append("dc");
    			break;
    		case 7: // appends 1 "d" and 2 "c" characters
    			var_StringBuffer.append("dcc");
    			break;
    		case 8: //appends 1 "d" and 3 "c" characters
    			var_StringBuffer.append("dccc");
    			break;
    		case 9: //appends 1 "c" and 1 "m" character
    			var_StringBuffer.append("cm");
    			break;
    		default:
    			break;
		}
		
		switch(var_valueNumberOfTens)
		{
    		// tens
    		case 1: // appends 1 "x" character
    			var_StringBuffer.append("x");
    			break;
    		case 2: // appends 2 "x" characters
    			var_StringBuffer.append("xx");
    			break;
    		case 3: //appends 3 "x" characters
    			var_StringBuffer.append("xxx");
    			break;
    		case 4: //appends 1 "x" character and a "l" character after the x character
    			var_StringBuffer.append("xl");
    			break;
    		case 5: // appends 1 "l" character
    			var_StringBuffer.append("l");
    			break;
    		case 6: //appends 1 "l" and 1 "x" characters
    			var_StringBuffer.append("lx");
    			break;
    		case 7: // appends 1 "l" and 2 "x" characters.
    			var_StringBuffer.append("lxx");
    			break;
    		case 8: //appends 1 "l" and 3 "x" characters.
    			var_StringBuffer.append("lxxx");
    			break;
    		case 9: //appends 1 "x" and 1 "c" characters.
    			var_StringBuffer.append("xc");
    			break;
    		default:
    			break;
		}
		
		switch(var_valueFragmentOfTens)
		{
    		// ones
    		case 1: // append "i"
    			var_StringBuffer.append("i");
    			break;
    		case 2: // append "ii"
    			var_StringBuffer.append("ii");
    			break;
    		case 3: // append "iii"
    			var_StringBuffer.append("iii");
    			break;
    		case 4: // append "iv"
    			var_StringBuffer.append("iv");
    			break;
    		case 5: // append "v"
    			var_StringBuffer.append("v");
    			break;
    		case 6: // append "v" & "i"
    			var_StringBuffer.append("vi");
    			break;
    		case 7: // append "v" & "ii"
    			var_StringBuffer.append("vii");
    			break;
    		case 8: // append "v" & "iii"
    			var_StringBuffer.append("viii");
    			break;
    		case 9: // append "i" & "x"
    			var_StringBuffer.append("ix");
    			break;
    		default:
    			break;
    	}
						
		return var_StringBuffer.toString();
	}

	
	// Private Method
	//---------------------------------------------------------------------------------------------
	
	private PDFXObjectForm internalWBGenerateXObject(PDFMDocHandle in_docHandle,
													 boolean in_ApplyHFWBToPages, 
													 String in_contentKey, 
													 HFWBContentMap in_contentMap, 
													 boolean in_contentHasPageNumber, 
													 int in_CurrentPageNumber, 
													 int in_LastPageNumber,
													 Map in_pageLabelMap,
													 double in_PageWidth, 
													 double in_PageHeight, 
													 double in_PageMarginLeft, 
													 double in_PageMarginTop, 
													 double in_PageMarginRight, 
													 double in_PageMarginBottom,
													 String in_defaultStyle,
													 PDFDocument in_PDFDocument,
													 PDFFontSet in_FontSet,
													 XObjectUseOptions in_XObjectUseOptions,
													 ArrayList in_ResultMeasureInfo,
													 PDFDocument inout_PDFDocument,
													 HFWBGraphicCache in_HFWBGraphicCache)
		throws EncryptionException, IOException, PDFMException
	{
		// Initialize variables used throughout the method
		
		PDFXObjectForm var_ResultXObject = null;
		PDFPage var_PDFPage = null;
		double var_DX = 0.0;
		double var_DY = 0.0;
		
		try
		{
			// Content is only generated when watermark/background properties exist for the key.
			// Page number and page label keys in styled text are resolved for the current page.
			
			if (in_contentMap.getWBProperties(in_contentKey) != null)
			{
				WBProperties var_wbProperties = in_contentMap.getWBProperties(in_contentKey);
				
				
				if (in_contentMap.isStyledTextObject(in_contentKey) == true) {
					
					// generate the xobject and get its size
					
					double var_height = 0.0;
					double var_width = 0.0;
				
					// A 0×0 layout box with no wrap lets the text take its natural size; the true
					// size is measured first and the text is laid out again at that size below.
					RCGOptions var_RCGOptions = new RCGOptions(0.0, 0.0);
					var_RCGOptions.setWrap(RCGWrapOption.NoWrap);
				
				
					// ScaleToFit is rejected only when both scale factors differ from 1; setting
					// only one of them alongside ScaleToFit is allowed.
					if (var_wbProperties.isScaleToFit() && var_wbProperties.getScaleFactorHorizontal() != 1.0 && var_wbProperties.getScaleFactorVertical() != 1.0) {
						PDFM_HFWBException e = new PDFM_HFWBException("ScaleToFit may not be used in conjunction with ScaleH or ScaleV");
						throw e;
					}
					
					if (var_wbProperties.isScaleToFit()) {
						// Scale-to-fit measures inside the page margins, e.g. 792 - (36 + 36) =
						// 720 high and 612 - 72 = 540 wide.
						var_height = in_PageHeight - (in_PageMarginTop + in_PageMarginBottom);
						var_width = in_PageWidth - (in_PageMarginLeft + in_PageMarginRight);
		
						var_RCGOptions = new RCGOptions(var_width, var_height);
						var_RCGOptions.setPaddingLeft(0.0);
						var_RCGOptions.setPaddingTop(0.0);
						var_RCGOptions.setPaddingRight(0.0);
						var_RCGOptions.setPaddingBottom(0.0);
						var_RCGOptions.setWrap(RCGWrapOption.NoWrap);
						if (var_wbProperties.isScaleToFit()) {
							var_RCGOptions.setOverflow(RCGOverflowMode.ShrinkToFit);
						}
						else {
							var_RCGOptions.setOverflow(RCGOverflowMode.Auto);
						}
						var_RCGOptions.setDefaultStyle(in_defaultStyle);
						InputStream var_contentStream = in_contentMap.getStyledTextInputStream(in_contentKey);
						String var_StringContent = "";
						
						if (in_contentHasPageNumber) {
							
							// Replace the page number and page label keys with the values for the current page.
							
							StringBuffer var_StringBuffer = new StringBuffer(in_contentMap.getStyledTextString(in_contentKey));
							internalResolvePageNumbers(var_StringBuffer, in_CurrentPageNumber, in_LastPageNumber, in_pageLabelMap);
							var_StringContent = var_StringBuffer.toString();
							var_contentStream = new ByteArrayInputStream(var_StringContent.getBytes("UTF-8"));
						}
					
						FormatXFAResultInfo var_preformatResult = RichTextContentGenerator.preformatRCGContent(in_PDFDocument, var_contentStream, in_FontSet, var_RCGOptions, in_XObjectUseOptions);
					
						ArrayList var_ResultMetrics = var_preformatResult.getRegionSizes();
						for (int i = 0; i < var_ResultMetrics.size(); i++) {
							RegionAndAnnotInfo var_Info = (RegionAndAnnotInfo)var_ResultMetrics.get(i);
							RegionAndAnnotInfo var_NewInfo = new RegionAndAnnotInfo(var_Info.getPageOrPanelIndex(), 
																				in_contentKey, 
																				var_Info.getLinkDestination(), 
																				var_Info.getLeft(), 
																				var_Info.getTop(), 
																				var_Info.getRight(), 
																				var_Info.getBottom(),
																				0.0, 0.0, 0.0, 0.0, var_Info.getPlusYIsUp(), 1.0, 1.0, 0.0, "");
							in_ResultMeasureInfo.add(var_NewInfo);
					   	
							double var_bottom = var_Info.getBottom();
							double var_top = var_Info.getTop();
							double var_left = var_Info.getLeft();
							double var_right = var_Info.getRight();
							// With several regions, the size of the last one wins.
							var_height = var_top - var_bottom;
							var_width = var_right - var_left;
						}
					}
					else {
						var_RCGOptions = new RCGOptions(0.0, 0.0);
						var_RCGOptions.setPaddingLeft(0.0);
						var_RCGOptions.setPaddingTop(0.0);
						var_RCGOptions.setPaddingRight(0.0);
						var_RCGOptions.setPaddingBottom(0.0);
						var_RCGOptions.setVerticalAlignment(RCGAlignment.Top);
						var_RCGOptions.setOverflow(RCGOverflowMode.Auto);
						var_RCGOptions.setWrap(RCGWrapOption.NoWrap);
						var_RCGOptions.setDefaultStyle(in_defaultStyle);
						InputStream var_contentStream = in_contentMap.getStyledTextInputStream(in_contentKey);
						String var_StringContent = "";
						
						if (in_contentHasPageNumber) {
							
							// Replace the page number and page label keys with the values for the current page.
							
							StringBuffer var_StringBuffer = new StringBuffer(in_contentMap.getStyledTextString(in_contentKey));
							internalResolvePageNumbers(var_StringBuffer, in_CurrentPageNumber, in_LastPageNumber, in_pageLabelMap);
							var_StringContent = var_StringBuffer.toString();
							var_contentStream = new ByteArrayInputStream(var_StringContent.getBytes("UTF-8"));
						}
					
						
						FormatXFAResultInfo var_preformatResult = RichTextContentGenerator.preformatRCGContent(in_PDFDocument, var_contentStream, in_FontSet, var_RCGOptions, in_XObjectUseOptions);
					
						ArrayList var_ResultMetrics = var_preformatResult.getRegionSizes();
						for (int i = 0; i < var_ResultMetrics.size(); i++) {
							RegionAndAnnotInfo var_Info = (RegionAndAnnotInfo)var_ResultMetrics.get(i);
							
								RegionAndAnnotInfo var_NewInfo = new RegionAndAnnotInfo(var_Info.getPageOrPanelIndex(), 
																					in_contentKey, 
																					var_Info.getLinkDestination(), 
																					var_Info.getLeft(), 
																					var_Info.getTop(), 
																					var_Info.getRight(), 
																					var_Info.getBottom(),
																					0.0, 0.0, 0.0, 0.0, var_Info.getPlusYIsUp(), 1.0, 1.0, 0.0, "" );
								in_ResultMeasureInfo.add(var_NewInfo);
							
							double var_bottom = var_Info.getBottom();
							double var_top = var_Info.getTop();
							double var_left = var_Info.getLeft();
							double var_right = var_Info.getRight();
							var_height = var_top - var_bottom;
							var_width = var_right - var_left;
						}
					}
				
					// The final layout box is the size measured above, so the generated XObject
					// fits its content with no padding.
					var_RCGOptions = new RCGOptions(var_width, var_height);
					var_RCGOptions.setPaddingLeft(0.0);
					var_RCGOptions.setPaddingTop(0.0);
					var_RCGOptions.setPaddingRight(0.0);
					var_RCGOptions.setPaddingBottom(0.0);
					var_RCGOptions.setWrap(RCGWrapOption.NoWrap);
					if (var_wbProperties.isScaleToFit()) {
						var_RCGOptions.setOverflow(RCGOverflowMode.ShrinkToFit);
					}
					else {
						var_RCGOptions.setOverflow(RCGOverflowMode.Auto);
					}
					var_RCGOptions.setDefaultStyle(in_defaultStyle);
					InputStream var_contentStream = in_contentMap.getStyledTextInputStream(in_contentKey);
					String var_StringContent = "";
					
					// Page keys are resolved again because each layout pass reads a fresh stream.
					if (in_contentHasPageNumber) {
						
						// Replace the page number and page label keys with the values for the current page.
						
						StringBuffer var_StringBuffer = new StringBuffer(in_contentMap.getStyledTextString(in_contentKey));
						internalResolvePageNumbers(var_StringBuffer, in_CurrentPageNumber, in_LastPageNumber, in_pageLabelMap);
						var_StringContent = var_StringBuffer.toString();
						var_contentStream = new ByteArrayInputStream(var_StringContent.getBytes("UTF-8"));
					}
					
					FormatXFAResultInfo var_preformatResult = RichTextContentGenerator.preformatRCGContent(in_PDFDocument, var_contentStream, in_FontSet, var_RCGOptions, in_XObjectUseOptions);
				
					ArrayList var_ResultMetrics = var_preformatResult.getRegionSizes();
					for (int i = 0; i < var_ResultMetrics.size(); i++) {
						RegionAndAnnotInfo var_Info = (RegionAndAnnotInfo)var_ResultMetrics.get(i);
						
							RegionAndAnnotInfo var_NewInfo = new RegionAndAnnotInfo(var_Info.getPageOrPanelIndex(), 
																				in_contentKey, 
																				var_Info.getLinkDestination(), 
																				var_Info.getLeft(), 
																				var_Info.getTop(), 
																				var_Info.getRight(), 
																				var_Info.getBottom(),
																				0.0, 0.0, 0.0, 0.0, var_Info.getPlusYIsUp(), 1.0, 1.0, 0.0, "" );
							in_ResultMeasureInfo.add(var_NewInfo);
					
						double var_bottom = var_Info.getBottom();
						double var_top = var_Info.getTop();
						double var_left = var_Info.getLeft();
						double var_right = var_Info.getRight();
						var_height = var_top - var_bottom;
						var_width = var_right - var_left;
				
						var_DX = 0.0;
						var_DY = 0.0;
						
						// Use the scaling factor from the content map and multiply it against the width to position
						// the resulted object
						
						if (var_wbProperties.getScaleFactorHorizontal() != 1.0) {
							// The scale factors enlarge the footprint used for anchoring; the
							// XObject itself is scaled when it is placed.
							var_width = var_width * (var_wbProperties.getScaleFactorHorizontal());
						}
						
						if (var_wbProperties.getScaleFactorVertical() != 1.0) {
							var_height = var_height * (var_wbProperties.getScaleFactorVertical());
						}
						
						// An anchor value not listed here leaves the offset at 0 on that axis.
						if ((var_wbProperties.getHorizontalAnchor().equalsIgnoreCase("left"))){
							var_DX = in_PageMarginLeft;
						}
						else if ((var_wbProperties.getHorizontalAnchor().equalsIgnoreCase("right"))) {
							var_DX = in_PageWidth - (in_PageMarginRight + var_width);
						}
						else if ((var_wbProperties.getHorizontalAnchor().equalsIgnoreCase("center"))) {
							// Example: width 612, margins 36 and 36, scaled width 200 gives DX =
							// 36 + (540 - 200) / 2 = 206.
							var_DX = in_PageMarginLeft + ((in_PageWidth - (in_PageMarginLeft + in_PageMarginRight) - var_width) / 2.0);
						}
				
						if (var_wbProperties.getVerticalAnchor().equalsIgnoreCase("top")){
							var_DY = in_PageHeight - (in_PageMarginTop + var_height);
						}
						else if (var_wbProperties.getVerticalAnchor().equalsIgnoreCase("bottom")) {
							var_DY = in_PageMarginBottom;
						}
						else if (var_wbProperties.getVerticalAnchor().equalsIgnoreCase("middle")){
							// Example: height 792, margins 36 and 36, scaled height 100 gives DY =
							// 36 + (720 - 100) / 2 = 346.
							var_DY = in_PageMarginBottom + ((in_PageHeight - (in_PageMarginBottom + in_PageMarginTop) - var_height) / 2.0);
						}
					
						if (in_contentKey.equalsIgnoreCase("Watermark")) {
							pvt_WatermarkDX = var_DX;
							pvt_WatermarkDY = var_DY;
						}
					
						else if (in_contentKey.equalsIgnoreCase("Background")) {
							pvt_BackgroundDX = var_DX;
							pvt_BackgroundDY = var_DY;
						}
					}
				
					if (in_ApplyHFWBToPages) {
						var_ResultXObject = RichTextContentGenerator.generateXObject(in_PDFDocument, var_preformatResult, var_RCGOptions, in_XObjectUseOptions);
				
						if(in_HFWBGraphicCache != null)
						{
							ArrayList var_GraphicList = var_preformatResult.getGraphicsList();
							Iterator var_GraphicListIterator = var_GraphicList.iterator();
							while(var_GraphicListIterator.hasNext())
							{
								RegionAndAnnotInfo var_GraphicInfo = (RegionAndAnnotInfo)var_GraphicListIterator.next();
								String var_GraphicKeyString = var_GraphicInfo.getGraphicKeyString();
						
								HFWBGraphicCacheEntry var_Entry = in_HFWBGraphicCache.get(var_GraphicKeyString);
						
								XObjectApplyOptions var_ApplyOptions = new XObjectApplyOptions();
						
								var_ApplyOptions.setOpacity(1.0);
								var_ApplyOptions.setPosition(var_GraphicInfo.getLeft(), var_GraphicInfo.getBottom());
								try {
									var_ApplyOptions.setHScale(var_GraphicInfo.getScaleX());
									var_ApplyOptions.setVScale(var_GraphicInfo.getScaleY());
								} 
								catch (PDFInvalidParameterException e) {
									throw new PDFMException("Error during text formatting, " + e.getMessage() + ".", e);
								}
								var_ApplyOptions.setRotation(var_GraphicInfo.getRotation());
					
								var_ApplyOptions.applyXObjectForm(var_ResultXObject, var_Entry.getResultXObject(), var_Entry.getXObjectUseOptions());
							}
						}
					}
				}
						
						
				else if (in_contentMap.isPDFMDocHandleObject(in_contentKey) == true) {


					// A graphic taken from a dynamic XFA form cannot be used for a watermark or background.

					if (FormUtils.isXFADoc(inout_PDFDocument) && XFAService.isDynamic(inout_PDFDocument)) {
						throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06013_HFWB_DYNAMICXFA_FAILURE_ON_GRAPHIC,
								in_docHandle.getName()));
					}

					// As for headers and footers, only the graphic's first page is used.
					var_PDFPage = inout_PDFDocument.requirePages().getPage(0);

					PDFRectangle var_Cropbox = var_PDFPage.getCropBox();
					double var_bottom = var_Cropbox.bottom();
					double var_top = var_Cropbox.top();
					double var_left = var_Cropbox.left();
					double var_right = var_Cropbox.right();
					double var_height = var_top - var_bottom;
					double var_width = var_right - var_left;
				
					var_DX = 0.0;
					var_DY = 0.0;
				
					// Use the scaling factor from the content map and multiply it against the width to position
					// the resulted object
				
					if (var_wbProperties.getScaleFactorHorizontal() != 1.0) {
						var_width = var_width * (var_wbProperties.getScaleFactorHorizontal());
					}
				
					if (var_wbProperties.getScaleFactorVertical() != 1.0) {
						var_height = var_height * (var_wbProperties.getScaleFactorVertical());
					}
				
					if ((var_wbProperties.getHorizontalAnchor().equalsIgnoreCase("left"))){
						var_DX = in_PageMarginLeft;
					}
					else if ((var_wbProperties.getHorizontalAnchor().equalsIgnoreCase("right"))) {
						var_DX = in_PageWidth - (in_PageMarginRight + var_width);
					}
					else if ((var_wbProperties.getHorizontalAnchor().equalsIgnoreCase("center"))) {
						var_DX = in_PageMarginLeft + ((in_PageWidth - (in_PageMarginLeft + in_PageMarginRight) - var_width) / 2.0);
					}
				
					if (var_wbProperties.getVerticalAnchor().equalsIgnoreCase("top")){
						var_DY = in_PageHeight - (in_PageMarginTop + var_height);
					}
					else if (var_wbProperties.getVerticalAnchor().equalsIgnoreCase("bottom")) {
						var_DY = in_PageMarginBottom;
					}
					else if (var_wbProperties.getVerticalAnchor().equalsIgnoreCase("middle")){
						var_DY = in_PageMarginBottom + ((in_PageHeight - (in_PageMarginBottom + in_PageMarginTop) - var_height) / 2.0);
					}
				
					if (in_contentKey.equalsIgnoreCase("Watermark")) {
						pvt_WatermarkDX = var_DX;
						pvt_WatermarkDY = var_DY;
					}
				
					else if (in_contentKey.equalsIgnoreCase("Background")) {
						pvt_BackgroundDX = var_DX;
						pvt_BackgroundDY = var_DY;
					}
				

					RegionAndAnnotInfo var_NewInfo = new RegionAndAnnotInfo(0, 
																		in_contentKey, 
																		"",
																		var_DX, 
																		(var_DY + var_height), 
																		(var_DX + var_width), 
																		var_DY,
																		0.0, 0.0, 0.0, 0.0, 
																		true,	// coordinates are already in PDF space
																		1.0, 1.0, 0.0, ""); 
					in_ResultMeasureInfo.add(var_NewInfo);
				
					if (in_ApplyHFWBToPages) {
						var_ResultXObject = PageContentXObject.generateContentXObject(in_PDFDocument, var_PDFPage, in_XObjectUseOptions);
					}
				}
			}

    		return var_ResultXObject;
			
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR, in_docHandle.getName()), e);
		}
		catch (AFMLException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR, in_docHandle.getName()), e);
		}

	}


	// Private Method
	//---------------------------------------------------------------------------------------------

	private void internalWBPlaceXObject(PDFMDocHandle in_docHandle,
										HFWBContentMap in_contentMap,
										String in_contentKey,
										double in_DX,
										double in_DY,
										PDFPage in_CurrentPDFPage,
										PDFXObjectForm in_XObject,
										XObjectUseOptions in_XObjectUseOptions) throws PDFM_HFWBException 
	{
		if (in_contentMap.getWBProperties(in_contentKey) == null) {
			return;
		}

		try {

			WBProperties var_wbProperties = in_contentMap.getWBProperties(in_contentKey);

			XObjectApplyOptions var_XObjectApplyOptions = new XObjectApplyOptions();
			// The user's horizontal and vertical offsets are added to the anchored position
			// computed during generation.
			var_XObjectApplyOptions.setPosition(var_wbProperties.getHorizontalOffset() + in_DX, var_wbProperties.getVerticalOffset() + in_DY);
			// The rotation comes from the properties, unlike headers and footers, which are always
			// placed unrotated.
			var_XObjectApplyOptions.setRotation(var_wbProperties.getRotationAngle());
			
			if (var_wbProperties.isScaleToFit() && var_wbProperties.getScaleFactorHorizontal() != 1.0 && var_wbProperties.getScaleFactorVertical() != 1.0) {
				PDFM_HFWBException e = new PDFM_HFWBException("ScaleToFit may not be used in conjunction with ScaleH or ScaleV");
				throw e;
			}
			
			// These are the same factors used during generation to size the footprint, so the
			// anchored position matches the drawn size.
			var_XObjectApplyOptions.setVScale(var_wbProperties.getScaleFactorVertical());
			var_XObjectApplyOptions.setHScale(var_wbProperties.getScaleFactorHorizontal());
			var_XObjectApplyOptions.setOpacity(var_wbProperties.getOpacityFactor());
			
			if (var_wbProperties.getOpacityFactor() < 1.0 &&
					(in_CurrentPDFPage.getGroup() == null ||
							in_CurrentPDFPage.getGroup().getSubType() == null ||
							in_CurrentPDFPage.getGroup().getSubType().equals(ASName.k_Transparency) == false)) {
				sLogger.log(Level.WARNING, MsgUtil.getMsg(PDFMMsgSet.PDFM_W06008_POSSIBLE_VISUAL_DISTORTION, in_contentKey));
			}
			
			var_XObjectApplyOptions.applyXObjectForm(in_CurrentPDFPage, in_XObject, in_XObjectUseOptions);
		}
		catch (PDFException e) {
			throw new PDFM_HFWBException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR, in_docHandle.getName()), e);
		}

	}

}
