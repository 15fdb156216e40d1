/*
 * Stamps generated content onto the pages of a PDF as form XObjects, taking the content either
 * from styled text or from the first page of a separate PDF held in an HFWBContentMap. Subclasses
 * supply apply, remove and measure; the shared path is addToPDFDocument, which walks a PageSet,
 * calls generateFormXObject to build or rebuild the XObject when page size, margins or rotation
 * change or when the text holds page or Bates number tokens, and then calls placeFormXObject to
 * put it on the page. The FormXObjectContent passed in carries state between these steps: the
 * generated XObject, its anchor coordinates, Bates strings and any open graphic document handle.
 * Every acquirePDF on a document handle is matched by a releasePDF, so callers must not hold the
 * handle in a conflicting way while these methods run.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.internal.afml.AFMLException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.pages.PageMargins;
import com.adobe.internal.pdfm.util.CheckPoint;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Units;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.interchange.structure.PDFStructureRole;
import com.adobe.internal.pdftoolkit.pdf.interchange.structure.PDFStructureRoleMap;
import com.adobe.internal.pdftoolkit.pdf.interchange.structure.PDFStructureRoot;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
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
import com.adobe.logging.Msg1;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Base for services that place one piece of content on many pages; the instance keeps the target
 * document handle, processor settings, a default FormXObjectContent and two one-shot check flags.
 */
public abstract class FormXObjectService {
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(FormXObjectService.class);

	/**
	 * Class name passed to the logger's entering and exiting calls in addToPDFDocument.
	 */
	private static final String CLASS_NAME = "FormXObjectService";

	protected static final boolean VERBOSE = false;

	/**
	 * Target document; each method acquires it for the duration of its work and releases it
	 * afterwards.
	 */
	private PDFMDocHandle pdfDocHandle = null;

	/**
	 * Set true until checkForDynamicXFA succeeds once on this instance.
	 */
	private boolean checkDynamicXFARequired = true;

	/**
	 * Set true until checkModifyPermission succeeds once on this instance.
	 */
	private boolean checkModifyPermRequired = true;

	/**
	 * Default content object built by the constructors with the given content key and a General
	 * content type.
	 */
	private FormXObjectContent currentFXOContent = null;

	private ProcessorSettings processorSettings = null;

	/**
	 * Being private and empty, this keeps subclasses from skipping the constructors that set the
	 * document handle and content.
	 */
	private FormXObjectService() {
	}

	/**
	 * Uses the content key "PageContent" and the default create error message; placeFormXObject
	 * also reads the target locale under that same key.
	 */
	protected FormXObjectService(PDFMDocHandle docHandle, ProcessorSettings processorSettings) {
		this(docHandle, "PageContent", PDFMMsgSet.PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR,
				processorSettings);
	}

	/**
	 * Same as the default constructor but with a caller-chosen content key.
	 */
	protected FormXObjectService(PDFMDocHandle docHandle, String contentKey, ProcessorSettings processorSettings) {
		this(docHandle, contentKey, PDFMMsgSet.PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR, processorSettings);
	}

	/**
	 * Base content type is set to General here; placeFormXObject adds alternate text only when the
	 * base type is General, so subclasses that change it lose the accessible path.
	 */
	protected FormXObjectService(PDFMDocHandle docHandle, String contentKey, Msg1 createErrorMsg,
			ProcessorSettings processorSettings) {

		setCurrentFXOContent(new FormXObjectContent(contentKey));
		getCurrentFXOContent().setBaseFXOContentType(XObjectContentType.General);
		getCurrentFXOContent().setCreateErrorMsg(createErrorMsg);
		pdfDocHandle = docHandle;
		this.processorSettings = processorSettings;
	}

	// All sub classes should define these methods
	abstract void apply(PageSet pages, HFWBContentMap contentMap, String defaultStyle, Map pageMarginsMap,
			Map pageLabelsMap, GraphicXOCache graphicCache) throws IOException, PDFMException;

	/**
	 * Subclasses remove their content from the pages in the set.
	 */
	abstract void remove(PageSet pageSet) throws IOException, PDFMException;

	/**
	 * Subclasses return measurement data for the content without placing it; the raw ArrayList
	 * type leaves the element type to the subclass.
	 */
	abstract ArrayList measure(PageSet pages, HFWBContentMap contentMap, String defaultStyle, Map pageMarginsMap,
			Map pageLabelsMap) throws IOException, PDFMException;


	/**
	 * Rejects target documents that are dynamic XFA forms; static XFA and non-XFA documents pass
	 * and clear the flag.
	 */
	protected void checkForDynamicXFA() throws PDFMException, IOException {
		PDFDocument pdfDoc = null;
		// The check runs until it passes once on a service instance. The flag is cleared only
		// when the check passes, so a document that failed once is checked again on later calls.
		if (checkDynamicXFARequired) {
			try {
				pdfDoc = pdfDocHandle.acquirePDF();
				if (FormUtils.isXFADoc(pdfDoc)) {
					PDFProperties pdfProperties = new PDFProperties(65280, pdfDoc, pdfDoc.toString());
					if (pdfProperties.isDynamicXFA()) {
						throw new FormXObjectServiceException(MsgUtil.getMsg(
								PDFMMsgSet.PDFM_S06001_HFWB_DYNAMICXFA_FAILURE, getPdfDocHandle().getDisplayName()));
					}
				}
				checkDynamicXFARequired = false;
			} catch (PDFMException e) {
				throw new FormXObjectServiceException(
						MsgUtil.getMsg(PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR, getPdfDocHandle()
								.getDisplayName()), e);
			} finally {
				// The release runs only if acquirePDF returned a document, keeping acquire and
				// release paired even when acquiring fails.
				if (pdfDoc != null) {
					pdfDocHandle.releasePDF();
				}
			}
		}
	}


