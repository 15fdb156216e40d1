/*
 * Builds a table of contents from a PDF's bookmark outline and writes it into the document as new
 * pages, optionally with live links. generateTOCEntriesInAFMLTree builds an AFML layout tree,
 * formatTOCContent lays it out into one region per TOC page, createTOCPages inserts blank pages,
 * and renderTOCContent draws each region as a form XObject with link annotations. The outline
 * walkers share one depth limit, exclusion test and page-citation test, so a running bookmark
 * index ties entries, links and destinations together. The maxLevels field is set by hasBookmarks
 * or generateTOCEntriesInAFMLTree, and it also bounds the later setAnnotDestinations walk.
 */
package com.adobe.internal.pdfm.toc;

import com.adobe.fontengine.font.FontException;
import com.adobe.fontengine.font.FontLoadingException;
import com.adobe.fontengine.font.InvalidFontException;
import com.adobe.fontengine.font.UnsupportedFontException;
import com.adobe.fontengine.inlineformatting.FormattingException;
import com.adobe.internal.afml.AFMLAnomalies;
import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLAttribute_Length;
import com.adobe.internal.afml.AFMLAttribute__Abstract;
import com.adobe.internal.afml.AFMLAttribute__ClassId;
import com.adobe.internal.afml.AFMLAttribute__TypeId;
import com.adobe.internal.afml.AFMLException;
import com.adobe.internal.afml.AFMLExceptionInvalidParameter;
import com.adobe.internal.afml.AFMLExceptionUnsupportedFeature;
import com.adobe.internal.afml.AFMLTree;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.afml.AFMLTreeNode__TypeId;
import com.adobe.internal.agm.AGMException;
import com.adobe.internal.io.ByteWriterFactory;
import com.adobe.internal.io.SimpleByteWriterFactory;
import com.adobe.internal.io.stream.InputByteStream;
import com.adobe.internal.io.stream.OutputByteStream;
import com.adobe.internal.io.stream.StreamManager;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.PageAssembler;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.BoundingBox;
import com.adobe.internal.pdfm.util.PageDimensions;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.Util;
import com.adobe.internal.pdfm.util.XMLUtil;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.fontset.impl.PDFFontSetImpl;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.content.Content;
import com.adobe.internal.pdftoolkit.pdf.content.InstructionFactory;
import com.adobe.internal.pdftoolkit.pdf.contentmodify.ContentWriter;
import com.adobe.internal.pdftoolkit.pdf.contentmodify.ModifiableContent;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFontMap;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionGoTo;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationLink;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFBorderStyle;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkNode;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkRoot;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkUtils;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationExplicit;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabel;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMPageTransformations;
import com.adobe.internal.pdftoolkit.services.pdfport.PDFPort;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.internal.pdftoolkit.services.xfatext.FormatXFAResultInfo;
import com.adobe.internal.pdftoolkit.services.xfatext.RegionAndAnnotInfo;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class TOCService
{
	/**
	 * Shared by every instance; the public methods log entering and exiting through it, paired
	 * with CLASS_NAME, and some paths write FINER detail only after checking isLoggable.
	 */
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(TOCService.class);
	private static final String CLASS_NAME= "TOCService";
	private static final boolean ENABLE_VISIBLE_DEBUG = false;
	private static final boolean VERBOSE = false;
	private static final boolean ENABLE_DEBUG_PAGELABELS = false;

	/** The maximum TOC levels to include in TOC */
	private int maxLevels;
	/** Flag is set to true if and only if some of the bookmarks in the PDF cannot 
	 * be used to make a table of contents.
	 */
	private boolean warningSomeBookmarksNotUsed = false;
	
	/**  Were there any Bookmarks that were not used.
	 * @return true if and only if some bookmarks were not used to make a TOC.
	 */
	public boolean wereSomeBookmarksNotUsed(){return warningSomeBookmarksNotUsed;}
	
	/**
	 * Walks every entry of the catalog's page-label tree and turns it into a string, keeping no
	 * result, so the only effect visible to a caller is an exception raised while reading the
	 * labels.
	 */
	private void debugPageLabels( PDFDocument pdfDocument ) throws PDFException 
	{
		PDFPageLabels labels = pdfDocument.requireCatalog().getPageLabels();
	
		for(Iterator iter = labels.iterator(); iter.hasNext();)
		{			
			Object o = iter.next();
			String ostr = o.toString();
			ostr.getBytes();
		}
	}

    /**
	 * Check to ensure that this is not a dynamic XFA PDF.
	 * 
	 * @param docHandle
	 * @throws DocumentException
	 * @throws IOException
	 * @throws TOCServiceException if the document is a dynamic XFA form or a PDFException is detected.
	 */
	public void checkDynamicPDF(PDFMDocHandle docHandle) throws DocumentException, IOException, TOCServiceException {
		// The document stays acquired only for the XFA check; the finally block releases it
		// whether the check passes, finds a dynamic form or fails with a PDFException.
		PDFDocument pdfDocument = docHandle.acquirePDF();
		try {
			if (XFAService.isDynamic(pdfDocument)) {
				throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18002_TOC_DYNAMIC_XFA_FAILURE, docHandle.getName()));
			}
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}finally{
			docHandle.releasePDF();
		}


	}

	/**
	 * Stores maxBookmarkLevels in maxLevels as a side effect, so a later setAnnotDestinations walk
	 * uses the same depth limit. Returns true as soon as the outline yields one bookmark that
	 * would become a TOC entry. A missing outline root or a root without kids gives false, and the
	 * finally block still releases the document.
	 */
	public boolean hasBookmarks(PDFMDocHandle docHandle, List excludePageRanges, int maxBookmarkLevels) throws  EncryptionException, DocumentException, IOException, TOCServiceException {
		final String methodName= "hasBookmarks";
		LOGGER.entering(CLASS_NAME, methodName);
		maxLevels = maxBookmarkLevels;

		boolean hasBookmarks = false;
		PDFDocument pdfDocument = docHandle.acquirePDF();
		try {
			PDFBookmarkRoot root = pdfDocument.requireCatalog().getBookmarkRoot();
			if (root == null) {
				return false;
			}
			PDFBookmarkNode node = root.getFirstKid();
			if (node == null) {
				return false;
			}
			// The result is not a full count: checkBookmarks stops each sibling chain at its first
			// usable bookmark. For an outline whose first top-level bookmark points at a labelled,
			// non-excluded page, it returns 1 at once and hasBookmarks answers true.
			int numBookmarks = checkBookmarks(node, excludePageRanges, 0, 0);
			if (numBookmarks != 0) hasBookmarks = true; 
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
		finally{
			docHandle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}

		return hasBookmarks;
	}

	/**
	 * Applies the same filters as generateTOCInAFMLTree, but only to detect whether any entry
	 * would be produced. Levels count from 0 at the top, so with maxLevels 2 the top level and
	 * their kids are examined and grandkids are cut off by the first check. Bookmarks that are
	 * rejected before the first hit set warningSomeBookmarksNotUsed, which is never cleared, so
	 * the flag accumulates across calls on the same instance.
	 */
	private int checkBookmarks(PDFBookmarkNode startNode, List excludePageRanges, int startLevel, int startIndex) throws PDFException 
	{
		PDFBookmarkNode node = startNode; 
		int curLevel = startLevel;
		int bookmarkIndex = startIndex;
		if (curLevel >= maxLevels) return bookmarkIndex; 
		if (node == null) return bookmarkIndex;

		curLevel ++;
		do {
			PDFBookmark bookmark = (PDFBookmark)node;
			// A bookmark can point at a page in two ways: directly through a destination, or
			// through a GoTo action carrying one. Any other action type leaves dest null and the
			// bookmark counts as unusable.
			PDFDestination dest = bookmark.getDestination();
			if (dest == null) {
				PDFAction action = bookmark.getAction();
				if (action != null && (action instanceof PDFActionGoTo)) {
					PDFActionGoTo actionGoTo = (PDFActionGoTo)action;
					dest = actionGoTo.getDestination();
				}
			}

			if (dest != null) {
				PDFPage page = dest.getPage();
				// Bookmarks on excluded pages are skipped silently, with no warning, because
				// excludeFromTOC returns true for them and neither else branch runs.
				if (!excludeFromTOC(page, excludePageRanges)) {
					if (page != null) {
						String pageCitation = getPageCitation(page);
						// A null citation means the page label uses a style getPageCitation cannot
						// render, so the bookmark cannot show a page number and is reported as not
						// used.
						if (pageCitation != null) {
							bookmarkIndex++;
							// Returning here stops this sibling chain and every level above it
							// that is inside the same loop, since the caller only cares that the
							// count is non-zero.
							return bookmarkIndex;
						} else {
							warningSomeBookmarksNotUsed = true;
						}
					} else {
						warningSomeBookmarksNotUsed = true;
					}
				}
			} else {
				warningSomeBookmarksNotUsed = true;
			}

			PDFBookmarkNode kid = node.getFirstKid();
			// Kids are searched before the next sibling, the same depth-first order the other
			// walkers use.
			bookmarkIndex = checkBookmarks(kid, excludePageRanges, curLevel, bookmarkIndex);
			node = ((PDFBookmark)node).getNext();
		} while (node != null);
		
		return bookmarkIndex;
	}

	/**
	 * Requires exactly three region style strings; the catch block below treats index 0 as the
	 * first TOC page, 1 as even pages and 2 as odd pages. The attribute stack is pushed and popped
	 * in strict pairs while the tree is built. The flow node stays on the stack while
	 * generateTOCInAFMLTree adds one styled entry per usable bookmark. The returned tree is not
	 * yet formatted; formatTOCContent or getNumberOfTOCPages does that.
	 */
	public AFMLTree generateTOCEntriesInAFMLTree(PDFMDocHandle docHandle,
			EntryPatternInterface entryPatternInterface, List excludePageRanges,
			int maxBookmarkLevels,
			String[] regions, String inDefaultStyle, PDFFontSet inPDFFontSet)
	throws IOException, PDFMException {
		
		AFMLTree afmlTree = null;

		final String methodName= "generateTOCEntriesInAFMLTree";
		LOGGER.entering(CLASS_NAME, methodName);
		
		// This check is outside the try block, so a wrong region count fails before any document
		// is acquired or any tree is built.
		if(regions.length != 3) {
			if (LOGGER.isLoggable(Level.FINER)) LOGGER.finer("TOC regions[] length is not 3, it's "+Integer.toString(regions.length));
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE));
		}
		
		// Kept outside the try so the AFMLExceptionInvalidParameter handler can tell which
		// region's style was being processed when the failure happened.
		int curRegion = 0;
		try {
			// 1.  Initialize the inheritable attributes that will be used
			// throughout building the structure of the AFML tree.  This
			// class is used to intialize the modified values associated
			// with the attributes as they are pushed and popped to/from
			// the attribute inheritance stack, as well as to perform the
			// initial document defaulting of attribute values.
			
			AFMLAttributeInheritanceStack attrStack = new AFMLAttributeInheritanceStack();
			if (attrStack == null) {
				attrStack = new AFMLAttributeInheritanceStack();
			}
			// Document-level frame. Every later push is matched by a pop, and the stack must be
			// empty again by the final size check.
			attrStack.pushInheritable();
			
			//  Define the default document level attributes.  These are the ones that logically
			//  should be defined at the uppermost levels of the AFML XML structure.  These
			//  go directly into the attribute inheritance stack.
			
			attrStack.processAttributeBackgroundColor("-default-");
			// Each "-default-" value seeds the attribute with its AFML default at document level,
			// so nested frames inherit a complete set and only override what a style string
			// changes.
			attrStack.processAttributeBaselineShift("-default-");
			attrStack.processAttributeBidiDirection("-default-");
			attrStack.processAttributeBidiInternalLevel("-default-");
			attrStack.processAttributeBidiUnicodeBidi("-default-");
			attrStack.processAttributeBlockProgressionDimension_Shorthand("-default-");
			attrStack.processAttributeBlockVAlign("-default-");
			attrStack.processAttributeBorder_Shorthand("-default-");
			attrStack.processAttributeFontFamily("-default-");
			attrStack.processAttributeFontForceMonospacePitch("-default-");
			attrStack.processAttributeFontSize("-default-");
			attrStack.processAttributeFontStretch("-default-");
			attrStack.processAttributeFontStyle("-default-");
			attrStack.processAttributeFontVariant("-default-");
			attrStack.processAttributeFontWeight("-default-");
			attrStack.processAttributeGraphic_GraphicContentHeight("-default-");
			attrStack.processAttributeGraphic_GraphicContentWidth("-default-");
			attrStack.processAttributeGraphic_GraphicScaleToFitStrategy("-default-");
			attrStack.processAttributeGraphic_GraphicScaleToFitEnable("-default-");
			attrStack.processAttributeGraphic_GraphicScaleToFitMaximum("-default-");
			attrStack.processAttributeGraphic_GraphicScaleToFitMinimum("-default-");
			attrStack.processAttributeGraphic_GraphicScalingAllowedHeightFactors("-default-");
			attrStack.processAttributeGraphic_GraphicScalingAllowedWidthFactors("-default-");
			attrStack.processAttributeGraphic_GraphicScalingAspectRatio("-default-");
			attrStack.processAttributeGraphic_GraphicScalingMethod("-default-");
			attrStack.processAttributeGraphic_GraphicSource("-default-");
			attrStack.processAttributeGraphic_GraphicSourcePage("-default-");
			
			attrStack.processAttributeIndentStart("-default-");
			attrStack.processAttributeIndentEnd("-default-");
			attrStack.processAttributeIndentFirst("-default-");
			attrStack.processAttributeInlineProgressionDimension_Shorthand("-default-");
			attrStack.processAttributeInlineText_SmallCapsPresetMethod("-default-");
			attrStack.processAttributeInlineText_SmallCapsPresetSize("-default-");
			attrStack.processAttributeInlineText_SubscriptPresetMethod("-default-");
			attrStack.processAttributeInlineText_SubscriptPresetShift("-default-");
			attrStack.processAttributeInlineText_SubscriptPresetSize("-default-");
			attrStack.processAttributeInlineText_SuperscriptPresetMethod("-default-");
			attrStack.processAttributeInlineText_SuperscriptPresetShift("-default-");		
			attrStack.processAttributeInlineText_SuperscriptPresetSize("-default-");
			attrStack.processAttributeJustificationLetterspacing_Shorthand("-default-");
			// Maximum letterspacing for the TOC.
			attrStack.processAttributeJustificationLetterspacingMaximum("0.2em");
			attrStack.processAttributeJustificationStrategy("-default-");
			attrStack.processAttributeJustificationWordspacing_Shorthand("-default-");
			// Change Maximum Wordspace for TOC.
			attrStack.processAttributeJustificationWordspacingMaximum("4.0em");
			attrStack.processAttributeLeaderLength_Shorthand("-default-");
			attrStack.processAttributeLeaderPattern_Shorthand("-default-");
			attrStack.processAttributeLineHeight_Shorthand("-default-");
			attrStack.processAttributeLocaleCountry("-default-");
			attrStack.processAttributeLocaleKeywords("-default-");
			attrStack.processAttributeLocaleLanguage("-default-");
			attrStack.processAttributeLocaleScript("-default-");
			attrStack.processAttributeLocaleVariant("-default-");

			attrStack.processAttributeMargin_Shorthand("-default-");
			attrStack.processAttributeOverflow("-default-");
			
			attrStack.processAttributePadding_Shorthand("-default-");
			attrStack.processAttributeReferenceOrientation("-default-");
			attrStack.processAttributeSpaceAfter_Shorthand("-default-");
			attrStack.processAttributeSpaceBefore_Shorthand("-default-");
			attrStack.processAttributeSpaceEnd_Shorthand("-default-");
			attrStack.processAttributeSpaceStart_Shorthand("-default-");
			attrStack.processAttributeTabInterval("-default-");
			attrStack.processAttributeTabStops_Shorthand("-default-");
			attrStack.processAttributeTabStopIndex("-default-");
			attrStack.processAttributeTextAlign("-default-");
			attrStack.processAttributeBlockVAlign("-default-");
			
			attrStack.processAttributeTextDecoration_Shorthand("-default-");
			attrStack.processAttributeTextFillColor("-default-");
			attrStack.processAttributeTextStrokeColor("-default-");
			
			attrStack.processAttributeTextLigatures("-default-");
			attrStack.processAttributeWrapOption("-default-");
			attrStack.processAttributeWritingMode("-default-");
			attrStack.processAttributeXMLSpace_Shorthand("-default-");
			attrStack.processAttributeXFASpaceRun_Shorthand("-default-");
			
			// The first-page region style and then the caller's default style are processed on the
			// document frame, after all the defaults, so their settings take part in what every
			// node below inherits.
			attrStack.processAttributeStyle(regions[0]);
			attrStack.processAttributeStyle(inDefaultStyle);

			// Create the AFML tree from the supplied font set.
			if (afmlTree == null) {
				// The font set must be a PDFFontSetImpl, because its CSS 2.0 font set is taken
				// through a cast; with no font set the AFML anomaly handler is called instead of
				// constructing the tree.
				if(inPDFFontSet != null)
					afmlTree = new AFMLTree(attrStack.getStackTop(),((PDFFontSetImpl)inPDFFontSet).getCSS20FontSet());
				else
					AFMLAnomalies.AFMLErrorStop("FormatXFAText can't construct an AFMLTree, because no CSS20FontSet, PlainTextPreferredFont, or PlainTextFallbackFontSet was provided");
			
			}
			AFMLTreeNode_Element afmlRootNode = afmlTree.getRootNode();
			
			// Create the shared-data/Data node, along with the dependent 
			// shared-data/property-set node holding the default properties.
			
			attrStack.pushInheritable();
			// The shared-data frame and the nested property-set frame are both popped before the
			// layout data is built, leaving only the document frame on the stack.
			AFMLTreeNode_Element afmlSharedDataDataNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.SharedData_Data,attrStack.getStackTop());
			afmlRootNode.addLastChildNode(afmlSharedDataDataNode,false,false);
			// Create a single SharedData/PropertySet holding the 
			// default style.
			attrStack.pushInheritable();
			attrStack.processAttributeStyle(inDefaultStyle);
	        // "default-properties" names a property set that carries inDefaultStyle, so content
	        // elsewhere in the tree can refer to that style by name.
	        attrStack.processAttributePropertySetName("default-properties");
	        AFMLTreeNode_Element newAFMLSharedDataPropertySetNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.SharedData_PropertySet,attrStack.getStackTop());
	        afmlSharedDataDataNode.addLastChildNode(newAFMLSharedDataPropertySetNode,false,false);
			attrStack.pop();
			
			attrStack.pop();
			
			// Create the layout regions.
			attrStack.pushInheritable();
			// This Layout_Data frame stays pushed for the whole region loop and is popped only
			// after the loop ends.
			AFMLTreeNode_Element afmlLayoutDataNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Layout_Data,attrStack.getStackTop());
			afmlRootNode.addLastChildNode(afmlLayoutDataNode,false,false);
			for(int ndx = 0; ndx < regions.length; ndx++){
				// Recording the index before any style is processed is what lets the catch block
				// report "even TOC pages" when regions[1] yields an invalid dimension.
				curRegion = ndx;
				// Create the layout-regions/region-panel
				attrStack.pushInheritable();
				attrStack.processAttributeBackgroundColor("-default-");
				attrStack.processAttributeBorder_Shorthand("-default-");
				attrStack.processAttributeBlockProgressionDimension_Shorthand("-default-");
				attrStack.processAttributeInlineProgressionDimension_Shorthand("-default-");
				attrStack.processAttributeMargin_Shorthand("-default-");
				attrStack.processAttributeOverflow("-default-");
				attrStack.processAttributeReferenceOrientation("-default-");
				attrStack.processAttributeWritingMode("-default-");
				attrStack.processAttributePaddingAfter("-default-");
				attrStack.processAttributePaddingStart("-default-");
				attrStack.processAttributePaddingEnd("-default-");
				attrStack.processAttributePaddingBefore("-default-");
				
				
				// Select the region style
				attrStack.processAttributeStyle(regions[curRegion]);
				// Initialize the "no-border, no-padding, no-margin"
				// defaults for the XFA content panel
				attrStack.processAttributeMargin_Shorthand("-default-");
				attrStack.processAttributePaddingAfter("0.0pt");
				attrStack.processAttributePaddingStart("0.0pt");
				attrStack.processAttributePaddingEnd("0.0pt");
				attrStack.processAttributePaddingBefore("0.0pt");
				
				attrStack.processAttributeBackgroundColor("-default-");
				attrStack.processAttributeBorder_Shorthand("-default-");
				// Set the name of the master
				if (regions.length == 1) {
					attrStack.processAttributeMasterName("PDF-rich-form-field-panel");
				} else {
					// With three regions the masters are named with suffixes 1 to 3; the
					// master-sequencing block refers back to them with the same names, so both
					// places must change together.
					attrStack.processAttributeMasterName("PDF-rich-form-field-panel-" + (curRegion + 1));
				}
                AFMLTreeNode_Element newAFMLLayoutRegionPanelNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.LayoutRegion_Panel,attrStack.getStackTop());
                afmlLayoutDataNode.addLastChildNode(newAFMLLayoutRegionPanelNode,false,false);
				
				// Create the positioned region.
                attrStack.pushInheritable();
                attrStack.processAttributeBackgroundColor("-default-");
                attrStack.processAttributeBorder_Shorthand("-default-");
                // Allow page-region height and width to take effect.
                attrStack.processAttributeBlockProgressionDimension_Shorthand("-default-");
                attrStack.processAttributeInlineProgressionDimension_Shorthand("-default-");
				attrStack.processAttributeMargin_Shorthand("-default-");
				// Allow user-specified XFA content panel content to "float".
				attrStack.processAttributeOverflow("-default-");
                attrStack.processAttributeReferenceOrientation("-default-");

				attrStack.processAttributePaddingAfter("-default-");
				attrStack.processAttributePaddingStart("-default-");
				attrStack.processAttributePaddingEnd("-default-");
				attrStack.processAttributePaddingBefore("-default-");
				// Select the region style
				attrStack.processAttributeStyle(regions[curRegion]);

				// Place the positioned region inside the padding of the panel.
                double paddingAfter = 0.0;
                // Each value is read from the top of the stack after the style was processed. Only
                // a Length attribute contributes; any other attribute class leaves the padding at
                // 0.0.
                AFMLAttribute__Abstract paddingAfterAttribute = attrStack.getAttributeFromStackTop(AFMLAttribute__TypeId.Area_PaddingAfterOptimum);
    			if (paddingAfterAttribute.getAttributeClassId() == AFMLAttribute__ClassId.AttributeClassId_Length) { 
    				paddingAfter = ((AFMLAttribute_Length)paddingAfterAttribute).getLength();  
    			}
    			
                double paddingBefore = 0.0;
                AFMLAttribute__Abstract paddingBeforeAttribute = attrStack.getAttributeFromStackTop(AFMLAttribute__TypeId.Area_PaddingBeforeOptimum);
    			if (paddingBeforeAttribute.getAttributeClassId() == AFMLAttribute__ClassId.AttributeClassId_Length) { 
    				paddingBefore = ((AFMLAttribute_Length)paddingBeforeAttribute).getLength();  
    			}

                double paddingEnd = 0.0;
                AFMLAttribute__Abstract paddingEndAttribute = attrStack.getAttributeFromStackTop(AFMLAttribute__TypeId.Area_PaddingEndOptimum);
    			if (paddingEndAttribute.getAttributeClassId() == AFMLAttribute__ClassId.AttributeClassId_Length) { 
    				paddingEnd = ((AFMLAttribute_Length)paddingEndAttribute).getLength();  
    			}

                double paddingStart = 0.0;
                AFMLAttribute__Abstract paddingStartAttribute = attrStack.getAttributeFromStackTop(AFMLAttribute__TypeId.Area_PaddingStartOptimum);
    			if (paddingStartAttribute.getAttributeClassId() == AFMLAttribute__ClassId.AttributeClassId_Length) { 
    				paddingStart = ((AFMLAttribute_Length)paddingStartAttribute).getLength();  
    			}

                double blockProgressionDimension = 0.0;
                AFMLAttribute__Abstract blockProgressionDimensionAttribute = attrStack.getAttributeFromStackTop(AFMLAttribute__TypeId.Layout_BlockProgressionDimensionOptimum);
    			if (blockProgressionDimensionAttribute.getAttributeClassId() == AFMLAttribute__ClassId.AttributeClassId_Length) { 
    				blockProgressionDimension = ((AFMLAttribute_Length)blockProgressionDimensionAttribute).getLength();  
    			}
    			// The region's usable height is the panel height less its vertical padding. For
    			// example, a 300pt tall region with padding-before 10pt and padding-after 20pt
    			// gives 270pt. A padding total larger than the height makes this negative, and the
    			// catch block reports that case as a negative region height when AFML rejects it
    			// with that message.
    			blockProgressionDimension -= paddingBefore + paddingAfter;

                double inlineProgressionDimension = 0.0;
                AFMLAttribute__Abstract inlineProgressionDimensionAttribute = attrStack.getAttributeFromStackTop(AFMLAttribute__TypeId.Layout_InlineProgressionDimensionOptimum);
    			if (inlineProgressionDimensionAttribute.getAttributeClassId() == AFMLAttribute__ClassId.AttributeClassId_Length) { 
    				inlineProgressionDimension = ((AFMLAttribute_Length)inlineProgressionDimensionAttribute).getLength();  
    			}
    			// The same subtraction is applied to the width with start and end padding; a
    			// region 400pt wide with 36pt on each side leaves 328pt.
    			inlineProgressionDimension -= paddingStart + paddingEnd;

                attrStack.processAttributeReferenceOrientation("0");
                // Values are written back as strings such as "10.0pt", which is what
                // Double.toString followed by "pt" produces. They place the region's top-left
                // corner inside the padding.
                attrStack.processAttributeAbsolutePositionTop_Shorthand(Double.toString(paddingBefore)+"pt");
                attrStack.processAttributeAbsolutePositionLeft_Shorthand(Double.toString(paddingStart)+"pt");
                attrStack.processAttributeBlockProgressionDimension_Shorthand(Double.toString(blockProgressionDimension)+"pt");
                attrStack.processAttributeInlineProgressionDimension_Shorthand(Double.toString(inlineProgressionDimension)+"pt");
				
                // The region name "xfa" is what the flow-assignment target below refers to with
                // its region-name reference; renaming one side breaks the binding.
                attrStack.processAttributeRegionName("xfa");
				AFMLTreeNode_Element positionedMinimalNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.LayoutRegion_PositionedMinimal,attrStack.getStackTop());
				newAFMLLayoutRegionPanelNode.addLastChildNode(positionedMinimalNode,false,false);
				attrStack.pop();
				
				attrStack.pop();
			}
			
			// Pops the Layout_Data frame pushed before the region loop.
			attrStack.pop();
			// Create a very simple master-sequence-data sub-structure 
			// insisting that we get a new page for the dynamic XFA content.
			attrStack.pushInheritable();
			AFMLTreeNode_Element masterSequencingDataNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.MasterSequencing_Data,attrStack.getStackTop());
			afmlRootNode.addLastChildNode(masterSequencingDataNode,false,false);
			attrStack.pushInheritable();
			// This sequence name is referred to again by the page-sequence node further down.
			attrStack.processAttributeMasterName("PDF-rich-form-field-sequence");
			AFMLTreeNode_Element masterSequencingRuleNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.MasterSequencing_MasterSequencingRule,attrStack.getStackTop());
			masterSequencingDataNode.addLastChildNode(masterSequencingRuleNode,false,false);
			if (regions.length == 1) {
				attrStack.pushInheritable();
				attrStack.processAttributeMasterNameReference("PDF-rich-form-field-panel");
				AFMLTreeNode_Element masterSingleReference = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.MasterSequencing_MasterSingleReference,attrStack.getStackTop());
				masterSequencingRuleNode.addLastChildNode(masterSingleReference,false,false);
				attrStack.pop();
			} else {
				attrStack.pushInheritable();
				// With three regions, a repeatable-alternatives rule is built. Each alternative
				// reference carries its region style and the matching "-1", "-2" or "-3" master
				// name.
				AFMLTreeNode_Element masterRepeatableAlternatives = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.MasterSequencing_MasterRepeatableAlternatives,attrStack.getStackTop());
				masterSequencingRuleNode.addLastChildNode(masterRepeatableAlternatives,false,false);
				// Reference each region master
				for(int ndx = 0; ndx < regions.length; ndx++){
					curRegion = ndx;
					attrStack.pushInheritable();
					attrStack.processAttributeStyle(regions[curRegion]);
					attrStack.processAttributeMasterNameReference("PDF-rich-form-field-panel-" + (curRegion + 1));
					AFMLTreeNode_Element masterAlternativeReference = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.MasterSequencing_MasterConditionalAlternativeReference,attrStack.getStackTop());
					masterRepeatableAlternatives.addLastChildNode(masterAlternativeReference,false,false);
					attrStack.pop();
				}

				attrStack.pop();
				
			}
			
			attrStack.pop();
			
			
			// The three pops before this point close the alternatives, rule and master-sequencing
			// frames; this one closes the master-sequencing data frame, returning to the document
			// frame before binding data is pushed.
			attrStack.pop();
			attrStack.pushInheritable();
			// Create the flow-assignment binding of the xfa flow
			// to the xfa region.
			AFMLTreeNode_Element bindingDataNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_Data,attrStack.getStackTop());
			afmlRootNode.addLastChildNode(bindingDataNode,false,false);
			attrStack.pushInheritable();
			// The assignment-table name is matched by the page-sequence's table reference; the
			// table maps the flow named "xfa" (the source specifier) onto the region named "xfa"
			// (the target specifier) on any page of the sequence.
			attrStack.processAttributeFlowAssignmentTableName("PDF-rich-form-field-assignment");
			AFMLTreeNode_Element flowAssignmentTable = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_FlowAssignmentTable,attrStack.getStackTop());
			bindingDataNode.addLastChildNode(flowAssignmentTable,false,false);
			attrStack.pushInheritable();
			AFMLTreeNode_Element flowAssignmentNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_FlowAssignmentComponent,attrStack.getStackTop());
			flowAssignmentTable.addLastChildNode(flowAssignmentNode,false,false);
			attrStack.pushInheritable();
			AFMLTreeNode_Element flowAssignmentSourceListNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_FlowAssignmentSourceListComponent,attrStack.getStackTop());
			flowAssignmentNode.addLastChildNode(flowAssignmentSourceListNode,false,false);
			attrStack.pushInheritable();
			attrStack.processAttributeFlowNameReference("xfa");
			AFMLTreeNode_Element flowAssignmentSourceSpecifierNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_FlowAssignmentSourceSpecifierComponent,attrStack.getStackTop());
			flowAssignmentSourceListNode.addLastChildNode(flowAssignmentSourceSpecifierNode,false,false);
			
			// Closes the source-specifier frame, then the source-list frame, so the target list is
			// built as a sibling under the same flow-assignment component.
			attrStack.pop();
			
			attrStack.pop();
			attrStack.pushInheritable();
			AFMLTreeNode_Element flowAssignmentTargetListNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_FlowAssignmentTargetListComponent,attrStack.getStackTop());
			flowAssignmentNode.addLastChildNode(flowAssignmentTargetListNode,false,false);
			attrStack.pushInheritable();
			attrStack.processAttributeRegionNameReference("xfa");
			attrStack.processAttributePageOrdinalWithinSequence("any");
			AFMLTreeNode_Element flowAssignmentTargetSpecifierNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_FlowAssignmentTargetSpecifierComponent,attrStack.getStackTop());
			flowAssignmentTargetListNode.addLastChildNode(flowAssignmentTargetSpecifierNode,false,false);
			
			attrStack.pop();
			
			attrStack.pop();
			
			// These pops close the component and table frames, leaving only the binding-data and
			// document frames before the page-sequence frame is pushed.
			attrStack.pop();
			attrStack.pop();
			
			attrStack.pushInheritable();
			// Create the page-sequence instance.
			attrStack.processAttributeMasterNameReference("PDF-rich-form-field-sequence");
			attrStack.processAttributeFlowAssignmentTableNameReference("PDF-rich-form-field-assignment");
			attrStack.processAttributeSequenceInitialPageNumber("-default-");
			attrStack.processAttributeSequenceForcePageCount("-default-");
			AFMLTreeNode_Element pageSequenceNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Binding_PageSequence,attrStack.getStackTop());
			bindingDataNode.addLastChildNode(pageSequenceNode,false,false);		
			//		Create the flow instance
			attrStack.pushInheritable();
			// Push the value for the name of the flow that is being created
		
			attrStack.processAttributeFlowName("xfa");
			// The flow instance is the parent under which every TOC entry is added; its frame, and
			// the page-sequence, binding and document frames beneath it, remain pushed while
			// entries are generated.
			AFMLTreeNode_Element flowNode = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Content_FlowInstream,attrStack.getStackTop());
			pageSequenceNode.addLastChildNode(flowNode,false,false);
			
			//-- part 2 -- generating the nodes

			maxLevels = maxBookmarkLevels;
		
			// The document is acquired only after the tree skeleton is built; the finally block
			// releases it even when a layout failure is thrown before this point.
			PDFDocument pdfDocument = docHandle.acquirePDF();
			BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
			PDFBookmarkRoot root = pdfDocument.requireCatalog().getBookmarkRoot();
			PDFBookmarkNode bookmarkNode = root.getFirstKid();
			// Starts at level 0 and bookmark index 0, so the first usable bookmark gets
			// destination "0".
			generateTOCInAFMLTree(flowNode, attrStack, entryPatternInterface, builtInKeyContext, 
					bookmarkNode, excludePageRanges, 0, 0);

			//-- end of part 2 ---
			
			// Close out all of the on-going processing.
			attrStack.pop();
			attrStack.pop();
			attrStack.pop();
			attrStack.pop();
			
			// A non-empty stack here means some push had no matching pop, including any imbalance
			// left by an entry pattern; the anomaly handler is told, and the stack is drained.
			if(attrStack.size() > 0) {
				AFMLAnomalies.AFMLErrorStop("internalProcessXFAText: DesignError -- Should never get here, stack should already be empty");
				while(attrStack.size() > 0) {
					attrStack.pop();
				}
			}		
		} 
		catch(AFMLExceptionInvalidParameter ipe) {
			
			// The region index chooses the wording for the message: 1 gives "even TOC pages", 2
			// gives "odd TOC pages", and anything else, including 0, gives "the first TOC page".
			String msg;
			
			if      (curRegion == 1)   msg = "even TOC pages";
			else if (curRegion == 2)   msg = "odd TOC pages";
			else                       msg = "the first TOC page";
			
			// The AFML message text is matched by substring to decide between the negative-width
			// and negative-height messages; any other invalid parameter falls back to the general
			// failure message.
			if (ipe.getMessage().indexOf("Illegal value for inline-progression-dimension (width)") >= 0) {
				throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18003_NEGATIVE_TOC_REGION_WIDTH, msg), ipe);
			} else if (ipe.getMessage().indexOf("Illegal value for block-progression-dimension (height)") >= 0) {
				throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18004_NEGATIVE_TOC_REGION_HEIGHT, msg), ipe);
			} else {
				throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), ipe);
			}
			
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (UnsupportedFontException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (InvalidFontException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (FontLoadingException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (AFMLExceptionUnsupportedFeature e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
		finally{
			docHandle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}

		if (LOGGER.isLoggable(Level.FINER)) 
		{
		}

		return afmlTree;
	
	
	}
	/**
	 * Recursively iterate all PDF bookmarks and add TOC entries.
	 * 
	 * @param parentNode
	 * @param attrStack
	 * @param entryPatternInterface
	 * @param builtInKeyContext
	 * @param startNode
	 * @param pageRanges
	 * @param startLevel
	 * @param startIndex
	 * @return The "bookmarkIndex" such that the next TOC entry would get the given "bookmarkIndex" and overall
	 * "bookmarkIndex" entries have been made.
	 * @throws PDFException
	 * @throws PDFMException
	 * @throws IOException
	 */
	private int generateTOCInAFMLTree(
			AFMLTreeNode_Element			parentNode,
			AFMLAttributeInheritanceStack	attrStack,
			EntryPatternInterface			entryPatternInterface,
			BuiltInKeyContext				builtInKeyContext,
			PDFBookmarkNode					startNode,
			List							pageRanges,
			
			int startLevel,
			int startIndex) throws PDFException, PDFMException, IOException 
	{
		// Walks the outline depth first: a bookmark, then its kids, then its next sibling. Depth
		// is bounded the same way as checkBookmarks. bookmarkIndex advances only when an entry is
		// actually added. For top-level A (kids A1, A2) and B, all usable, with maxLevels 2, the
		// destinations are A=0, A1=1, A2=2, B=3; with maxLevels 1 they are A=0 and B=1.
		int level = startLevel;
		int bookmarkIndex = startIndex;
		PDFBookmarkNode node = startNode; 
		if (level >= maxLevels) return bookmarkIndex; 
		if (node == null) return bookmarkIndex;
		
		level ++;
		do {
			PDFBookmark bookmark = (PDFBookmark)node;
			String title = bookmark.getTitle();
			// The title is cleaned of characters XML cannot hold before it goes into the key
			// context, which the entry pattern uses to build the styled text.
			String xmlTitle = clearString(title);
			// The context is updated even for bookmarks that end up skipped; entries only read it
			// during addStyledTextSubcomponentToAFMLTree, after citation and destination are also
			// set.
			builtInKeyContext.setBookmarkTitle(xmlTitle);
		
			PDFPage page = getPage(bookmark);
			if (page != null) {
				if (!excludeFromTOC(page, pageRanges)) {
					String pageCitation = getPageCitation(page);
		
					if (pageCitation != null) {
						builtInKeyContext.setBookmarkPageCitation(pageCitation);						
						// The destination is the running index as a decimal string.
						// addLinkAnnotations later parses an annotation's link destination back
						// into an int and uses it as the position in annotMap.
						builtInKeyContext.setDestination(Integer.toString(bookmarkIndex));
						
						// The entry construction itself is done by the
						// EntryPatternInterface implementation.
						entryPatternInterface.addStyledTextSubcomponentToAFMLTree(
								parentNode,
								attrStack,
								level,
								builtInKeyContext);
						bookmarkIndex ++;
					} else {
						warningSomeBookmarksNotUsed = true;
					}
				}
			} else {
				// A bookmark with neither a destination nor a GoTo action, or whose destination
				// has no page, cannot be placed in the TOC.
				warningSomeBookmarksNotUsed = true;
			}

			PDFBookmarkNode child = node.getFirstKid();
			// Kid results continue from the current index, so the numbering stays one sequence
			// across the whole outline.
			bookmarkIndex = generateTOCInAFMLTree( parentNode, attrStack, entryPatternInterface, builtInKeyContext, child, pageRanges, level, bookmarkIndex );
			node = ((PDFBookmark)node).getNext();
		} while (node != null);
		
		return bookmarkIndex;
	}

	
	private String clearString(String title) {
		return XMLUtil.removeIllegalXMLCharacters(title);
	}
	
	
	/**
	 * Finds the page-label range that covers a page. The loop relies on the iterator yielding keys
	 * (starting page indexes) in ascending order and returns the last entry whose key is not above
	 * the page index. With labels starting at indexes 0 and 4, index 6 maps to the entry at 4 and
	 * index 2 to the entry at 0. When the first key is already greater than the page index,
	 * lastEntry is still null, so null is returned.
	 */
	private PDFTree.Entry getPageLabel( PDFPage page ) throws PDFInvalidDocumentException, PDFIOException, PDFSecurityException
	{
		if ( page == null ) return null;

		int pageIndex = page.getIndex();

		PDFDocument pdfDocument = page.getPDFDocument();
		PDFPageLabels pageLabels = pdfDocument.requireCatalog().getPageLabels();
		if (pageLabels == null) return null;

		PDFTree.Entry lastEntry = null;
		for(Iterator iter = pageLabels.iterator(); iter.hasNext();)
		{				
			PDFTree.Entry entry = (PDFTree.Entry)iter.next();
			if( ((Integer)entry.getKey()).intValue() > pageIndex ) return lastEntry;
			lastEntry = entry;
		}
		return lastEntry;
		
	}

	/**
	 * Excluded ranges are 1-based and inclusive, so a range 3..5 excludes page indexes 2 through
	 * 4. A null page is always treated as excluded, and an empty range list excludes nothing.
	 */
	private boolean excludeFromTOC(PDFPage page, List pageRanges) throws PDFException {
		if (page == null) {
			return true;
		}
		int pageNumber = page.getIndex() + 1;

		for (Iterator iter = pageRanges.iterator(); iter.hasNext();) {				
			PageRange range = (PageRange)iter.next();
			if (pageNumber >= range.getStartPage() && pageNumber <= range.getEndPage()) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Produces the page number as it would be printed for a TOC entry. With no page labels, or no
	 * range covering the page, it is the plain 1-based number, so index 6 gives "7".
	 */
	private String getPageCitation( PDFPage page ) throws PDFException
	{
		if ( page == null ) return null;

		int pageNumber = page.getIndex() + 1;

	
		PDFTree.Entry entry = this.getPageLabel( page );
		if( entry == null ) {
			return Integer.toString(pageNumber);
		}

		PDFPageLabel label = (PDFPageLabel)entry.getValue();
		String prefix = label.getPrefix();
		if (prefix == null) {
			prefix = "";
		}
		// The offset within the label range is added to the range's starting number. For a range
		// keyed at index 4 starting at 1, page index 6 has pageNumber 7, giving 1 + 7 − 5 = 3.
		int labelNumber = label.getStartingNumber() + pageNumber - (((Integer)entry.getKey()).intValue() + 1);

		PDFPageLabelStyle style = label.getPageLabelStyle();
		// A missing style is treated as decimal. Letter and roman styles go through Util, with the
		// case adjusted per style; for example, prefix "A-" with LowercaseRoman and labelNumber 3
		// yields "A-" followed by the lowercased roman form of 3.
		if( (style == null) || (style == PDFPageLabelStyle.Decimal) ) {
			return prefix + Integer.toString(labelNumber);
		}
		else if( style == PDFPageLabelStyle.LowercaseLetter ) {
			return prefix + Util.convertToLetter( labelNumber );
		}
		else if( style == PDFPageLabelStyle.UppercaseLetter ) {
			return prefix + Util.convertToLetter( labelNumber ).toUpperCase();
		}
		else if ( style == PDFPageLabelStyle.LowercaseRoman ) {
			return prefix + Util.convertToRoman( labelNumber ).toLowerCase();
		}
		else if( style == PDFPageLabelStyle.UppercaseRoman ) {
			return prefix + Util.convertToRoman( labelNumber );
		}
		else return null;
	}

	/**
	 * Builds a semicolon-separated style string for a region: height and width are written with
	 * "pt" appended to the double's default form, so 612 becomes "612.0pt". The padding and
	 * background values are inserted verbatim, so they must carry their own units. Overflow,
	 * wrapping, left-to-right writing mode, zero orientation and top alignment are always fixed.
	 */
	public String targetRegion(String selector, 
			double width,
			double height, 
			String backgroundColor, 
			String paddingLeft, 
			String  paddingTop, 
			String  paddingRight, 
			String  paddingBottom) {

		String overflow = "auto";
		String wrapOption =  "wrap";
		String vertAlignment = "top";
		String padLeft = paddingLeft;
		String padRight = paddingRight;
		String padTop = paddingTop;
		String  padBottom = paddingBottom;
		String backgndColor = backgroundColor;
		String targetRegion = 
			"height:"+height+"pt;"+
			"width:"+width+"pt;"+
			"wrap-option:"+wrapOption+";"+
			"master-selector:"+selector+";"+
			"overflow:"+overflow+";"+
			"writing-mode:lr-tb;"+
			"reference-orientation:0;"+
			"text-valign:"+vertAlignment+";"+ 
			"padding-top:"+padTop +";"+
			"padding-right:"+padRight+";"+
			"padding-bottom:"+padBottom +";"+
			"padding-left:"+padLeft+";"+
			"background-color:"+backgndColor+";";
		return targetRegion;
	}

	public int getNumberOfTOCPages
	( 
		AFMLTree afmlTree,
		int startingTOCPageNumber
	) throws TOCServiceException
	{
		// Invoke the formatter to determine the result
		FormatXFAResultInfo formatterResultInfo;
		try {
			// Formatting runs over the whole tree each time this is called; the formatter returns
			// one region per laid-out TOC page, so the count of regions is the page count.
			formatterResultInfo = formatTOCContent(afmlTree, startingTOCPageNumber);
			ArrayList resultRegions = formatterResultInfo.getRegionSizes();
			return resultRegions.size();
		} catch (AFMLException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
	}
	
	/** Create new TOC pages from startPageNumber through endPageNumber,
	 * inserted before the page at startPageNumber or appended at the end of the document.
	 * @param handle
	 * @param startPageNumber
	 * @param endPageNumber
	 * @param pageDimensions
	 * @throws TOCServiceException
	 * @throws DocumentException
	 * @throws IOException
	 */
	public void createTOCPages(PDFMDocHandle handle, int startPageNumber, int endPageNumber,
			PageDimensions pageDimensions
			) throws TOCServiceException, DocumentException, IOException {

		final String methodName= "createTOCPages";
		LOGGER.entering(CLASS_NAME, methodName);

		// Callers pass 1-based page numbers; sp is the 0-based index of the page the new pages go
		// in front of.
		int sp = (startPageNumber-1); // convert between page number and page index
		try {
			PDFDocument pdfDocument = handle.acquirePDF();
			PDFRectangle mediaBox = pageDimensions.getMediaBox(pdfDocument);
			BoundingBox cropBox = pageDimensions.getCropBox();
			PDFRotation rotation = pageDimensions.getRotation();
			
			PDFPageTree pages = pdfDocument.requirePages();
			int numPages = pages.getNumPages();
			 
			
			// Add the blank pages which will hold the TOC.
			PDFPage page = null;
			
			// When the start page exists, every new page is prepended before that same original
			// page, so the blanks pile up ahead of it. In a 10-page document, start 3 and end 4
			// insert two pages at positions 3 and 4, and the old page 3 becomes page 5.
			if (startPageNumber <= numPages)
			{
				page = pages.getPage(sp);
				for (int i = startPageNumber; i <= endPageNumber; i++) {
					PDFPage newPage = PDFPage.newInstance(pdfDocument, mediaBox);
					// Every blank page gets the caller's media box, crop box and rotation, so the
					// TOC pages match the dimensions the layout was built for.
					newPage.setCropBox(cropBox.getLLX(), cropBox.getLLY(), cropBox.getURX(), cropBox.getURY());
					newPage.setRotation(rotation);
					page.prependPage(newPage);
				}
			} else {
				// Past the end, each new page is appended after the previous new one, so start 11
				// and end 12 on a 10-page document add pages 11 and 12. A start beyond numPages +
				// 1 still appends directly after the last page.
				page = pages.getLastPage();
				for (int i = startPageNumber; i <= endPageNumber; i++) {
					PDFPage newPage = PDFPage.newInstance(pdfDocument, mediaBox);
					newPage.setCropBox(cropBox.getLLX(), cropBox.getLLY(), cropBox.getURX(), cropBox.getURY());
					newPage.setRotation(rotation);
					page.appendPage(newPage);
					page = newPage;
				}
			}

			PageAssembler pageAssembler = new PageAssembler();
			// Page labels are adjusted with the 0-based insertion index and the count of pages,
			// for example index 2 and count 2 in the 10-page case, so existing label ranges shift
			// past the new pages.
			pageAssembler.fixPageLabelsAfterAddingBlankPage(pdfDocument, startPageNumber-1, (endPageNumber-startPageNumber)+1);
			
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} finally {
			handle.releasePDF();

			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}


	public void removeTOCPages(PDFMDocHandle handle, int startPageNumber, int endPageNumber) throws PDFMException, IOException {
		final String methodName= "removeTOCPages";
		LOGGER.entering(CLASS_NAME, methodName);


		PDFDocument pdfDocument = handle.acquirePDF();

		try{
			PDFPageTree pages = pdfDocument.requirePages();
			// The page at startPageNumber − 1 is fetched again on each pass because removing it
			// shifts the later pages down. Removing pages 3..4 therefore deletes index 2 twice.
			for (int i = startPageNumber; i<=endPageNumber; i++) {
				PDFPage page = pages.getPage(startPageNumber-1);		
				pages.removePage(page);
		    }
			PageAssembler pageAssembler = new PageAssembler();
			// Label ranges are adjusted after removal with the same 0-based start and count,
			// mirroring what createTOCPages does after inserting.
			pageAssembler.fixPageLabelsAtferDeleteBlankPages(pdfDocument, startPageNumber-1, (endPageNumber-startPageNumber)+1 );
			
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}finally{
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}
	
	
	public  FormatXFAResultInfo formatTOCContent
	(
		AFMLTree afmlTree,
        int startingTOCPageNumber
	)
	throws
		TOCServiceException
	{

		FormatXFAResultInfo resultInfo = null;
		// Do all of the real work
		try
		{
			
			// Lays out the whole tree, passing the starting TOC page number to the formatter. The
			// result object then exposes the per-page regions and link annotations that
			// renderTOCContent and addLinkAnnotations consume.
			afmlTree.formatAll(startingTOCPageNumber);
			resultInfo = new FormatXFAResultInfo(afmlTree);
			
		} catch (FontException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (AFMLException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (FormattingException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.finer( getClass().getName() + ": RichTextFormatter::processChainedPanelSet()  FINISH");

		// The page count is logged inside its own try so that a failure while reading region sizes
		// for the log cannot abort formatting that has already succeeded.
		if (LOGGER.isLoggable(Level.FINER)) 
		{
			try {
				ArrayList resultRegions = resultInfo.getRegionSizes();
				LOGGER.finer(" number of TOC pages = " + resultRegions.size()); 
			}
			catch(Exception e) {
				LOGGER.finer("exception while getting number of TOC pages : " + e.getMessage());
			}
		}
		
		return resultInfo;
	}

	
	/**
	 * Draws one formatted region onto each page of the range and returns the region index to use
	 * next, so a caller can continue across several ranges. Starting at index 0, a range of pages
	 * 3..5 uses regions 0, 1 and 2 and returns 3. The pages must already exist, for example from
	 * createTOCPages, and resultInfo must already be formatted.
	 */
	public int renderTOCContent( 
		PDFMDocHandle handle, 
		PageRange pageRange,
		boolean firstPage,
		ArrayList annotMap, // either empty or the live link array
		FormatXFAResultInfo resultInfo,  
		TOCBBoxMap tocBBoxMap,
		int startTocPageIndex,
		boolean createLiveLinks) 
	throws TOCServiceException, DocumentException, IOException 
	{
		final String methodName= "renderTOCContent";
		LOGGER.entering(CLASS_NAME, methodName);

		int tocPageIndex = startTocPageIndex;
		boolean isFirstPage = firstPage;

		try {

			PDFDocument pdfDocument = handle.acquirePDF();

			PDFPageTree pages = pdfDocument.requirePages();

			// Render one formatted TOC panel onto each page of the range.
			for( int pageNumber=pageRange.getStartPage(); pageNumber<=pageRange.getEndPage(); pageNumber++) {
				PDFPage page = pages.getPage(pageNumber-1);	

				TOCBBox tocBBox = null;
				Alternation altUsed = Alternation.NONE;
				// The even or odd box is chosen from the document page number, not the position
				// within the TOC, so page 4 uses the EVEN box and page 5 the ODD box even if page
				// 5 is the first TOC page.
				if(pageNumber % 2 == 0){
					tocBBox = tocBBoxMap.get(Alternation.EVEN);
					altUsed = Alternation.EVEN;
				} else {
					tocBBox = tocBBoxMap.get(Alternation.ODD);
					altUsed = Alternation.ODD;
				}
				if (LOGGER.isLoggable(Level.FINER)) LOGGER.finer("renderTOCContent : page="+pageNumber+", alt="+altUsed+", tocBBox=[h="+tocBBox.getHeight()+", w="+tocBBox.getWidth()+", x="+tocBBox.getX()+", y="+tocBBox.getY());

				// render toc to xobjectform bbox with size of toc
				PDFXObjectForm xobjectForm = renderPanel(pdfDocument, tocBBox, resultInfo, tocPageIndex);
				RegionAndAnnotInfo regionInfo = (RegionAndAnnotInfo)resultInfo.getRegionSizes().get(tocPageIndex);
				
				addXObjectForm(page,xobjectForm, tocBBox, regionInfo);

				if (createLiveLinks) {
					addLinkAnnotations(page, annotMap, tocBBox, resultInfo, tocPageIndex);
				}
				
				// Rotation and crop-box translation are applied only after the form and links are
				// on the page, so the transform is applied to a page that already has the TOC
				// content.
				rotatePage(page);

				tocPageIndex ++;
				isFirstPage = false;
			}
			
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (AFMLException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (FontException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} catch (AGMException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		} finally {

			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}  
		return tocPageIndex;
	}
	
	
	/**
	 * Adds to the page's existing content a translation to the box's top-left corner (x, y +
	 * height) followed by the form. The form's own matrix then shifts it down by the height. For a
	 * box at x=72, y=100 with height 500, the translation goes to (72, 600), and the form's −500
	 * moves its content back to the range 100..600. The writer's resulting contents and resources
	 * replace the page's own.
	 */
	private void addXObjectForm(PDFPage page, PDFXObjectForm xobjectForm, TOCBBox bbox, RegionAndAnnotInfo regionInfo) throws PDFException{
		ModifiableContent content = ModifiableContent.newInstance(page);
		ContentWriter writer = ContentWriter.newInstance(content);
		
		double x = bbox.getX();
		double y = (bbox.getHeight() + bbox.getY());
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.finer("addXObjectForm : x="+x+", y="+y);

		writer.write(InstructionFactory.newConcatMatrix(1, 0, 0, 1, x, y));
		writer.write(xobjectForm);
		
		Content resultContent = writer.close();
		page.setContents(resultContent.getContents());
		page.setResources(resultContent.getResources());
	}
	
	/**
	 * Picks the crop-box corner that matches the page's rotation. That is lower-left for 0°, (urx,
	 * lly) for 90°, upper-right for 180° and (llx, ury) for 270°. It then rotates the page and
	 * translates it by that corner.
	 */
	private void rotatePage(PDFPage page) throws PDFException{

		PDFRotation rotation = PDFRotation.ROTATE_0;
		double dx = 0.0;
		double dy = 0.0;

		//	inspect entry PDFPage prior to start is potentially rotated
		PMMPageTransformations transformer = new PMMPageTransformations();
		if(page.getRotation() == PDFRotation.ROTATE_0){
			rotation = PDFRotation.ROTATE_0;
			dx = page.getCropBox().llx();
			dy = page.getCropBox().lly();
		}else if(page.getRotation() == PDFRotation.ROTATE_90){
			rotation = PDFRotation.ROTATE_90;
			dx = page.getCropBox().urx();
			dy = page.getCropBox().lly();
		}else if(page.getRotation() == PDFRotation.ROTATE_180){
			rotation = PDFRotation.ROTATE_180;
			dx = page.getCropBox().urx();
			dy = page.getCropBox().ury();
		}else if(page.getRotation() == PDFRotation.ROTATE_270){
			rotation = PDFRotation.ROTATE_270;
			dx = page.getCropBox().llx();
			dy = page.getCropBox().ury();
		}
		// A 0° page whose crop box starts at the origin needs no transform. A 0° page whose crop
		// box starts at (18, 18) is still translated by (18, 18). A rotation outside the four
		// checked values leaves 0° and zero offsets, so nothing is applied.
		if((rotation == PDFRotation.ROTATE_0)&&((dx == 0.0) && (dy == 0.0))){
			if (LOGGER.isLoggable(Level.FINER)) LOGGER.finer("TOCServiceImpl.rotatePage: No transform applied");
		}else{
			if (LOGGER.isLoggable(Level.FINER)) LOGGER.finer("TOCServiceImpl.rotatePage: Angle="+rotation+" DX="+dx+" DY="+dy);		
			transformer.rotate(rotation);
			transformer.translate(dx, dy);
			transformer.transform(page);
		}
	}

	// this will create new PDFResources, PDFFontMap, and PDFPort
	private PDFXObjectForm renderPanel(
			PDFDocument pdfDocument, 
			TOCBBox tocBBox,
			FormatXFAResultInfo preformattedResult,
			int panelIndex) 
	throws 
			PDFException,
	        PDFIOException,
	        AFMLException,
	        AGMException,
	        FontException,
			IOException
	{
 		
		// The panel is written to an in-memory, growable, unencrypted stream that becomes the
		// form's content stream.
		ByteWriterFactory bwf = new SimpleByteWriterFactory();
		StreamManager sm = StreamManager.newInstance( bwf, null );
		OutputByteStream contentStream =
				sm.getOutputByteStream(ByteWriterFactory.Longevity.LONG,
                        ByteWriterFactory.EncryptionStatus.CLEAR,
                        ByteWriterFactory.Fixed.GROWABLE, -1L, false);
		
		ContentWriter contentWriter = ContentWriter.newInstance(pdfDocument, contentStream);
		
		PDFResources resources = PDFResources.newInstance( pdfDocument );
		// Each panel gets its own resources with the PDF and Text procedure sets and an empty font
		// map; the port adds the fonts it uses to that map while rendering.
		ASName[] names = new ASName[] { ASName.k_PDF, ASName.k_Text};
       	resources.setProcSetList(names);
       	
       	PDFFontMap fontMap = PDFFontMap.newInstance( pdfDocument );
       	resources.setFontMap(fontMap);

       	PDFPort pdfPort = new PDFPort(contentWriter, resources);

		// Renders only the region at panelIndex. The port is closed before the stream is closed
		// and converted, so the form receives everything the port wrote.
		preformattedResult.renderRegion(pdfPort,panelIndex,0);
		pdfPort.closePDFPort();

		// Determine the size of the AFML region from the formatter
		ArrayList regions = preformattedResult.getRegionSizes();
		// regionInfo is used below only for the FINER log output.
		RegionAndAnnotInfo regionInfo = (RegionAndAnnotInfo) regions.get(panelIndex);

		// The XObjectForm bbox uses the dimensions of the TOC bounding box,
		// not the region sizes reported by the formatter.

		PDFRectangle bbox = null;
		PDFXObjectForm pdfXObjectForm  = null;
		double[] matrix = new double[6];
		matrix[0] = 1.0;
		matrix[1] = 0.0;
		matrix[2] = 0.0;
		matrix[3] = 1.0;
		matrix[4] = 0.0;
		matrix[5] = 0.0;

		InputByteStream contents = contentStream.closeAndConvert();
		// The form's box runs from (0, 0) to (width, height) of the TOC box. The translation of
		// −height in the matrix lets addXObjectForm place the form by its top edge: a 500pt tall
		// box gets matrix [1 0 0 1 0 −500].
		bbox = PDFRectangle.newInstance(pdfDocument, 0, 0, tocBBox.getWidth(), tocBBox.getHeight());
		pdfXObjectForm = PDFXObjectForm.newInstance(pdfDocument, bbox, resources, contents);
		matrix[5] = -tocBBox.getHeight();  
		pdfXObjectForm.setMatrix(matrix);

		if (LOGGER.isLoggable(Level.FINER)) 
		{
			LOGGER.finer("  renderPanel() TOCBBox: X=" + tocBBox.getX() + " Y=" + tocBBox.getY()
					+ " W=" + tocBBox.getWidth() + " H=" + tocBBox.getHeight());
			LOGGER.finer("  renderPanel() regionInfo: L=" + regionInfo.getLeft() + " T=" + regionInfo.getTop()
					+ " R=" + regionInfo.getRight() + " B=" + regionInfo.getBottom());
			LOGGER.finer(" renderPanel() PDFXObjectForm.bbox: llx=" + bbox.llx() + " lly=" + bbox.lly() 
					+ " urx=" + bbox.urx() + " ury=" + bbox.ury());
			LOGGER.finer("  renderPanel() pdfXObjectForm.setMatrix: [0]=" + matrix[0] + " [1]=" + matrix[1] 
					+ " [2]=" + matrix[2] + " [3]=" + matrix[3] + " [4]=" + matrix[4] + " [5]=" + matrix[5]);
		}
		
		return pdfXObjectForm;
	}
	
	/**
	 * Adds one link annotation per formatter annotation that belongs to the same page or panel as
	 * the current region, and stores it in annotMap at its bookmark index. ArrayList.add(int, E)
	 * inserts and shifts later elements, and it throws when the index exceeds the current size. So
	 * the list holds each link at its bookmark number only when indexes arrive as 0, 1, 2, … in
	 * order.
	 */
	@SuppressWarnings("unchecked")
	private void addLinkAnnotations(PDFPage page, ArrayList<PDFAnnotationLink> annotMap, TOCBBox tocBBox, FormatXFAResultInfo preformattedResult, int panelIndex) throws AFMLException, PDFException {
		ArrayList regions = preformattedResult.getRegionSizes();
		RegionAndAnnotInfo regionInfo = (RegionAndAnnotInfo) regions.get(panelIndex);
		
		// add link annotations for the panel
		ArrayList annotList = preformattedResult.getAnnotationsList();
		for (Iterator iter = annotList.iterator(); iter.hasNext(); ) {
			RegionAndAnnotInfo annotInfo = (RegionAndAnnotInfo)iter.next();
			if (regionInfo.getPageOrPanelIndex() == annotInfo.getPageOrPanelIndex()) {
				String stringBookmarkIndex = annotInfo.getLinkDestination();
				// The link destination is the bookmark index that generateTOCInAFMLTree put in the
				// key context as a decimal string; a non-numeric value throws
				// NumberFormatException.
				Integer integerBookmarkIndex = Integer.valueOf(stringBookmarkIndex);
				int bookmarkIndex = integerBookmarkIndex.intValue();
				
				double bottom = annotInfo.getBottom();
				double top = annotInfo.getTop();
				double left = annotInfo.getLeft();
				double right = annotInfo.getRight();			

				double x = tocBBox.getX();
				double y = tocBBox.getY();
				
				// Add the link annotation on the panel page
				PDFAnnotationLink link = PDFAnnotationLink.newInstance(page.getPDFDocument());
				// Formatter coordinates are offset by the box's lower-left corner. An annotation
				// with left 10, bottom 20, right 200 and top 34 in a box at (72, 100) gets the
				// rectangle (82, 120, 272, 134).
				link.setRect(left + x, bottom + y, right + x, top + y);
				// A border width of 0 keeps the link rectangle from being drawn over the TOC text.
				PDFBorderStyle style = PDFBorderStyle.newInstance(page.getPDFDocument(), 0, null, null);
				link.setBorderStyle(style);
				page.addAnnotation(link);
				annotMap.add(bookmarkIndex, link);
			}
		}

	}
	
	/**
	 * Creates a bookmark whose Fit destination is the first TOC page. It is placed among the
	 * top-level bookmarks before the first one whose target page index is at or past the range's
	 * start index. For a range starting at page 3 (index 2), with top-level bookmarks pointing at
	 * indexes 0 and 4, it goes before the second. If no top-level bookmark qualifies, it is
	 * appended as the last kid of the root.
	 */
	public PDFBookmark addTOCBookmark(PDFMDocHandle handle, PageRange pageRange, int firstTOCPageNumber, String title) 
	throws TOCServiceException, DocumentException, IOException {
		final String methodName= "addTOCBookmark";
		LOGGER.entering(CLASS_NAME, methodName);

		int startPageIndex = pageRange.getStartPage() - 1; // 0 based

		PDFBookmark tocBookmark = null;
		try {
			PDFDocument pdfDocument = handle.acquirePDF();

			PDFPage tocPage = pdfDocument.requirePages().getPage(firstTOCPageNumber-1);
			
			PDFDestinationExplicit dest = PDFDestinationExplicit.newDestFit(tocPage);
			tocBookmark = PDFBookmark.newInstance(pdfDocument, title);
			tocBookmark.setDestination(dest);

			PDFBookmarkRoot root = pdfDocument.requireCatalog().getBookmarkRoot();
			if (root == null) {
				root = PDFBookmarkRoot.newInstance(pdfDocument, null);
			}

			PDFBookmark bm;
			// Look for the first top-level bookmark whose page index is the same
			// as or greater than the start page index; the TOC bookmark is
			// inserted before it.
			
			for (bm = root.getFirstKid(); bm != null; bm = bm.getNext()) {
				// Bookmarks whose page cannot be resolved are passed over, so they never decide
				// where the TOC bookmark goes.
				PDFPage page = getPage(bm); // the page that bm points to
				if (page != null && page.getIndex() >= startPageIndex) {
					// The sibling pointers are relinked by hand in both directions. When bm has no
					// previous sibling, the root's first pointer is moved to the new bookmark
					// instead.
					PDFBookmark prevBM = bm.getPrevious();
					if (prevBM != null) {
						tocBookmark.setPrevious(prevBM);
						prevBM.setNext(tocBookmark);
					} else {
						// Bm is the first bookmark.  Let 'Root' point at the new bookmark.							
						root.setFirst(tocBookmark);
					}
					// Make the bm the next of the TOC bookmark
					bm.setPrevious(tocBookmark);
					tocBookmark.setNext(bm);
					
					// Use the parent object form Bm
					tocBookmark.setParent(bm.getParent());
					
					// Returning from inside the try still runs the finally block, so the document
					// is released and the exit is logged.
					return tocBookmark;
				}
			}
			
			if (bm == null) {
				// append it to the bookmark list, in the last position
				PDFBookmarkUtils.appendLastKid(tocBookmark, root);
			}
		}catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}finally{
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}

		return tocBookmark;
	}

	/**
	 * Resolves a bookmark's target page the same way the walkers do: the direct destination first,
	 * then the destination of a GoTo action. Any other action type, or no target at all, gives
	 * null.
	 */
	private PDFPage getPage( PDFBookmark bookmark ) throws PDFException
	{
		PDFDestination dest = bookmark.getDestination();
		if (dest == null) {
			PDFAction action = bookmark.getAction();
			if ( action != null && action instanceof PDFActionGoTo ) {
				PDFActionGoTo actionGoTo = (PDFActionGoTo)action;
				dest = actionGoTo.getDestination();
			}
		}
		if (dest != null) {
			return dest.getPage();
		}
		return null;
	}
	
	/**
	 * Runs after links have been created, and fills in each link's target. It uses maxLevels as
	 * last set by hasBookmarks or generateTOCEntriesInAFMLTree; with the field still at its
	 * initial 0, the walk returns at once and no link gets a destination.
	 */
	@SuppressWarnings("unchecked")
	public void setAnnotDestinations(PDFMDocHandle handle, ArrayList annotMap, List excludePages ) 
	throws TOCServiceException, DocumentException, IOException {
		final String methodName= "setAnnotDestinations";
		LOGGER.entering(CLASS_NAME, methodName);
		
		try {
			PDFDocument pdfDocument = handle.acquirePDF();

			// Find where we want to start
			PDFBookmarkRoot root = pdfDocument.requireCatalog().getBookmarkRoot();
			PDFBookmarkNode node = root.getFirstKid();
			
			// The walk starts at level 0 and index 0, the same starting point
			// generateTOCEntriesInAFMLTree uses, which keeps the numbering aligned.
			setAnnotDestinations( annotMap, node, excludePages, 0, 0);
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
		finally{
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}
	
	/**
	 * 
	 * @param annotMap
	 * @param startNode
	 * @param pageRanges
	 * @param startLevel
	 * @param startIndex
	 * @return The "bookmarkIndex" such that the next TOC entry would get the given "bookmarkIndex" and overall
	 * "bookmarkIndex" entries have been made.
	 * @throws PDFException
	 */
	@SuppressWarnings("unchecked")
	private int setAnnotDestinations(ArrayList annotMap, PDFBookmarkNode startNode, List pageRanges, int startLevel, int startIndex) throws PDFException  {
	// Repeats the traversal and filters of generateTOCInAFMLTree, so for the same outline, depth
	// limit and exclusion list, the k-th usable bookmark here is the one whose entry got
	// destination k. Each such bookmark's own destination is copied onto the link at that
	// position. An empty annotMap means no links were created, and the walk stops immediately.
	PDFBookmarkNode node = startNode; 
	int curLevel = startLevel;
	int bookmarkIndex = startIndex;
	if (curLevel >= maxLevels) return bookmarkIndex; 
	if (node == null) return bookmarkIndex;
	if (annotMap.size() == 0) return bookmarkIndex;
	
	curLevel ++;
	do {
	PDFBookmark bookmark = (PDFBookmark)node;
	PDFDestination dest = bookmark.getDestination();
	
	if (dest == null) {
	PDFAction action = bookmark.getAction();
	if (action != null && (action instanceof PDFActionGoTo)) {
	PDFActionGoTo actionGoTo = (PDFActionGoTo)action;
	dest = actionGoTo.getDestination();
	}
	}
	
	if (dest != null) {
	PDFPage page = dest.getPage();
	if (!excludeFromTOC(page, pageRanges)) {
	String pageCitation = getPageCitation(page);
	if (pageCitation != null) {
	// The index advances only when a link exists at that position. Once it reaches
	// annotMap.size(), the remaining usable bookmarks are passed over without changing any link.
	if (bookmarkIndex < annotMap.size()) {
	PDFAnnotationLink link = (PDFAnnotationLink)annotMap.get(bookmarkIndex);
	link.setDestination(dest);
	bookmarkIndex ++;
	}
	}
	}
	}
	
	PDFBookmarkNode kid = node.getFirstKid();
	// Kids are handled before the next sibling, matching the order in which entries were numbered.
	bookmarkIndex = setAnnotDestinations(annotMap, kid, pageRanges, curLevel, bookmarkIndex );
	node = ((PDFBookmark)node).getNext();
	} while (node != null);
	
	return bookmarkIndex;
	}


	// mark the toc bookmark destination as first page of toc
	public void setBookmarkDestination(PDFMDocHandle handle, PDFBookmark tocBookmark, int firstTOCPageNumber)
	throws TOCServiceException, DocumentException, IOException {
		final String methodName= "setAnnotDestinations";
		LOGGER.entering(CLASS_NAME, methodName);
		
		// A null bookmark returns before the document is acquired, so no release is needed on this
		// path.
		if (tocBookmark == null) {
			return;
		}
		
		try {
			PDFDocument pdfDocument = handle.acquirePDF();

			PDFPage page = pdfDocument.requirePages().getPage(firstTOCPageNumber-1);
			// The cast relies on the bookmark's destination being explicit, as it is for bookmarks
			// made by addTOCBookmark. The same destination object is re-pointed at the page now at
			// firstTOCPageNumber.
			PDFDestinationExplicit dest = (PDFDestinationExplicit)tocBookmark.getDestination();
			
			dest.setPage(page);
		} catch (PDFException e) {
			throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
		finally{
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	
}