	/**
	 * The operation string is used only to build the failure message; the check itself always asks
	 * for PAGE_MODIFY.
	 */
	protected void checkModifyPermission(String operation) throws PDFMException, IOException {
		if (checkModifyPermRequired) {
			PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfDocHandle);
			try {
				pm.assertPermitted(ObjectOperations.PAGE_MODIFY);
				// As with the XFA check, only a passed permission check clears the flag, so every
				// call on an instance throws while the permission is missing.
				checkModifyPermRequired = false;
			} catch (PDFMException e) {
				throw new FormXObjectServiceException(
						MsgUtil.getMsg(PDFMMsgSet.PDFM_S06016_HFWB_PERMISSIONS_FAILURE, operation, getPdfDocHandle()
								.getDisplayName()), e);
			}
		}
	}

	/**
	 * Builds use options once, then for each page picks effective size and margins, regenerates
	 * the XObject when needed and places it. The returned list comes from the most recent
	 * regeneration only, because each generateFormXObject call replaces it; if no page is
	 * processed the empty list made here is returned.
	 */
	protected ArrayList<RegionAndAnnotInfo> addToPDFDocument(FormXObjectContent fxoContent, PageSet pageSet,
			HFWBContentMap contentMap, String defaultStyle, Map pageMarginsMap, Map pageLabelsMap,
			GraphicXOCache graphicCache) throws IOException, PDFMException {

		String methodName = "addToDocument";
		LOGGER.entering(CLASS_NAME, methodName);
		checkForDynamicXFA();
		// measureResultInfo array holds measurement information
		ArrayList<RegionAndAnnotInfo> measureResultInfo = new ArrayList<RegionAndAnnotInfo>();

		XObjectUseOptions formXObjectUseOptions = new XObjectUseOptions();
		// Sentinel values differ from any real page size and rotation, so the first page always
		// counts as changed and always triggers generation.
		double pageHeightInUse = Double.NEGATIVE_INFINITY;
		double pageWidthInUse = Double.NEGATIVE_INFINITY;
		int priorPageRotation = Integer.MIN_VALUE;
		boolean pageRotationChanged = false;
		// Margins with no sides set, so they do not match the first page's real margins.
		PageMargins pageMarginsInUse = new PageMargins(null, null, null, null);

		PDFDocument pdfDoc = null;
		try {
			pdfDoc = getPdfDocHandle().acquirePDF();
			try {
				// The page count is computed once for the whole loop
				int lastPageNumber = pdfDoc.requirePages().getNumPages();
				FormXObjectProperties properties = fxoContent.getProperties();
				// Print and screen visibility and foreground or background placement are fixed for
				// the whole run, not per page.
				formXObjectUseOptions.setPrintOn(properties.isShowWhenPrinting());
				formXObjectUseOptions.setViewOn(properties.isShowOnScreen());
				if (fxoContent.isOnTop()) {
					formXObjectUseOptions.makeForeground();
				} else {
					formXObjectUseOptions.makeBackground();
				}
				// remember if the text has a page number
				fxoContent.setHasPageNumber(ReplaceTextUtil.hasPageNumberOrLabel(fxoContent.getContentID(),
						contentMap));
				// remember if the text has bates number
				fxoContent.setHasBatesNumber(ReplaceTextUtil.hasBatesNumber(fxoContent.getContentID(), contentMap));

				formXObjectUseOptions.setContentType(fxoContent.getFXOContentType());
				// Named after the content ID with ".apply"; check is called once after each page
				// is handled.
				CheckPoint checkpoint = new CheckPoint(fxoContent.getContentID() + ".apply", getPdfDocHandle(),
						getProcessorSettings());
				// A null iterator is treated as an empty page set, so nothing is placed and an
				// empty list is returned.
				for (Iterator curPageItr = pageSet.getPageIDIterator(pdfDoc); curPageItr != null
						&& curPageItr.hasNext();) {
					PageID curPageId = (PageID) curPageItr.next();
					PDFPage curPdfPage = curPageId.getPDFPage();
					int curPageNumber = curPageId.getPageNum();
					PDFRectangle curCropBox = curPdfPage.getCropBox();
					// Math.abs keeps sizes positive even if the crop box corners are stored in
					// reverse order; for a 0..612 by 0..792 box this gives width 612 and height
					// 792.
					double curPageHeight = Math.abs(curCropBox.top() - curCropBox.bottom());
					double curPageWidth = Math.abs(curCropBox.right() - curCropBox.left());
					int curPageRotation = curPdfPage.getRotation().getValue();
					// Keep track of when the page has a different rotation
					// from the page before it
					// Page number label and bates stamps may have upside down
					// page labels that need to be re-generated
					pageRotationChanged = (curPageRotation != priorPageRotation);
					if (pageRotationChanged) {
						priorPageRotation = curPageRotation;
					}

					// switch dimensions if page rotation is 90 or 270 degrees
					if (curPageRotation == 90 || curPageRotation == 270) {
						curPageHeight = Math.abs(curCropBox.right() - curCropBox.left());
						curPageWidth = Math.abs(curCropBox.top() - curCropBox.bottom());
					}

					PageMargins pageMargins = null;
					if (pageMarginsMap != null) {
						// Margins are looked up by the page number boxed as an Integer; a null map
						// or missing entry falls back to half an inch on each side.
						pageMargins = (PageMargins) pageMarginsMap.get(new Integer(curPageNumber));
					}
					if (pageMargins == null) {
						pageMargins = new PageMargins(new LengthSpecifier(0.5, Units.Inches), new LengthSpecifier(0.5,
								Units.Inches), new LengthSpecifier(0.5, Units.Inches), new LengthSpecifier(0.5,
								Units.Inches));
					}
					// if width, height or margins has changed this requires the
					// form xobject to be generated
					if (curPageHeight != pageHeightInUse || curPageWidth != pageWidthInUse
							|| !pageMargins.equals(pageMarginsInUse)) {
						// Clearing the cached XObject is what forces the regeneration test below
						// to pass for this page.
						fxoContent.setResultXobject(null);
						pageHeightInUse = curPageHeight;
						pageWidthInUse = curPageWidth;
						// The stored copy is converted to points, so generateFormXObject always
						// receives margins in points.
						pageMarginsInUse = new PageMargins(pageMargins, Units.Points);
					}

					if (LOGGER.isLoggable(Level.FINER)) {
					}
					// generate form xobject when the first variable occurs in a
					// page that needs to be numbered
					// regenerate form xobject after each page as the page
					// number will change each iteration of the loop
					// regenerate form xobject when a page rotation is different
					// from the page before it
					if (fxoContent.getResultXobject() == null || fxoContent.isHasBatesNumber()
							|| fxoContent.isHasPageNumber() || pageRotationChanged) {

						// Clean up old graphic content doc handle
						if (fxoContent.getGraphicContentDocHandle() != null) {
							// The previous graphic handle is released before a new one is acquired
							// so each acquire has exactly one matching release.
							fxoContent.getGraphicContentDocHandle().releasePDF();
							fxoContent.setGraphicContentDocHandle(null);
							fxoContent.setGraphicContentPDFDoc(null);
						}

						// For PDF content the source document stays acquired through placement and
						// is released on the next regeneration or in the finally block below.
						if (contentMap.isPDFMDocHandleObject(fxoContent.getContentID())) {
							fxoContent.setGraphicContentDocHandle(contentMap.getPDFMDocHandleObject(fxoContent
									.getContentID()));
							fxoContent.setGraphicContentPDFDoc(fxoContent.getGraphicContentDocHandle().acquirePDF());
						}
						// Page size and margins passed here are the values just recorded as in
						// use, not the raw crop box values.
						measureResultInfo = generateFormXObject(fxoContent, pdfDoc, contentMap, curPageNumber,
								lastPageNumber, pageLabelsMap, pageWidthInUse, pageHeightInUse, pageMarginsInUse,
								defaultStyle, formXObjectUseOptions, fxoContent.getGraphicContentPDFDoc(), graphicCache);
					}
					if (LOGGER.isLoggable(Level.FINER)) {
					}
					// The XObject stays null when the content has no properties or is neither
					// styled text nor a PDF, and such pages are skipped.
					if (fxoContent.getResultXobject() != null) {
						placeFormXObject(fxoContent, contentMap, curPdfPage, formXObjectUseOptions);
					}
					checkpoint.check();
				}
			} catch (PDFException e) {
				// Both toolkit and PDFM failures are reported under the same create error message
				// for the target document.
				throw new FormXObjectServiceException(
						MsgUtil.getMsg(PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR, getPdfDocHandle().getDisplayName()), e);
			} catch (PDFMException e) {
				throw new FormXObjectServiceException(
						MsgUtil.getMsg(PDFMMsgSet.PDFM_S06009_CREATE_HFWB_ERROR, getPdfDocHandle().getDisplayName()), e);
			} finally {
				// This releases the graphic handle still held after the last page and clears the
				// field, so a later call with the same FormXObjectContent does not release it again.
				if (fxoContent.getGraphicContentDocHandle() != null) {
					fxoContent.getGraphicContentDocHandle().releasePDF();
					fxoContent.setGraphicContentDocHandle(null);
					fxoContent.setGraphicContentPDFDoc(null);
				}
			}
		} finally {
			// The target document is released only if it was acquired, after the graphic handle
			// has already been released in the inner finally.
			if (pdfDoc != null) {
				getPdfDocHandle().releasePDF();
			}
			LOGGER.exiting(CLASS_NAME, methodName);
		}
		return measureResultInfo;
	}

	/**
	 * For styled text this runs a measuring pass to find the text's bounds, then a second pass
	 * sized to those bounds that produces the XObject and its anchor position; for PDF content it
	 * wraps page 0 of the source PDF. The XObject and coordinates are stored on fxoContent, and
	 * the measured regions are returned.
	 */
	protected ArrayList<RegionAndAnnotInfo> generateFormXObject(FormXObjectContent fxoContent, PDFDocument pdfDoc,
			HFWBContentMap contentMap, int currentPageNumber, int lastPageNumber, Map pageLabelsMap,
			double pageWidth, double pageHeight, PageMargins pageMargins, String defaultStyle,
			XObjectUseOptions xObjectUseOptions, PDFDocument graphicContentPDFDoc, GraphicXOCache graphicCache)
			throws IOException, PDFMException {

		PDFXObjectForm resultFormXObject = null;
		PDFPage graphicPdfPage = null;
		double xPosition = 0;
		double yPosition = 0;
		// measureResultInfo array holds measurement information
		ArrayList<RegionAndAnnotInfo> measureResultInfo = new ArrayList<RegionAndAnnotInfo>();
		// One font set serves every formatting pass in this call.
		PDFFontSet pdfFontSet = FontSetBuilder.getPdfFontSet();
		String contentKey = fxoContent.getContentID();
		try {
			// Get options
			FormXObjectProperties contentProperties = fxoContent.getProperties();

			// With null properties nothing is generated, the result XObject on fxoContent is left
			// as it was, and an empty list is returned.
			if (contentProperties != null) {
				// Styled text content
				if (contentMap.isStyledTextObject(contentKey)) {
					double adjustedHeight = 0.0; // store height prior to
													// scaling
					double adjustedWidth = 0.0; // store width prior to scaling
					// This unconstrained option set is replaced in both branches below before any
					// use.
					RCGOptions rcgOptions = new RCGOptions(0, 0); // constrain
																	// the
																	// height
																	// and width
																	// not by
																	// the
																	// designated
																	// box
																	// .
					rcgOptions.setWrap(RCGWrapOption.NoWrap);

					// The rule is broken only when both scale factors differ from 1.0; ScaleToFit
					// with a horizontal scale of 2.0 and a vertical scale of 1.0 passes this test.
					if (contentProperties.isScaleToFit() && (contentProperties.getScaleFactorHorizontal() != 1.0)
						&& (contentProperties.getScaleFactorVertical() != 1.0)) {
						FormXObjectServiceException e = new FormXObjectServiceException(
							"ScaleToFit may not be used in conjunction with ScaleH or ScaleV");
						throw e;
					}
					// Make sure we determine the height and width of the text
					// before we scale the text
					if (contentProperties.isScaleToFit()) {
						// The box for shrinking is the page less its margins: a 612 by 792 page
						// with 36-point margins gives 540 by 720.
						adjustedHeight = pageHeight - (pageMargins.getTop() + pageMargins.getBottom());
						adjustedWidth = pageWidth - (pageMargins.getLeft() + pageMargins.getRight());
						rcgOptions = new RCGOptions(adjustedWidth, adjustedHeight); // need
																					// the
																					// height
																					// &
																					// width
																					// to
																					// determine
																					// scale
																					// factor
																					// of
																					// the
																					// text
						rcgOptions.setPaddingLeft(0);
						rcgOptions.setPaddingTop(0);
						rcgOptions.setPaddingRight(0);
						rcgOptions.setPaddingBottom(0);
						rcgOptions.setWrap(RCGWrapOption.NoWrap);
						if (contentProperties.isScaleToFit()) {
							rcgOptions.setOverflow(RCGOverflowMode.ShrinkToFit);
						} else {
							rcgOptions.setOverflow(RCGOverflowMode.Auto);
						}

						rcgOptions.setDefaultStyle(defaultStyle);
						// The unmodified stream is used unless tokens are present, in which case
						// it is replaced by the substituted text encoded as UTF-8.
						InputStream styledTextInputStream = contentMap.getStyledTextInputStream(contentKey);
						StringBuffer stringBuf = new StringBuffer(contentMap.getStyledTextString(contentKey));
						// get the contentStream and replace the Bates and page
						// number tokens also
						if (fxoContent.isHasBatesNumber() || fxoContent.isHasPageNumber()) {
							if (fxoContent.isHasBatesNumber()) {
								List<String> batesNumberStrings = ReplaceTextUtil.replaceBatesNumber(stringBuf,
										contentMap.getBatesStamps(contentKey), currentPageNumber);
								fxoContent.setBatesNumbers(batesNumberStrings);
							}
							if (fxoContent.isHasPageNumber()) {
								ReplaceTextUtil.replacePageNumbers(stringBuf, currentPageNumber, lastPageNumber,
										pageLabelsMap, contentMap.getTargetLocale(contentKey));
							}
							styledTextInputStream = new ByteArrayInputStream(stringBuf.toString().getBytes("UTF-8"));
						}
						if (LOGGER.isLoggable(Level.FINER)) {
							LOGGER.finer("ContentKey:" + contentKey);
							LOGGER.finer("defaultStyle:" + rcgOptions.getDefaultStyle());
							LOGGER.finer("ContentStream:" + stringBuf.toString());
						}

						xObjectUseOptions.setContentType(fxoContent.getFXOContentType());
						// This first pass measures only; its regions are added to the result list
						// and give the size used for the second pass.
						FormatXFAResultInfo preformatResult = RichTextContentGenerator.preformatRCGContent(pdfDoc,
								styledTextInputStream, pdfFontSet, rcgOptions, xObjectUseOptions);
						ArrayList preformatRegionSizes = preformatResult.getRegionSizes();
						for (int i = 0; i < preformatRegionSizes.size(); i++) {
							RegionAndAnnotInfo preformatInfo = (RegionAndAnnotInfo) preformatRegionSizes.get(i);
							// Each measured region is copied with contentKey as its key, so
							// callers can tell which content it belongs to.
							RegionAndAnnotInfo newRegionInfo = new RegionAndAnnotInfo(preformatInfo
									.getPageOrPanelIndex(), contentKey, preformatInfo.getLinkDestination(),
									preformatInfo.getLeft(), preformatInfo.getTop(), preformatInfo.getRight(),
									preformatInfo.getBottom(), preformatInfo.getWithPaddingLeft(), preformatInfo
											.getWithPaddingTop(), preformatInfo.getWithPaddingRight(), preformatInfo
											.getWithPaddingBottom(), preformatInfo.getPlusYIsUp(), 1.0, 1.0, 0.0,
									"");
							measureResultInfo.add(newRegionInfo);
							// text may wrap to new lines for the same page and
							// be measured
							// in several sections, we are interested in just
							// the bounding area
							// to be re-scaled
							adjustedHeight = preformatInfo.getTop() - preformatInfo.getBottom();
							adjustedWidth = preformatInfo.getRight() - preformatInfo.getLeft();
						}
					} else {
						// Without ScaleToFit the text is measured in an unconstrained, top-aligned
						// box with Auto overflow and no wrapping.
						rcgOptions = new RCGOptions(0, 0); // constrain the
															// height and width
															// not by the
															// designated box .
						rcgOptions.setPaddingLeft(0);
						rcgOptions.setPaddingTop(0);
						rcgOptions.setPaddingRight(0);
						rcgOptions.setPaddingBottom(0);
						rcgOptions.setVerticalAlignment(RCGAlignment.Top);
						rcgOptions.setOverflow(RCGOverflowMode.Auto); // allow
																		// Auto
																		// layout
																		// rather
																		// than
																		// Fill
																		// Page
																		// layout
						rcgOptions.setWrap(RCGWrapOption.NoWrap);
						rcgOptions.setDefaultStyle(defaultStyle);
						InputStream styledTextInputStream = contentMap.getStyledTextInputStream(contentKey);
						StringBuffer strBuf = new StringBuffer(contentMap.getStyledTextString(contentKey));
						// get the contentStream and replace the Bates and page
						// number tokens also
						if (fxoContent.isHasBatesNumber() || fxoContent.isHasPageNumber()) {
							if (fxoContent.isHasBatesNumber()) {
								List<String> batesNumberStrings = ReplaceTextUtil.replaceBatesNumber(strBuf,
										contentMap.getBatesStamps(contentKey), currentPageNumber);
								fxoContent.setBatesNumbers(batesNumberStrings);
							}
							if (fxoContent.isHasPageNumber()) {
								ReplaceTextUtil.replacePageNumbers(strBuf, currentPageNumber, lastPageNumber,
										pageLabelsMap, contentMap.getTargetLocale(contentKey));
							}
							styledTextInputStream = new ByteArrayInputStream(strBuf.toString().getBytes("UTF-8"));
						}

						if (LOGGER.isLoggable(Level.FINER)) {
							LOGGER.finer("ContentKey:" + contentKey);
							LOGGER.finer("defaultStyle:" + rcgOptions.getDefaultStyle());
							LOGGER.finer("ContentStream:" + strBuf.toString());
						}

						FormatXFAResultInfo preformatResult = RichTextContentGenerator.preformatRCGContent(pdfDoc,
								styledTextInputStream, pdfFontSet, rcgOptions, xObjectUseOptions);
						ArrayList preformatRegionSizes = preformatResult.getRegionSizes();
						for (int i = 0; i < preformatRegionSizes.size(); i++) {
							RegionAndAnnotInfo preformatInfo = (RegionAndAnnotInfo) preformatRegionSizes.get(i);
							RegionAndAnnotInfo newRegionInfo = new RegionAndAnnotInfo(preformatInfo
									.getPageOrPanelIndex(), contentKey, preformatInfo.getLinkDestination(),
									preformatInfo.getLeft(), preformatInfo.getTop(), preformatInfo.getRight(),
									preformatInfo.getBottom(), preformatInfo.getWithPaddingLeft(), preformatInfo
											.getWithPaddingTop(), preformatInfo.getWithPaddingRight(), preformatInfo
											.getWithPaddingBottom(), preformatInfo.getPlusYIsUp(), 1.0, 1.0, 0.0,
									"");
							measureResultInfo.add(newRegionInfo);
							// text may wrap to new lines for the same page and
							// be measured
							// in several sections, we are interested in just
							// the bounding area
							// to be re-scaled
							adjustedHeight = preformatInfo.getTop() - preformatInfo.getBottom();
							adjustedWidth = preformatInfo.getRight() - preformatInfo.getLeft();
						}
					}
					// The second pass sizes the box to the measured bounds; the token substitution
					// is repeated because a fresh stream is fetched from the content map.
					rcgOptions = new RCGOptions(adjustedWidth, adjustedHeight); // need
																				// the
																				// height
																				// &
																				// width
																				// to
																				// determine
																				// scale
																				// factor
																				// of
																				// the
																				// text
					rcgOptions.setPaddingLeft(0);
					rcgOptions.setPaddingTop(0);
					rcgOptions.setPaddingRight(0);
					rcgOptions.setPaddingBottom(0);
					rcgOptions.setWrap(RCGWrapOption.NoWrap);
					if (contentProperties.isScaleToFit()) {
						// ShrinkToFit lets the generator shrink the text to the measured box;
						// otherwise Auto overflow is used.
						rcgOptions.setOverflow(RCGOverflowMode.ShrinkToFit);
					} else {
						rcgOptions.setOverflow(RCGOverflowMode.Auto);
					}
					rcgOptions.setDefaultStyle(defaultStyle);
					InputStream styledTextInputStream = contentMap.getStyledTextInputStream(contentKey);
					StringBuffer stringBuf = new StringBuffer(contentMap.getStyledTextString(contentKey));
					// get the contentStream and replace the Bates and page
					// number tokens also
					if (fxoContent.isHasBatesNumber() || fxoContent.isHasPageNumber()) {
						if (fxoContent.isHasBatesNumber()) {
							List<String> batesNumberStrings = ReplaceTextUtil.replaceBatesNumber(stringBuf, contentMap
									.getBatesStamps(contentKey), currentPageNumber);
							fxoContent.setBatesNumbers(batesNumberStrings);
						}
						if (fxoContent.isHasPageNumber()) {
							ReplaceTextUtil.replacePageNumbers(stringBuf, currentPageNumber, lastPageNumber,
									pageLabelsMap, contentMap.getTargetLocale(contentKey));
						}
						styledTextInputStream = new ByteArrayInputStream(stringBuf.toString().getBytes("UTF-8"));
					}

					if (LOGGER.isLoggable(Level.FINER)) {
						LOGGER.finer("ContentKey:" + contentKey);
						LOGGER.finer("defaultStyle:" + rcgOptions.getDefaultStyle());
						LOGGER.finer("ContentStream:" + stringBuf.toString());
					}

					xObjectUseOptions.setContentType(fxoContent.getFXOContentType());
					FormatXFAResultInfo preformatResult = RichTextContentGenerator.preformatRCGContent(pdfDoc,
							styledTextInputStream, pdfFontSet, rcgOptions, xObjectUseOptions);
					ArrayList preformatRegionSizes = preformatResult.getRegionSizes();
					// Regions from this pass are also appended, so the returned list holds the
					// regions of both passes.
					for (int i = 0; i < preformatRegionSizes.size(); i++) {
						RegionAndAnnotInfo preformatInfo = (RegionAndAnnotInfo) preformatRegionSizes.get(i);
						RegionAndAnnotInfo newRegionInfo = new RegionAndAnnotInfo(preformatInfo.getPageOrPanelIndex(),
								contentKey, preformatInfo.getLinkDestination(), preformatInfo.getLeft(),
								preformatInfo.getTop(), preformatInfo.getRight(), preformatInfo.getBottom(),
								preformatInfo.getWithPaddingLeft(), preformatInfo.getWithPaddingTop(), preformatInfo
										.getWithPaddingRight(), preformatInfo.getWithPaddingBottom(), preformatInfo
										.getPlusYIsUp(), 1.0, 1.0, 0.0, "");
						measureResultInfo.add(newRegionInfo);
						// text may wrap to new lines for the same page and be
						// measured
						// in several sections, we are interested in just the
						// bounding area
						// to be re-scaled
						adjustedHeight = preformatInfo.getTop() - preformatInfo.getBottom();
						adjustedWidth = preformatInfo.getRight() - preformatInfo.getLeft();

						// Position is worked out inside the loop, so the last region decides the
						// final anchor coordinates.
						xPosition = 0;
						yPosition = 0;
						// resize height and width based on scale values
						if (contentProperties.getScaleFactorHorizontal() != 1.0) {
							// Scaling enlarges the size used for anchoring; a width of 100 with a
							// horizontal scale of 2.0 is anchored as 200.
							adjustedWidth *= contentProperties.getScaleFactorHorizontal();
						}
						if (contentProperties.getScaleFactorVertical() != 1.0) {
							adjustedHeight *= contentProperties.getScaleFactorVertical();
						}
						// Set the upper left corner of the graphic for
						// placement later on
						if (contentProperties.getHorizontalAnchor().equalsIgnoreCase("left")) {// Horizontal
																								// anchor
																								// is
																								// left
							xPosition = pageMargins.getLeft();
						} else if (contentProperties.getHorizontalAnchor().equalsIgnoreCase("right")) {// Horizontal
																										// anchor
																										// is
																										// right
							xPosition = pageWidth - (pageMargins.getRight() + adjustedWidth);
						} else if (contentProperties.getHorizontalAnchor().equalsIgnoreCase("center")) {// Horizontal
																										// anchor
																										// is
																										// center
							xPosition = pageMargins.getLeft()
									+ ((pageWidth - (pageMargins.getLeft() + pageMargins.getRight()) - adjustedWidth) / 2);
						}

						// The y value is the bottom edge with y increasing upward: on a 792-high
						// page with 36-point margins and a height of 50, "top" gives 706 and
						// "middle" gives 36 + (720 - 50) / 2 = 371.
						if (contentProperties.getVerticalAnchor().equalsIgnoreCase("top")) {// Vertical
																							// anchor
																							// is
																							// top
							yPosition = pageHeight - (pageMargins.getTop() + adjustedHeight);
						} else if (contentProperties.getVerticalAnchor().equalsIgnoreCase("bottom")) {// Vertical
																										// anchor
																										// is
																										// bottom
							yPosition = pageMargins.getBottom();
						} else if (contentProperties.getVerticalAnchor().equalsIgnoreCase("middle")) {// Vertical
																										// anchor
																										// is
																										// middle
							yPosition = pageMargins.getBottom()
									+ ((pageHeight - (pageMargins.getBottom() + pageMargins.getTop()) - adjustedHeight) / 2);
						}
						// These coordinates are read back by placeFormXObject and added to the
						// user offsets.
						fxoContent.setXCoord(xPosition);
						fxoContent.setYCoord(yPosition);
					}

					xObjectUseOptions.setContentType(fxoContent.getFXOContentType());
					// The XObject is built from the preformat result of the second pass using the
					// options sized to the measured bounds.
					resultFormXObject = RichTextContentGenerator.generateXObject(pdfDoc, preformatResult, rcgOptions,
							xObjectUseOptions);
					fxoContent.setResultXobject(resultFormXObject);
					// If there are graphics that are in text, and there is a
					// graphic Cache,
					// then the code has to add the graphic content as form
					// xobjects to the
					// resultFormXobject.
					if (graphicCache != null) {
						ArrayList graphicList = preformatResult.getGraphicsList();
						Iterator graphicListItr = graphicList.iterator();
						while (graphicListItr.hasNext()) {
							RegionAndAnnotInfo graphicRegionInfo = (RegionAndAnnotInfo) graphicListItr.next();
							String graphicKey = graphicRegionInfo.getGraphicKeyString();
							GraphicXOCacheEntry graphicCacheEntry = graphicCache.get(graphicKey);
							// apply the graphic to the result xobject
							XObjectApplyOptions applyOptions = new XObjectApplyOptions();

							applyOptions.setOpacity(1.0);
							applyOptions.setPosition(graphicRegionInfo.getLeft(), graphicRegionInfo.getBottom());
							try {
								applyOptions.setHScale(graphicRegionInfo.getScaleX());
								applyOptions.setVScale(graphicRegionInfo.getScaleY());
							} catch (PDFInvalidParameterException e) {
								throw new PDFMException("Error during text formatting, " + e.getMessage() + ".", e);
							}
							applyOptions.setRotation(graphicRegionInfo.getRotation());
							applyOptions.applyXObjectForm(resultFormXObject, graphicCacheEntry.getResultXObject(),
									graphicCacheEntry.getXObjectUseOptions());
						}

					}
				} else if (contentMap.isPDFMDocHandleObject(contentKey)) {
					// A dynamic XFA source PDF is rejected as a graphic, in the same way the
					// target document is rejected in checkForDynamicXFA.
					if (FormUtils.isXFADoc(graphicContentPDFDoc)) {
						if (XFAService.isDynamic(graphicContentPDFDoc)) {
							throw new FormXObjectServiceException(MsgUtil.getMsg(
									PDFMMsgSet.PDFM_S06013_HFWB_DYNAMICXFA_FAILURE_ON_GRAPHIC, getPdfDocHandle()
											.getDisplayName()));
						}

					}
					// Only the first page of the source PDF is used as the graphic.
					graphicPdfPage = graphicContentPDFDoc.requirePages().getPage(0);
					PDFRectangle graphicPageCropBox = graphicPdfPage.getCropBox();
					PDFRotation graphicPageRotation = graphicPdfPage.getRotation();
					double graphicHeight = graphicPageCropBox.top() - graphicPageCropBox.bottom();
					double graphicWidth = graphicPageCropBox.right() - graphicPageCropBox.left();
					// The size is swapped for quarter-turn rotations, matching the page handling
					// in addToPDFDocument.
					if (graphicPageRotation.equals(PDFRotation.ROTATE_90)
							|| graphicPageRotation.equals(PDFRotation.ROTATE_270)) {
						graphicHeight = graphicPageCropBox.right() - graphicPageCropBox.left();
						graphicWidth = graphicPageCropBox.top() - graphicPageCropBox.bottom();
					}
					xPosition = 0;
					yPosition = 0;
					// resize height and width based on scale values
					if (contentProperties.getScaleFactorHorizontal() != 1.0) {
						graphicWidth *= contentProperties.getScaleFactorHorizontal();
					}
					if (contentProperties.getScaleFactorVertical() != 1.0) {
						graphicHeight *= contentProperties.getScaleFactorVertical();
					}
					// Set the upper left corner of the graphic for placement
					// later on
					if (contentProperties.getHorizontalAnchor().equalsIgnoreCase("left")) {// Horizontal
																							// anchor
																							// is
																							// left
						xPosition = 0;
					} else if (contentProperties.getHorizontalAnchor().equalsIgnoreCase("right")) {// Horizontal
																									// anchor
																									// is
																									// right
						xPosition = pageWidth - (0 + graphicWidth);
					} else if (contentProperties.getHorizontalAnchor().equalsIgnoreCase("center")) {// Horizontal
																									// anchor
																									// is
																									// center
						xPosition = (pageWidth - graphicWidth) / 2;
					}

					if (contentProperties.getVerticalAnchor().equalsIgnoreCase("top")) {// Vertical
																						// anchor
																						// is
																						// top
						yPosition = pageHeight - (0 + graphicHeight);
					} else if (contentProperties.getVerticalAnchor().equalsIgnoreCase("bottom")) {// Vertical
																									// anchor
																									// is
																									// bottom
						yPosition = 0;
					} else if (contentProperties.getVerticalAnchor().equalsIgnoreCase("middle")) {// Vertical
																									// anchor
																									// is
																									// middle
						yPosition = (pageHeight - graphicHeight) / 2;
					}
					fxoContent.setXCoord(xPosition);
					fxoContent.setYCoord(yPosition);
					// Add the regionAnnot for the graphic to the return info
					// array
					RegionAndAnnotInfo regionAnnotInfo = new RegionAndAnnotInfo(0, contentKey, "", xPosition,
							yPosition + graphicHeight, xPosition + graphicWidth, yPosition, xPosition, yPosition
									+ graphicHeight, xPosition + graphicWidth, yPosition, true, 1.0, 1.0, 0.0,
							"");
					measureResultInfo.add(regionAnnotInfo);
					// The whole graphic page becomes the XObject, using the use options set by the
					// caller.
					resultFormXObject = PageContentXObject.generateContentXObject(pdfDoc, graphicPdfPage,
							xObjectUseOptions);
					fxoContent.setResultXobject(resultFormXObject);
				}
			}
			return measureResultInfo;// return the bounding boxes for the
										// content
		} catch (PDFException e) {
			// Toolkit and layout failures are reported with the content's own create error message
			// rather than a fixed one.
			throw new FormXObjectServiceException(MsgUtil.getMsg((Msg1) fxoContent.getCreateErrorMsg(),
					getPdfDocHandle().getDisplayName()), e);
		} catch (AFMLException e) {
			throw new FormXObjectServiceException(MsgUtil.getMsg((Msg1) fxoContent.getCreateErrorMsg(),
					getPdfDocHandle().getDisplayName()), e);
		}
	}

	/**
	 * Puts the generated XObject on one page at the stored anchor plus the user offsets, with
	 * rotation, scale and opacity from the properties; it adds alternate text when asked,
	 * otherwise it applies the XObject plainly or with Bates strings.
	 */
	protected void placeFormXObject(FormXObjectContent fxoContent, HFWBContentMap contentMap, PDFPage curPdfPage,
			XObjectUseOptions xObjectUseOptions) throws PDFMException, IOException {
		// After the first successful check on this instance this call does no further work.
		checkForDynamicXFA();
		boolean hasBatesNumbers = fxoContent.isHasBatesNumber();
		xObjectUseOptions.setContentType(fxoContent.getFXOContentType());
		FormXObjectProperties contentProperties = fxoContent.getProperties();
		// A missing property set is skipped silently, so the page gets no content and no error is
		// raised.
		if (contentProperties == null) {
			// This should not happen. If it does, then Validation failed for
			// some reason.
			return;
		}
		try {
			XObjectApplyOptions applyOptions = new XObjectApplyOptions();
			// The stored anchor is shifted by the offsets: an x coordinate of 206 with a
			// horizontal offset of 10 places the XObject at 216.
			applyOptions.setPosition(contentProperties.getHorizontalOffset() + fxoContent.getXCoord(),
					contentProperties.getVerticalOffset() + fxoContent.getYCoord());
			applyOptions.setRotation(contentProperties.getRotationAngle());
			if (contentProperties.isScaleToFit() && (contentProperties.getScaleFactorHorizontal() != 1.0)
					&& (contentProperties.getScaleFactorVertical() != 1.0)) {
				FormXObjectServiceException e = new FormXObjectServiceException(
						"ScaleToFit may not be used in conjunction with ScaleH or ScaleV");
				throw e;
			}
			applyOptions.setVScale(contentProperties.getScaleFactorVertical());
			applyOptions.setHScale(contentProperties.getScaleFactorHorizontal());
			applyOptions.setOpacity(contentProperties.getOpacityFactor());
			// Content with partial opacity is still applied; only a warning is logged when the
			// page lacks a Transparency group.
			if (contentProperties.getOpacityFactor() < 1.0) {
				if (curPdfPage.getGroup() == null || curPdfPage.getGroup().getSubType() == null
						|| !curPdfPage.getGroup().getSubType().equals(ASName.k_Transparency)) {
					LOGGER.log(Level.WARNING, MsgUtil.getMsg(
							PDFMMsgSet.PDFM_W06008_POSSIBLE_VISUAL_DISTORTION, fxoContent.getContentID()));
				}
			}
			// Variables for handling alternate text depending on which type
			// of content is
			// being handled.
			boolean addedXObject = false;
			PDFStructureRole desiredRole = PDFStructureRole.Note;
			String tagName = "AccessibleContents";

			// The document is acquired only long enough to read its structure role map for the tag
			// name.
			PDFDocument pdfDoc = getPdfDocHandle().acquirePDF();
			ASName tag = generateTagName(pdfDoc, tagName, desiredRole);
			getPdfDocHandle().releasePDF();
			// The locale is always read under the "PageContent" key, whatever key this content
			// uses.
			if (contentProperties.isSetAlternateText() &&
					((fxoContent.getBaseFXOContentType()).equals(XObjectContentType.General))) {

				try {
					applyOptions.applyAccessibleXObjectForm(curPdfPage, fxoContent.getResultXobject(), contentProperties
							.getAlternateText(), contentMap.getTargetLocale("PageContent").toString(),
							xObjectUseOptions, tag, desiredRole);
					addedXObject = true;
				} catch (PDFInvalidDocumentException pe) {
					//log error to Adobe log
					if (LOGGER.isLoggable(Level.FINER)) {
						LOGGER.finer("Unable to add alternateText for document \"" + getPdfDocHandle().getDisplayName()
								+ "\" on page " + curPdfPage.getPageNumber() + ".");
					}
				} catch (PDFInvalidParameterException pe) {
					//log error to Adobe log
					if (LOGGER.isLoggable(Level.FINER)) {
						LOGGER.finer("Generated tag \"" + tag + "\" was not unique for document \""
								+ getPdfDocHandle().getDisplayName() + "\" on page "
								+ (curPdfPage.getPageNumber() + 1) + ".");
					}
					// This assertion only fires when Java assertions are enabled; otherwise the
					// failure is just logged.
					assert (false) : "Generated tag \"" + tag + "\" was not unique!";
				}
			}
			if (!addedXObject) {
				// Bates content is applied with the strings saved during the last generation, so
				// the page receives that page's numbers.
				if (hasBatesNumbers) {
					// Replacement text has bates stamps
					String[] batesStrings = fxoContent.getBatesNumbers().toArray(
							new String[fxoContent.getBatesNumbers().size()]);
					applyOptions.applyXObjectFormBatesNumber(curPdfPage, fxoContent.getResultXobject(),
							xObjectUseOptions, batesStrings);
				} else {
					applyOptions.applyXObjectForm(curPdfPage, fxoContent.getResultXobject(), xObjectUseOptions);
				}
			}
		} catch (PDFException e) {
			throw new FormXObjectServiceException(MsgUtil.getMsg((Msg1) fxoContent.getCreateErrorMsg(),
					getPdfDocHandle().getDisplayName()), e);
		} catch (IOException e) {
			throw new FormXObjectServiceException(MsgUtil.getMsg((Msg1) fxoContent.getCreateErrorMsg(),
					getPdfDocHandle().getDisplayName()), e);
		} catch (PDFMException e) {
			throw new FormXObjectServiceException(MsgUtil.getMsg((Msg1) fxoContent.getCreateErrorMsg(),
					getPdfDocHandle().getDisplayName()), e);
		}
	}

	/**
	 * Method to generate a unique tag name for an XObject that has a specified mapping in the
	 * document's role map.
	 * @param pdfDoc
	 * @param desiredTagName
	 * @param desiredRole
	 * @return the tag name to use
	 * @throws PDFException
	 */
	protected ASName generateTagName(PDFDocument pdfDoc, String desiredTagName, PDFStructureRole desiredRole) throws PDFException {
		// Starts from the desired name and keeps it when it is unmapped or mapped to the desired
		// role. Otherwise it tries the name joined with the role name, then that name with
		// suffixes 1 to 9. If all ten are bound to other roles, the name ending in 9 is returned
		// anyway.
		ASName tagName = ASName.create(desiredTagName);
		ASName tagRoleName = ASName.create(desiredTagName + desiredRole.getName().asString());
		PDFStructureRoot structRoot = pdfDoc.requireCatalog().getStructureRoot();
		// Without a structure root or role map there is nothing to collide with, so the plain name
		// is returned.
		if (structRoot != null && desiredRole != null) {
			PDFStructureRoleMap roleMap = structRoot.getRoleMap();
			if (roleMap != null) {
				// check the tagName for an reference, if it exists and it is bound
				// to the wrong role then 
				// try concatenating it with the desired role.
				ASName existingRole = roleMap.getRole(tagName);
				if (existingRole != null && !desiredRole.getName().equals(existingRole)) {
					tagName = tagRoleName;
					existingRole = roleMap.getRole(tagName);
					if (existingRole != null && !desiredRole.getName().equals(existingRole)) {
						boolean done = false;
						int nameCount = 1; 
						// try numbered suffixes 1 to 9
						while (!done && nameCount < 10) {
							tagName = ASName.create(tagRoleName + Integer.toString(nameCount));
							existingRole = roleMap.getRole(tagName);
							if (existingRole == null || desiredRole.getName().equals(existingRole)) {
								done = true;
							} else {
								nameCount++;
							}
						}
					}
				}
			}
		}
		return tagName;
	}
	
	/**
	 * Only logs warnings when content plus page margins reaches or exceeds the page size; it
	 * throws only if the graphic PDF's first page cannot be read.
	 */
	protected void checkContentArea(FormXObjectContent fxoContent, String contentKey, HFWBContentMap contentMap,
			PageMargins curPageMargins, int curPageNumber, double curPageWidth, double curPageHeight,
			PDFDocument graphicPDF, String graphicPDFname) throws FormXObjectServiceException {
		String textContentString = contentMap.getStyledTextString(contentKey);
		// With neither styled text nor a graphic PDF there is nothing to measure.
		if (textContentString == null && graphicPDF == null) {
			// nothing to compare
			return;
		}
		StringBuffer warnMsgWidth = new StringBuffer(": " + contentKey + " on page " + curPageNumber + ", page width="
				+ curPageWidth);
		StringBuffer warnMsgHeight = new StringBuffer(": " + contentKey + " on page " + curPageNumber + ", page height="
				+ curPageHeight);

		if (LOGGER.isLoggable(Level.FINER)) {
		}

		warnMsgWidth.append(" : PageMargins left=" + curPageMargins.getLeft() + " right=" + curPageMargins.getRight());
		warnMsgHeight
				.append(" : PageMargins top=" + curPageMargins.getTop() + " bottom=" + curPageMargins.getBottom());

		double hfwbMarginWidth = 0;
		double hfwbMarginHeight = 0;
		double textContentWidth = 0;
		double textContentHeight = 0;
		// Built with no arguments, so any sides it reports as set are whatever the PageMargins
		// default provides.
		PageMargins textMargins = new PageMargins();

		if (graphicPDF != null) {
			// Get content width and height from graphic PDF
			try {
				PDFPage pdfPage = graphicPDF.requirePages().getPage(0);
				PDFRectangle bbox = pdfPage.getCropBox();
				// The crop box is used unrotated here, unlike the rotation-aware sizing in
				// generateFormXObject.
				hfwbMarginWidth = (bbox.right() - bbox.left());
				hfwbMarginHeight = (bbox.top() - bbox.bottom());

				warnMsgWidth.append(" : content is from PDF (" + graphicPDFname + ") with width="
						+ hfwbMarginWidth);
				warnMsgHeight.append(" : content is from PDF (" + graphicPDFname + ") with height="
						+ hfwbMarginHeight);
				
				if (LOGGER.isLoggable(Level.FINER)) {
				}
				
				// check if graphic plus margins is larger than the page
				double totalMarginsWidth = curPageMargins.getLeft() + curPageMargins.getRight() + hfwbMarginWidth; 
				double totalMarginsHeight = curPageMargins.getTop() + curPageMargins.getBottom() + hfwbMarginHeight;
				// The test uses >=, so an exact fit also warns: 36 + 36 + 540 = 612 on a 612-wide
				// page logs the width warning.
				if (totalMarginsWidth >= curPageWidth) {
					LOGGER.log(PDFMMsgSet.PDFM_W06001_MARGINS_EXCEED_PAGE_WIDTH, warnMsgWidth);
				} 
				
				if (totalMarginsHeight >= curPageHeight) {
					LOGGER.log(PDFMMsgSet.PDFM_W06002_MARGINS_EXCEED_PAGE_HEIGHT, warnMsgHeight);
				}
			} catch (PDFException e) {
				throw new FormXObjectServiceException(MsgUtil.getMsg((Msg1) fxoContent.getCreateErrorMsg(),
						graphicPDFname), e);
			}
		} else {
			// The size of the formatted text is not measured here; only the
			// text margins are added to the page margins.

			if (textMargins.isSetTop() || textMargins.isSetRight() || textMargins.isSetBottom() || textMargins.isSetLeft()) {
				double top = 0;
				double right = 0;
				double bottom = 0;
				double left = 0;
				if (textMargins.isSetTop()) {
					top = textMargins.getTop();
				}
				if (textMargins.isSetRight()) {
					right = textMargins.getRight();
				}
				if (textMargins.isSetBottom()) {
					bottom = textMargins.getBottom();
				}
				if (textMargins.isSetLeft()) {
					left = textMargins.getLeft();
				}
				
				if (LOGGER.isLoggable(Level.FINER)) {
				}
				
				hfwbMarginHeight += top + bottom;
				hfwbMarginWidth += right + left;
			} else {
				if (LOGGER.isLoggable(Level.FINER)) {
				}
			}

			// check if content plus margins is larger than the page
			double contentWidth = curPageMargins.getLeft() + curPageMargins.getRight() + hfwbMarginWidth + textContentWidth;
			double contentHeight = curPageMargins.getTop() + curPageMargins.getBottom() + hfwbMarginHeight + textContentHeight;
			
			if (contentWidth >= curPageWidth) {
				LOGGER.log(PDFMMsgSet.PDFM_W06001_MARGINS_EXCEED_PAGE_WIDTH, warnMsgWidth);
			} 
			
			if (contentHeight >= curPageHeight) {
				LOGGER.log(PDFMMsgSet.PDFM_W06002_MARGINS_EXCEED_PAGE_HEIGHT, warnMsgHeight);
			}
		}
	}

	/**
	 * @return Returns the pdfDocHandle.
	 */
	public PDFMDocHandle getPdfDocHandle() {
		return pdfDocHandle;
	}

	/**
	 * @return Returns the currentFXOContent.
	 */
	public FormXObjectContent getCurrentFXOContent() {
		return currentFXOContent;
	}

	/**
	 * @param curFXOContent
	 *            The currentFXOContent to set.
	 */
	protected void setCurrentFXOContent(FormXObjectContent curFXOContent) {
		currentFXOContent = curFXOContent;
	}

	/**
	 * These settings are handed to the CheckPoint created in addToPDFDocument.
	 */
	protected ProcessorSettings getProcessorSettings() {
		return processorSettings;
	}
}
