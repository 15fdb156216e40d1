package com.adobe.internal.pdfm.toc;

import com.adobe.fontengine.font.FontException;
import com.adobe.fontengine.font.FontLoadingException;
import com.adobe.fontengine.font.InvalidFontException;
import com.adobe.fontengine.font.UnsupportedFontException;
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
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.BoundingBox;
import com.adobe.internal.pdfm.util.PageDimensions;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.Util;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.fontset.impl.PDFFontSetImpl;
import com.adobe.internal.pdftoolkit.core.io.InputByteStream;
import com.adobe.internal.pdftoolkit.core.io.OutputByteStream;
import com.adobe.internal.pdftoolkit.core.io.StreamManager;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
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
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationExplicit;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabel;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.content.Content;
import com.adobe.internal.pdftoolkit.services.content.ContentWriter;
import com.adobe.internal.pdftoolkit.services.content.InstructionFactory;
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

/**
 * This Class is responsible for providing help in creating a Table of Contents.
 */
public class TOCServiceImpl implements TOCService 
{
/*
    wereSomeBookmarksNotUsed - Reports whether some bookmarks were not included in the TOC.
    checkDynamicPDF() - Given a PDF document, reports whether the document is a dynamic XFA PDF.
    hasBookmarks() - Given a PDF document, reports whether the document has any bookmarks.
    generate - Generates the TOC content.
    getNumberOfTOCPages - Calculates the number of pages needed for the TOC.
    createTOCPages - Creates the TOC pages.
    removeTOCPages - Removes the TOC pages.
    formatTOCContent - Formats the TOC content.
    renderTOCContent - Renders the TOC content onto the TOC pages.
    addTOCBookmark - Given a PDF document, adds a TOC Bookmark at the appropriate location in the bookmark hierarchy.
    setAnnotDestinations - Sets TOC link annotation destinations.
    setBookmarkDestination - Sets the TOC Bookmark destination for the new table of contents.
*/

    /**
     * This flag is set to true, if the TOC is generated using only some of the
     * bookmarks in the document.
     */
    private boolean warningSomeBookmarksNotUsed = false;
    
    /**
     * This variable keeps track of the maximum number of levels from a top-level
     * bookmark that we should retrieve.
     */
    private int maxLevels;

    
    public boolean wereSomeBookmarksNotUsed() 
    {
        return warningSomeBookmarksNotUsed;
    }

    public void checkDynamicPDF(PDFMDocHandle docHandle) throws DocumentException, IOException, TOCServiceException
    {
        PDFDocument pdfDocument = docHandle.acquirePDF();

        try
        {
            // Dynamic XFA documents are rejected, and any PDF failure during the check becomes a
            // TOC service failure.
            boolean dynamic = XFAService.isDynamic(pdfDocument);
            
            if ( dynamic )
            {
                throw new TOCServiceException (
                                               MsgUtil.getMsg(PDFMMsgSet.PDFM_S18002_TOC_DYNAMIC_XFA_FAILURE));
            }
        }
        catch (PDFException e)
        {
            throw new TOCServiceException (MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        finally
        {
            // Every acquirePDF in this class is paired with releasePDF in a finally block, so the
            // handle is released on every path.
            docHandle.releasePDF();
        }
    }
    
    public boolean hasBookmarks ( PDFMDocHandle docHandle, List excludePageRanges,
                         int maxBookmarkLevels)
                   throws EncryptionException, IOException, PDFMException 
    {
        String methodName = "hasBookmarks";
        sLogger.entering(sClassName, methodName);
              
        // Set the maxLevels. Note: class-level variable.
        maxLevels=maxBookmarkLevels;

        PDFDocument pdfDocument = docHandle.acquirePDF();

        try
        {
            PDFBookmarkRoot bookmarkRoot =  pdfDocument.requireCatalog().getBookmarkRoot();
            // A document without an outline, or with an empty one, has nothing to list.
            if (bookmarkRoot==null)
                return false;
            
            // find first top-level bookmark
            PDFBookmarkNode node = bookmarkRoot.getFirstKid();
            if (node == null)
                return false;

            // find first used bookmark within the hierarchy
            int countUsed;
            countUsed = checkBookmarks (node, excludePageRanges,
                                    0,  // we're starting at level 0 (level above top bookmarks)
                                    0); // such that the first top-level bookmark is level 1.

            // Any usable bookmark within the level limit is enough for a TOC.
            if (countUsed==0)
                return false;
            else
                return true;
        }
        catch(PDFException e)
        {
            throw new TOCServiceException (MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        finally
        {
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     *
     * @param node    Starting PDFBookmarkNode.
     * @param excludePageRanges   List of Page Ranges to exclude from the TOC.
     * @param curLevel     Current level, starting with 1 for the topmost bookmarks.
     * @param curCount     Current bookmark count.
     *
     * @return  Bookmark count; returns as soon as the first usable bookmark is found.
     *
     */
    private int checkBookmarks (PDFBookmarkNode node,
                          List excludePageRanges,
                          int curLevel, int curCount)
    throws PDFException
    {
        // If past maxLevel, just return.
        if (curLevel >= maxLevels)
            return curCount;

        // If the passed-in node was null, just return.
        if (node==null)
            return curCount;

        // Indent one level, for adding to the entry tree when we find a valid bookmark.
        curLevel++;

        // Loop, until no more peers of passed-in node.

        do
        {
            PDFDestination dest;
            PDFPage page;
            String pageCitation;
            
            // Extract info about bookmark. Destination is nonnull if explicit or named.
            PDFBookmark bookmark=(PDFBookmark) node;
            dest = bookmark.getDestination();

            // If destination is null, check if action of GoTo type. If so, get explicit or named dest.
            // Otherwise, destination remains null, and these bookmarks won't appear in the TOC
            if (dest==null)
            {
                PDFAction action = bookmark.getAction();
                if (action != null && action instanceof PDFActionGoTo)
                {
                    PDFActionGoTo  actionGoTo = (PDFActionGoTo) action;
                    dest = actionGoTo.getDestination();
                }
            }

            if (dest != null)
            {
                page = dest.getPage();

                // Exclude? Default to NOT excluding bookmark unless it to a page that is marked as to be excluded.
                boolean excludeFromTOC =  excludeFromTOC(page, excludePageRanges);

                // An excluded bookmark produces no entry and doesn't raise the warning, but its
                // children are still visited.
                if (excludeFromTOC)
                {
                   // just skip this bookmark, but we might still want to continue with the
                   // hierarchy that this bookmark dominates (i.e. its children)
                }
                else if (page != null)
                {
                    // A bookmark whose page can't be found in the document is invalid and
                    // shouldn't be entered in the TOC.
                    pageCitation = getPageCitation(page);
                    if (pageCitation != null)
                    {
                        // Only whether any bookmark is usable matters, so the walk stops at the
                        // first one. The count never exceeds 1 plus the value passed in.
                        curCount++;
                        return curCount;
                    }
                    else
                    {
                        warningSomeBookmarksNotUsed = true;
                    }
                }
                else    // page has been deleted
                {
                    warningSomeBookmarksNotUsed = true;
                }
            }
            else    // no usable destination
            {
                warningSomeBookmarksNotUsed = true;
            }

            // Call this routine recursively, to track down the bookmark children, if any.
            PDFBookmarkNode kid = node.getFirstKid();
            // The children are searched even when this bookmark is unusable, so a usable child
            // still counts.
            curCount = checkBookmarks (kid, excludePageRanges,
            							  curLevel, curCount);

            // Get the next bookmark at the same level in the hierarchy
            node = ((PDFBookmark) node).getNext();

            // Keep processing the peers of the bookmark passed in, if any.
        } while (node != null);
        
        // Return count of entries added.
        return curCount;
    }
    
    public AFMLTree generateTOCEntriesInAFMLTree (PDFMDocHandle docHandle, 
                                                       EntryPatternInterface epi,
                                                       List excludePageRanges,
                                                       int maxBookmarkLevels,
                                                       String [] regions, String defaultStyle,
                                                       PDFFontSet pdfFontSet)
                                           throws IOException, PDFMException
    {
    	AFMLTree afmlTree = null;
        String methodName = "generateTOCEntriesInAFMLTree";
        sLogger.entering(sClassName, methodName);
        try
        {
            AFMLAttributeInheritanceStack afmlInheritanceStack = new AFMLAttributeInheritanceStack();
            if (afmlInheritanceStack == null) {
                afmlInheritanceStack = new AFMLAttributeInheritanceStack();
            }

            // Push an attribute context have a fresh dictionary of attributes on the stack
            afmlInheritanceStack.pushInheritable();
            
            // Set defaults for all attributes
            afmlInheritanceStack.processAttributeBackgroundColor ("-default-");
            afmlInheritanceStack.processAttributeBaselineShift ("-default-");
            afmlInheritanceStack.processAttributeBidiDirection ("-default-");
            afmlInheritanceStack.processAttributeBidiInternalLevel ("-default-");
            afmlInheritanceStack.processAttributeBidiUnicodeBidi ("-default-");
            afmlInheritanceStack.processAttributeBlockProgressionDimension_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeBlockVAlign ("-default-");
            afmlInheritanceStack.processAttributeBorder_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeFontFamily ("-default-");
            afmlInheritanceStack.processAttributeFontForceMonospacePitch ("-default-");
            afmlInheritanceStack.processAttributeFontSize ("-default-");
            afmlInheritanceStack.processAttributeFontStretch ("-default-");
            afmlInheritanceStack.processAttributeFontStyle ("-default-");
            afmlInheritanceStack.processAttributeFontVariant ("-default-");
            afmlInheritanceStack.processAttributeFontWeight ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicContentHeight ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicContentWidth ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScaleToFitStrategy ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScaleToFitEnable ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScaleToFitMaximum ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScaleToFitMinimum ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScalingAllowedHeightFactors ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScalingAllowedWidthFactors ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScalingAspectRatio ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicScalingMethod ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicSource ("-default-");
            afmlInheritanceStack.processAttributeGraphic_GraphicSourcePage ("-default-");
            afmlInheritanceStack.processAttributeIndentStart ("-default-");
            afmlInheritanceStack.processAttributeIndentEnd ("-default-");
            afmlInheritanceStack.processAttributeIndentFirst ("-default-");
            afmlInheritanceStack.processAttributeInlineProgressionDimension_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SmallCapsPresetMethod ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SmallCapsPresetSize ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SubscriptPresetMethod ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SubscriptPresetShift ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SubscriptPresetSize ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SuperscriptPresetMethod ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SuperscriptPresetShift ("-default-");
            afmlInheritanceStack.processAttributeInlineText_SuperscriptPresetSize ("-default-");
            afmlInheritanceStack.processAttributeJustificationLetterspacing_Shorthand ("-default-");
            // Two justification limits get explicit values instead of defaults: letters may spread
            // up to 0.2em and words up to 4.0em.
            afmlInheritanceStack.processAttributeJustificationLetterspacingMaximum ("0.2em");
            afmlInheritanceStack.processAttributeJustificationStrategy ("-default-");
            afmlInheritanceStack.processAttributeJustificationWordspacing_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeJustificationWordspacingMaximum ("4.0em");
            afmlInheritanceStack.processAttributeLeaderLength_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeLeaderPattern_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeLineHeight_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeLocaleCountry ("-default-");
            afmlInheritanceStack.processAttributeLocaleKeywords ("-default-");
            afmlInheritanceStack.processAttributeLocaleLanguage ("-default-");
            afmlInheritanceStack.processAttributeLocaleScript ("-default-");
            afmlInheritanceStack.processAttributeLocaleVariant ("-default-");
            afmlInheritanceStack.processAttributeMargin_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeOverflow ("-default-");
            afmlInheritanceStack.processAttributePadding_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeReferenceOrientation ("-default-");
            afmlInheritanceStack.processAttributeSpaceAfter_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeSpaceBefore_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeSpaceEnd_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeSpaceStart_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeTabInterval ("-default-");
            afmlInheritanceStack.processAttributeTabStops_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeTabStopIndex ("-default-");
            afmlInheritanceStack.processAttributeTextAlign ("-default-");
            afmlInheritanceStack.processAttributeBlockVAlign ("-default-");
            afmlInheritanceStack.processAttributeTextDecoration_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeTextFillColor ("-default-");
            afmlInheritanceStack.processAttributeTextStrokeColor ("-default-");
            afmlInheritanceStack.processAttributeTextLigatures ("-default-");
            afmlInheritanceStack.processAttributeWrapOption ("-default-");
            afmlInheritanceStack.processAttributeWritingMode ("-default-");
            afmlInheritanceStack.processAttributeXMLSpace_Shorthand ("-default-");
            afmlInheritanceStack.processAttributeXFASpaceRun_Shorthand ("-default-");


            // apply the style of the first region
            afmlInheritanceStack.processAttributeStyle ( regions[0] );
            // now apply the default style on top of that
            afmlInheritanceStack.processAttributeStyle ( defaultStyle );



            // Create a new tree object if needed, passing the default root node (Document_DocumentRoot)
            if ( afmlTree == null )
            {
                // An AFMLTree needs the CSS font set, which is taken from the font set
                // implementation.
                if ( pdfFontSet != null )
                {
                   afmlTree=new AFMLTree
                                      (afmlInheritanceStack.getStackTop(),
                                       ((PDFFontSetImpl)pdfFontSet).getCSS20FontSet());
                }
                else
                {
                    // Without font information no AFMLTree can be constructed.
                    AFMLAnomalies.AFMLErrorStop("FormatXFAText can't construct an AFMLTree, because no CSS20FontSet, " +
                                                "PlainTextPreferredFont, or PlainTextFallbackFontSet was provided");
                }
            }       

    
            // Get a pointer to AFML tree root node
            AFMLTreeNode_Element afmlRootNode = afmlTree.getRootNode();

            // Create a SharedData_Data node as the first child of the AFML root node.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            AFMLTreeNode_Element afmlSharedDataDataNode;
            afmlSharedDataDataNode = new AFMLTreeNode_Element (AFMLTreeNode__TypeId.SharedData_Data,
                                                               afmlInheritanceStack.getStackTop());
    
            // Add the tree node to the tree
            afmlRootNode.addLastChildNode (afmlSharedDataDataNode, false);
    
            // Create a SharedData_PropertySet node for the properties to be used in a default-properties
            // PropertySet.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            // Now in underlying attribute context
            // Process the Style attribute for SharedData_PropertySet
            afmlInheritanceStack.processAttributeStyle ( defaultStyle );
    
            // Process the PropertySetName attribute for SharedData_PropertySet
            afmlInheritanceStack.processAttributePropertySetName ( "default-properties" );
    
            AFMLTreeNode_Element sharedDataPropertySetNode = 
                                           new AFMLTreeNode_Element(AFMLTreeNode__TypeId.SharedData_PropertySet,
                                                                    afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlSharedDataDataNode.addLastChildNode ( sharedDataPropertySetNode, false );
    
            // Pop the attribute context for this element
            afmlInheritanceStack.pop();
    
            // Pop the attribute context for parent element
            afmlInheritanceStack.pop();
    
            // Create a Layout_Data node to contain the layout details of the TOC panels.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            AFMLTreeNode_Element afmlLayoutDataNode = new 
                                AFMLTreeNode_Element(AFMLTreeNode__TypeId.Layout_Data, 
                                                     afmlInheritanceStack.getStackTop() );
    
            // Add the element node to the tree
            afmlRootNode.addLastChildNode ( afmlLayoutDataNode, false );
           /*
            Create a LayoutRegion_Panel node for each renderRegion passed by the client.
            */
            for (int i=0; i<regions.length; i++ )
            {
                // Push an attribute context for this element and ensure it has an empty set of
                // attributes
                afmlInheritanceStack.pushInheritable();
    
                // Now in underlying attribute context
                // Reset inherited attributes that apply to LayoutRegion_Panel
                afmlInheritanceStack.processAttributeBackgroundColor ("-default-");
                afmlInheritanceStack.processAttributeBorder_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeBlockProgressionDimension_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeInlineProgressionDimension_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeMargin_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeOverflow ("-default-");
                afmlInheritanceStack.processAttributeReferenceOrientation ("-default-");
                afmlInheritanceStack.processAttributeWritingMode ("-default-");
                afmlInheritanceStack.processAttributePaddingAfter ("-default-");
                afmlInheritanceStack.processAttributePaddingStart ("-default-");
                afmlInheritanceStack.processAttributePaddingEnd ("-default-");
                afmlInheritanceStack.processAttributePaddingBefore ("-default-");
    
               // The region style is applied after the panel attributes are reset, so only the
               // region's own values survive before margin, padding, background and border are
               // cleared again.
               afmlInheritanceStack.processAttributeStyle ( regions[i] );
    
                // Clear any margin coming from the region style.
                afmlInheritanceStack.processAttributeMargin_Shorthand ( "-default-" );
    
                // The panel itself has no padding.
                afmlInheritanceStack.processAttributePaddingAfter ( "0.0pt" );
                afmlInheritanceStack.processAttributePaddingStart ( "0.0pt" );
                afmlInheritanceStack.processAttributePaddingEnd ( "0.0pt" );
                afmlInheritanceStack.processAttributePaddingBefore ( "0.0pt" );
    
                // Clear the background colour of the panel
                afmlInheritanceStack.processAttributeBackgroundColor ( "-default-" );        
                // Clear the border so that it is not drawn
                afmlInheritanceStack.processAttributeBorder_Shorthand ( "-default-" );   
    
                // Important: The name of this master is known by other attributes and element
                // instances. When it is changed references to the master elsewhere in this method
                // must also be updated.
    
                // With several regions, the master name gets a 1-based region number as suffix
                if ( regions.length == 1 )
                {
                    // A single region uses the bare master name, while several regions number
                    // theirs from 1. The references under the sequencing rule must use the same
                    // names.
                    afmlInheritanceStack.processAttributeMasterName ( "PDF-rich-form-field-panel" );
                }
                else
                {                    
                    afmlInheritanceStack.processAttributeMasterName ( "PDF-rich-form-field-panel-"+ (i+1) );
                }
    
                AFMLTreeNode_Element newLayoutRegionPanelNode;
                newLayoutRegionPanelNode =new AFMLTreeNode_Element
                                       (AFMLTreeNode__TypeId.LayoutRegion_Panel,
                                        afmlInheritanceStack.getStackTop());
    
                // Add the element node to the tree
                afmlLayoutDataNode.addLastChildNode ( newLayoutRegionPanelNode, false );
    
                // Create a LayoutRegion_PositionedMinimal inside the LayoutRegion_Panel.
    
                // Push an attribute context for this element and ensure it has an empty set of
                // attributes
                afmlInheritanceStack.pushInheritable();

			    AFMLAttribute__Abstract afmlAttributeCS;
			    double pixelValue;
    
                // Now in underlying attribute context
                // Reset inherited attributes that apply to LayoutRegion_PositionedMinimal
                afmlInheritanceStack.processAttributeBackgroundColor ("-default-");
                afmlInheritanceStack.processAttributeBorder_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeBlockProgressionDimension_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeInlineProgressionDimension_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeMargin_Shorthand ("-default-");
                afmlInheritanceStack.processAttributeOverflow ("-default-");
                afmlInheritanceStack.processAttributeReferenceOrientation ("-default-");
                afmlInheritanceStack.processAttributePaddingAfter ("-default-");
                afmlInheritanceStack.processAttributePaddingStart ("-default-");
                afmlInheritanceStack.processAttributePaddingEnd ("-default-");
                afmlInheritanceStack.processAttributePaddingBefore ("-default-");
   
               // The positioned region reads its size and padding from the same region style,
               // which is why the panel was cleared of them.
               afmlInheritanceStack.processAttributeStyle ( regions[i] );

				// Read the padding values of the region.
				afmlAttributeCS=afmlInheritanceStack
										.getAttributeFromStackTop (AFMLAttribute__TypeId.Area_PaddingAfterOptimum);

		        // A padding that doesn't resolve to a length counts as 0.
		        pixelValue = 0.0;
		        if (afmlAttributeCS.getAttributeClassId() // Check for valid value
										== AFMLAttribute__ClassId.AttributeClassId_Length)
				{        
					pixelValue = (((AFMLAttribute_Length)afmlAttributeCS).getLength());
		        }
				double paddingAfter=pixelValue; 
		        
		        pixelValue = 0.0;
		        afmlAttributeCS=afmlInheritanceStack
										.getAttributeFromStackTop (AFMLAttribute__TypeId.Area_PaddingBeforeOptimum);
				if (afmlAttributeCS.getAttributeClassId() // Check for valid value
										== AFMLAttribute__ClassId.AttributeClassId_Length)
				{        
					pixelValue = (((AFMLAttribute_Length)afmlAttributeCS).getLength());
		        }
				double paddingBefore=pixelValue; 
		        
		        pixelValue = 0.0;		        
		        afmlAttributeCS=afmlInheritanceStack
										.getAttributeFromStackTop (AFMLAttribute__TypeId.Area_PaddingEndOptimum);

				if (afmlAttributeCS.getAttributeClassId() // Check for valid value
										== AFMLAttribute__ClassId.AttributeClassId_Length)
				{        
					pixelValue = (((AFMLAttribute_Length)afmlAttributeCS).getLength());
		        }
				double paddingEnd=pixelValue; 
		        
		        pixelValue = 0.0;		        
		        afmlAttributeCS=afmlInheritanceStack
										.getAttributeFromStackTop (AFMLAttribute__TypeId.Area_PaddingStartOptimum);
				if (afmlAttributeCS.getAttributeClassId() // Check for valid value
										== AFMLAttribute__ClassId.AttributeClassId_Length)
				{        
					pixelValue = (((AFMLAttribute_Length)afmlAttributeCS).getLength());
		        }
				double paddingStart=pixelValue; 		        

            
				double blockProgressionDimension = 0.0; 
				afmlAttributeCS=afmlInheritanceStack
									.getAttributeFromStackTop(AFMLAttribute__TypeId.Layout_BlockProgressionDimensionOptimum);
			
				if ( afmlAttributeCS.getAttributeClassId() 
									== AFMLAttribute__ClassId.AttributeClassId_Length)
			
				{         
					blockProgressionDimension = ((AFMLAttribute_Length)afmlAttributeCS).getLength();
				}
													            
				// Reduce the height by the padding before and after.
				blockProgressionDimension -= (paddingBefore + paddingAfter);
					
				double inlineProgressionDimension = 0.0; 
				afmlAttributeCS=afmlInheritanceStack
										.getAttributeFromStackTop(AFMLAttribute__TypeId.Layout_InlineProgressionDimensionOptimum);
			
				if ( afmlAttributeCS.getAttributeClassId() 
										== AFMLAttribute__ClassId.AttributeClassId_Length)
			
					{         
						inlineProgressionDimension = ((AFMLAttribute_Length)afmlAttributeCS).getLength();
			
					}
			        
				// Reduce the width by the padding at the start and end.
				inlineProgressionDimension -= (paddingStart + paddingEnd);

				// Position the region inside the padding of the panel.

				double top = 0.0; 
				double left = 0.0;
				double height = 0.0;
				double width = 0.0;
                String styleAttribute=null;
        
                // The content area starts inside the padding, at the before and start offsets.
                top = paddingBefore;
                left = paddingStart;
                height = blockProgressionDimension;
                width = inlineProgressionDimension;
                styleAttribute="0";
        
                afmlInheritanceStack.processAttributeReferenceOrientation (styleAttribute);
        
                afmlInheritanceStack.processAttributeAbsolutePositionTop_Shorthand (Double.toString(top)+"pt");
        
                afmlInheritanceStack.processAttributeAbsolutePositionLeft_Shorthand (Double.toString(left)+"pt");
        
                afmlInheritanceStack.processAttributeBlockProgressionDimension_Shorthand (Double.toString(height)+"pt");
        
                afmlInheritanceStack.processAttributeInlineProgressionDimension_Shorthand (Double.toString(width)+"pt");

                // Name the region so that the flow assignment can target it
                afmlInheritanceStack.processAttributeRegionName ("xfa");
        
                AFMLTreeNode_Element newLayoutRegionPositionedMinimalNode;
                newLayoutRegionPositionedMinimalNode = new AFMLTreeNode_Element
                                                    (AFMLTreeNode__TypeId.LayoutRegion_PositionedMinimal,
                                                     afmlInheritanceStack.getStackTop());
        
                // Add the element node to the tree
                newLayoutRegionPanelNode.addLastChildNode ( newLayoutRegionPositionedMinimalNode, false );
        
                // Pop the attribute context for this element
                afmlInheritanceStack.pop();
        
                // Pop the attribute context for parent element
                afmlInheritanceStack.pop();
            }
        
            // Pop the attribute context for this element
            afmlInheritanceStack.pop();
    
            // Create a MasterSequencing_Data node.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            AFMLTreeNode_Element afmlMasterSequencingDataNode;
            afmlMasterSequencingDataNode = new AFMLTreeNode_Element 
                                            (AFMLTreeNode__TypeId.MasterSequencing_Data, 
                                             afmlInheritanceStack.getStackTop());
            // Add the tree node to the tree
            afmlRootNode.addLastChildNode ( afmlMasterSequencingDataNode, false );
    
            /*
            Create a structure of MasterSequencing_MasterSequencingRule, 
                                            MasterSequencing_MasterConditionalAlternativeReference and 
                                            MasterSequencing_MasterRepeatableAlternatives elements that reference
            the different renderRegions presented by the client.
            */
            // Push an attribute context for this element
            afmlInheritanceStack.pushInheritable();
    
            // Now in underlying attribute context
            // Process the MasterName attribute
            afmlInheritanceStack.processAttributeMasterName ( "PDF-rich-form-field-sequence" );
    
            AFMLTreeNode_Element afmlMasterSequencingMasterSequencingRuleNode;
            afmlMasterSequencingMasterSequencingRuleNode = new AFMLTreeNode_Element
                                        (AFMLTreeNode__TypeId.MasterSequencing_MasterSequencingRule, 
										afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlMasterSequencingDataNode.addLastChildNode ( afmlMasterSequencingMasterSequencingRuleNode, false );
    
            // If there is only one renderRegion to be laid out, we need a simple MasterSingleReference element
            // that references the one PDF-rich-form-field panel, else we need a repetitive alternatives construct.
            if ( regions.length == 1 ) 
            {
                // Push an attribute context for this element and ensure it has an empty set of
                // attributes
                afmlInheritanceStack.pushInheritable();
    
                // Now in underlying attribute context
                // Process the MasterNameReference attribute
                afmlInheritanceStack.processAttributeMasterNameReference ( "PDF-rich-form-field-panel" );   
    
                AFMLTreeNode_Element afmlMasterSequencingMasterSingleReference; 
    
                afmlMasterSequencingMasterSingleReference = new AFMLTreeNode_Element 
                              (AFMLTreeNode__TypeId.MasterSequencing_MasterSingleReference,
							   afmlInheritanceStack.getStackTop());
    
                // Add the element node to the tree
                afmlMasterSequencingMasterSequencingRuleNode.addLastChildNode ( afmlMasterSequencingMasterSingleReference, false );
    
                // Pop the attribute context for this element
                afmlInheritanceStack.pop();
    
            }
            else
            {
                // Push an attribute context for this element and ensure it has an empty set of
                // attributes
                afmlInheritanceStack.pushInheritable();
    
                AFMLTreeNode_Element afmlMasterSequencingMasterRepeatableAlternatives; 
                afmlMasterSequencingMasterRepeatableAlternatives = new AFMLTreeNode_Element 
                                   (AFMLTreeNode__TypeId.MasterSequencing_MasterRepeatableAlternatives, 
									afmlInheritanceStack.getStackTop());
    
                // Add the element node to the tree
                afmlMasterSequencingMasterSequencingRuleNode.addLastChildNode
                                     ( afmlMasterSequencingMasterRepeatableAlternatives, false );
    
                // For each renderRegion a MasterConditionalAlternativeReference is added.
                for ( int i=0; i < regions.length; i++ )
                {
                    // Push an attribute context for this element and ensure it has an empty set of
                    // attributes
                    afmlInheritanceStack.pushInheritable();
    
                    // Now in underlying attribute context
                    afmlInheritanceStack.processAttributeStyle ( regions[i] );  
    
                    // Process the MasterNameReference attribute
                    afmlInheritanceStack.processAttributeMasterNameReference ( "PDF-rich-form-field-panel-"+ (i+1) );   
    
    
                    AFMLTreeNode_Element afmlMasterSequencingMasterAlternativeReference;
                    afmlMasterSequencingMasterAlternativeReference = new AFMLTreeNode_Element 
                             (AFMLTreeNode__TypeId.MasterSequencing_MasterConditionalAlternativeReference,
							  afmlInheritanceStack.getStackTop());
    
                    // Add the element node to the tree
                    afmlMasterSequencingMasterRepeatableAlternatives.addLastChildNode
                                               ( afmlMasterSequencingMasterAlternativeReference, false );
    
                    // Pop the attribute context for this element
                    afmlInheritanceStack.pop();
    
                }
    
                // Pop the attribute context for this element
                afmlInheritanceStack.pop();
    
            }
    
            // Pop the attribute context for the sequencing rule element
            afmlInheritanceStack.pop();
    
            // Pop the attribute context for the MasterSequencing_Data element
            afmlInheritanceStack.pop();
    
            // Create a Binding_Data node.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            AFMLTreeNode_Element afmlBindingDataNode;
            afmlBindingDataNode = new AFMLTreeNode_Element (AFMLTreeNode__TypeId.Binding_Data, 
                                                            afmlInheritanceStack.getStackTop() );
    
            // Add the tree node to the tree
            afmlRootNode.addLastChildNode ( afmlBindingDataNode, false );
    
    
            // Create a single Binding_FlowAssignmentTable
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            // Now in underlying attribute context
            // Process the FlowAssignmentTableName attribute
            afmlInheritanceStack.processAttributeFlowAssignmentTableName ( "PDF-rich-form-field-assignment" );
    
            AFMLTreeNode_Element afmlBindingFlowAssignmentTable;
            afmlBindingFlowAssignmentTable = new AFMLTreeNode_Element (AFMLTreeNode__TypeId.Binding_FlowAssignmentTable,
             afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlBindingDataNode.addLastChildNode ( afmlBindingFlowAssignmentTable, false );
    
    
            // Create a Binding_FlowAssignmentComponent to associate the source flow with its target regions.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            AFMLTreeNode_Element afmlBindingFlowAssignmentNode;
            afmlBindingFlowAssignmentNode = new AFMLTreeNode_Element (AFMLTreeNode__TypeId.Binding_FlowAssignmentComponent,
    							            afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlBindingFlowAssignmentTable.addLastChildNode ( afmlBindingFlowAssignmentNode, false );
    
    
            // Create a Binding_FlowAssignmentSourceListComponent to hold the source flows
            // to be laid out.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            AFMLTreeNode_Element afmlBindingFlowAssignmentSourceListNode;
            afmlBindingFlowAssignmentSourceListNode = new AFMLTreeNode_Element 
                               (AFMLTreeNode__TypeId.Binding_FlowAssignmentSourceListComponent, 
    							afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlBindingFlowAssignmentNode.addLastChildNode ( afmlBindingFlowAssignmentSourceListNode, false );

    
            // Add a Binding_FlowAssignmentSourceSpecifierComponent to this list naming the source flow
            // to be laid out.
    
            // Push an attribute context for this element
            afmlInheritanceStack.pushInheritable();
    
    			// process the source flow name which is xfa
    			afmlInheritanceStack.processAttributeFlowNameReference("xfa"); 

    
            AFMLTreeNode_Element afmlBindingFlowAssignmentSourceSpecifierNode;
            afmlBindingFlowAssignmentSourceSpecifierNode = new AFMLTreeNode_Element
                 (AFMLTreeNode__TypeId.Binding_FlowAssignmentSourceSpecifierComponent, 
                  afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlBindingFlowAssignmentSourceListNode.addLastChildNode ( 
                             afmlBindingFlowAssignmentSourceSpecifierNode, false );
    
            // Pop the attribute context for this element
            afmlInheritanceStack.pop();
    
            // Pop the attribute context for the source list element
            afmlInheritanceStack.pop();
    
    
    
            // Create a Binding_FlowAssignmentTargetListComponent to hold all the renderRegions used for the 
            // flow to be laid out
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
              AFMLTreeNode_Element afmlBindingFlowAssignmentTargetListNode;
              afmlBindingFlowAssignmentTargetListNode = new AFMLTreeNode_Element 
                             (AFMLTreeNode__TypeId.Binding_FlowAssignmentTargetListComponent,
								afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlBindingFlowAssignmentNode.addLastChildNode ( afmlBindingFlowAssignmentTargetListNode, false );
    
            // Add a Binding_FlowAssignmentTargetSpecifierComponent to this flow assignment component for 
            // getting  flow content onto pages.
    
            // Push an attribute context for this element
            afmlInheritanceStack.pushInheritable();
    
            // Now in underlying attribute context
            // Process the RegionNameReference
    		afmlInheritanceStack.processAttributeRegionNameReference ("xfa");
    
            // Process the PageOrdinalWithinSequence attribute
            afmlInheritanceStack.processAttributePageOrdinalWithinSequence ( "any" );
    
            AFMLTreeNode_Element afmlBindingFlowAssignmentTargetSpecifierNode;
            afmlBindingFlowAssignmentTargetSpecifierNode = new AFMLTreeNode_Element
                                                           (AFMLTreeNode__TypeId.Binding_FlowAssignmentTargetSpecifierComponent,
                                                            afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlBindingFlowAssignmentTargetListNode.addLastChildNode ( afmlBindingFlowAssignmentTargetSpecifierNode, false );
    
            // Pop the attribute context for this element
            afmlInheritanceStack.pop();
    
            // Pop the attribute context for the target list element
            afmlInheritanceStack.pop();
    
            // Pop the attribute context for the flow assignment element
            afmlInheritanceStack.pop();
    
            // Pop the attribute context for the flow assignment table element
            afmlInheritanceStack.pop();
    
            // Create a Binding_PageSequence node. Add a Content_FlowInstream to it.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            // Now in underlying attribute context
    
            // Process the MasterName attribute
            afmlInheritanceStack.processAttributeMasterNameReference ( "PDF-rich-form-field-sequence" );
    
            // Process the FlowAssignmentTableNameReference attribute
            afmlInheritanceStack.processAttributeFlowAssignmentTableNameReference ( "PDF-rich-form-field-assignment" );
    
            // Process the SequenceInitialPageNumber attribute
            afmlInheritanceStack.processAttributeSequenceInitialPageNumber ( "-default-" );
    
            // Process the SequenceForcePageCount attribute
            afmlInheritanceStack.processAttributeSequenceForcePageCount ( "-default-" );
    
            AFMLTreeNode_Element afmlBindingPageSequenceNode;
            afmlBindingPageSequenceNode = new AFMLTreeNode_Element (AFMLTreeNode__TypeId.Binding_PageSequence, 
                                                                    afmlInheritanceStack.getStackTop()); 
    
            // Add the element node to the tree
            afmlBindingDataNode.addLastChildNode ( afmlBindingPageSequenceNode, false );
    
            // Create a Content_FlowInstream to hold the TOC entries.
    
            // Push an attribute context for this element and ensure it has an empty set of
            // attributes
            afmlInheritanceStack.pushInheritable();
    
            // Now in underlying attribute context
    
            // Process the FlowName attribute
            afmlInheritanceStack.processAttributeFlowName ( "xfa" );
    
            AFMLTreeNode_Element newElementNode;
    		newElementNode =new AFMLTreeNode_Element 
			(AFMLTreeNode__TypeId.Content_FlowInstream,
				afmlInheritanceStack.getStackTop());
    
            // Add the element node to the tree
            afmlBindingPageSequenceNode.addLastChildNode ( newElementNode, false );


            // Add an entry to the flow for each usable bookmark.
    		
    		//create builtin key context
    		maxLevels = maxBookmarkLevels;
    	
    		PDFDocument pdfDocument = docHandle.acquirePDF();
    		int bookmarkIndex = 0;
    		BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
    		PDFBookmarkRoot bookmarkRoot =  pdfDocument.requireCatalog().getBookmarkRoot();
    		PDFBookmarkNode node = bookmarkRoot.getFirstKid();
    	
            // Entries are numbered from 0, and the returned count isn't used any further.
            bookmarkIndex = generateTOCInAFMLTree(newElementNode, afmlInheritanceStack, epi, builtInKeyContext, node, excludePageRanges,
    	                            0, 		//we're starting at level 0 (level above top bookmarks)
    								bookmarkIndex ); 

    
            // Pop the element and the underlying attribute context for each Element node
            afmlInheritanceStack.pop();
            afmlInheritanceStack.pop();
            afmlInheritanceStack.pop();
            afmlInheritanceStack.pop();
            
            // Verify that the stack is clear
            if ( afmlInheritanceStack.size() > 0 )
            {
                AFMLAnomalies.AFMLErrorStop 
                ("internalProcessXFAText: DesignError -- Should never get here, stack should already be empty");
                while ( afmlInheritanceStack.size() > 0 )              
                    afmlInheritanceStack.pop();                        
            }
        
        }
        catch(PDFException e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        catch(AFMLExceptionInvalidParameter e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        catch(UnsupportedFontException e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        catch(InvalidFontException e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
                catch(FontLoadingException e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        catch(AFMLExceptionUnsupportedFeature e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        finally
        {
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
        return afmlTree;
    }


 /**
 *
 * @param afmlTreeNode    Current node in the AFML tree under construction.
 * @param afmlInheritanceStack  Inheritance stack.
 * @param epi  Entry pattern.   
 * @param builtInKeyContext  Context receiving the title, page citation and destination of each entry.
 * @param node    Starting PDFBookmarkNode.
 * @param pageRanges   List of Page Ranges to exclude from the TOC.
 * @param curLevel     Current level, starting with 1 for the topmost bookmarks.
 * @param curCount     Current bookmark count.
 *
 * @return  Bookmark count, incremented for each entry added.
 *
 */

 private int generateTOCInAFMLTree( AFMLTreeNode_Element afmlTreeNode, 
				 AFMLAttributeInheritanceStack afmlInheritanceStack,
				 EntryPatternInterface epi,
				 BuiltInKeyContext builtInKeyContext,
				 PDFBookmarkNode node,
                          List pageRanges,
                          int curLevel, int curCount)
                   throws PDFException, PDFMException, IOException
{
	// If past maxLevel, just return.
    if (curLevel >= maxLevels)
            return curCount;

    // If the passed-in node was null, just return.
    if (node==null)
            return curCount;

    // Indent one level, for adding to the entry tree when we find a valid bookmark.
    curLevel++;

    // Loop, until no more peers of passed-in node.

    do
    {
        String title;
        String xmlTitle;
        String pageCitation;

        PDFBookmark bookmark=(PDFBookmark) node;

		// The title is passed through the XML character filter before it enters the entry context.
		title = bookmark.getTitle();

		// Remove characters that are not allowed in XML.
		xmlTitle = clearString(title);

		//Set Bookmark title in the builtInKeyContext
		builtInKeyContext.setBookmarkTitle(xmlTitle);

        // Get the bookmark's target page. A bookmark without a usable destination, or whose
        // page can't be found in the document, is not used.

        PDFPage page = getPage(bookmark);

		boolean excludeFromTOC;
		
		// A bookmark with no resolvable page raises the warning. An excluded one does not.
		if (page != null)
		{
	        // Exclude? Default to NOT excluding bookmark unless it to a page that is marked as to be excluded.
	        excludeFromTOC =  excludeFromTOC(page, pageRanges);
        
	        if (excludeFromTOC)
	        {
	        }
	        else
	        {
				pageCitation = getPageCitation(page);
				if (pageCitation != null)
				{
					builtInKeyContext.setBookmarkPageCitation( pageCitation);
					// The destination of each entry is its running entry number, starting at 0.
					// The rendering step reads this back as the index of the link annotation, and
					// setAnnotDestinations assigns targets by the same numbering. All three must
					// therefore skip the same bookmarks in the same order.
					builtInKeyContext.setDestination(Integer.toString(curCount));
					
					// The level sets the entry's indentation style, and the context supplies the
					// title, citation and destination keys.
					epi.addStyledTextSubcomponentToAFMLTree(afmlTreeNode, afmlInheritanceStack, curLevel, builtInKeyContext);
 
               		curCount++;                
				}
				else
				{
				    // A label style the citation code can't express leaves the bookmark out of the
				    // TOC and raises the warning.
				    warningSomeBookmarksNotUsed = true;
				}
			}
		}
		else	// page had been deleted
		{
            warningSomeBookmarksNotUsed = true;
		}

		// Call this routine recursively, to track down the bookmark children, if any.
		PDFBookmarkNode kid = node.getFirstKid();
			// Children are listed right after their parent, so entry order is a depth-first walk
			// of the outline.
			curCount = generateTOCInAFMLTree (afmlTreeNode, afmlInheritanceStack, 
			 							      epi,
										      builtInKeyContext,
										      kid, pageRanges,
										  	  curLevel, curCount);

		// Get the next bookmark at the same level in the hierarchy
		node = ((PDFBookmark) node).getNext();

        // Keep processing the peers of the bookmark passed in, if any.
    } while (node != null);
    
    // Return count of entries added.
    return curCount;
}


   // Removes characters that are not allowed in XML
   private String clearString (String s)
   {
	  //remove special characters not allowed in XML
	  s = Util.removeIllegalXMLCharacters(s);

      return s;
   } // end clearString()


    /**
     * Returns the page label entry whose range contains the page, or null if there is none.
     * Relies on the page label entries being ordered by page index.
     */
    private PDFPageLabels.Entry getPageLabel(PDFPage page) throws PDFInvalidDocumentException,
                                         PDFIOException, PDFSecurityException
    {
        if (page == null)
            return null;

        int pageIndex = page.getIndex();
        PDFDocument pdfDocument = page.getPDFDocument();

        PDFPageLabels pageLabels =  pdfDocument.requireCatalog().getPageLabels();

        if (pageLabels == null)
            return null;

        PDFPageLabels.Entry pageLabelNumEntry = null;
        PDFPageLabels.Entry nextLooseMatch = null;

        // Walks the label entries in order and keeps the one before the current entry. The first
        // entry whose key lies past the page ends the walk, and the previous entry, which covers
        // the page, is returned. For example, with keys 0, 4 and 10, page index 6 stops at key 10
        // and returns the entry with key 4. If the very first key lies past the page, nothing
        // covers it and null is returned.
        Iterator iter = pageLabels.iterator();

        while (iter.hasNext())
            {
            nextLooseMatch = pageLabelNumEntry;
            pageLabelNumEntry = (PDFPageLabels.Entry) iter.next();
            int matchingEntryPage = pageLabelNumEntry.getKey();
            if (matchingEntryPage > pageIndex)
               // this entry starts after the page, so the previous one applies
               return nextLooseMatch;
        }
        // Either no entry starts after the page, so the last entry covers it, or the label tree
        // has no entries and this is still null.
        return pageLabelNumEntry;
    }

    /**
     * Returns true if the passed-in page is to be excluded from the TOC based on
     * the list of ranges of page numbers (using 1-based indexing). e.g. "1-3,7,10-15".
     */
    private boolean excludeFromTOC(PDFPage page,
                                   List pageRanges)
            throws PDFException
   {
       // Pages that can't be found are excluded.
        if (page == null)
            return true;

        // PageRanges do not use 0-based indexes, so add 1.
        int pageNum = page.getIndex() + 1;

        Iterator iterLabels = pageRanges.iterator();
		while( iterLabels.hasNext()) {
			 // Ranges are inclusive at both ends and use 1-based page numbers. For example, a
			 // range 3-5 excludes page indexes 2, 3 and 4.
			 PageRange pageRange = (PageRange) iterLabels.next();
			 if (pageNum >= pageRange.getStartPage() && pageNum <= pageRange.getEndPage())
				   return true;
		}
        return false;
   }

    // Compute the page label text for the passed-in page. Return null if the label style
    // is not supported.
    private String getPageCitation(PDFPage page)
        			throws PDFException
    {
        if (page == null)
            return null;

        // Pages in PDFPage class are referred to using zero-based
        // indexes, so add one (1) to get the correct page number.
        int pageNum = page.getIndex() + 1;

        PDFPageLabels.Entry pageLabelNumEntry = getPageLabel(page);

        // Without a page label, the page number is the citation
        if (pageLabelNumEntry == null)
        {
			// A document without page labels cites plain 1-based page numbers.
			return Integer.toString(pageNum);
        }
   
        PDFPageLabel pageLabelEntry = pageLabelNumEntry.getValue();

        // Label prefix
        String pageLabelPrefix = pageLabelEntry.getPrefix();

        // Is the label prefix null?
        if (pageLabelPrefix == null)
            pageLabelPrefix = "";

        // Converts the 1-based page number into the label's own numbering, counted from the
        // label's starting number. The entry key is the 0-based index of the first page of the
        // label range. For example, key 4 with starting number 1 and page index 6 gives pageNum 7
        // and (1 + 7) - (4 + 1) = 3, so the page is the third in its range.
        int labelBasedPageIndex =
                (pageLabelEntry.getStartingNumber() + pageNum) - (pageLabelNumEntry.getKey() + 1);

        // Get the style
        PDFPageLabelStyle pageLabelStyle = pageLabelEntry.getStyle();

        // A label without a style counts as decimal.
        if (pageLabelStyle == null || pageLabelStyle == PDFPageLabelStyle.Decimal)
        {
            return pageLabelPrefix + Integer.toString(labelBasedPageIndex);

        }
        else if (pageLabelStyle == PDFPageLabelStyle.LowercaseLetter)
        {
            return pageLabelPrefix + Util.convertToLetter(labelBasedPageIndex);
        }
        else if (pageLabelStyle == PDFPageLabelStyle.UppercaseLetter)
        {
            return pageLabelPrefix + Util.convertToLetter(labelBasedPageIndex).toUpperCase();
        }
        else if (pageLabelStyle == PDFPageLabelStyle.LowercaseRoman)
        {
            return pageLabelPrefix + Util.convertToRoman(labelBasedPageIndex).toLowerCase();
        }
        else if (pageLabelStyle == PDFPageLabelStyle.UppercaseRoman)
        {
            return pageLabelPrefix + Util.convertToRoman(labelBasedPageIndex);
        }
        else
        {
            // Any other style yields no citation, and callers then leave the bookmark out of the
            // TOC.
            return null;
        }
    }

    public String targetRegion(String selector, double width, double height)
    {
		// Style attribute values used for the TOC region.
        String overflow   = "auto";
        String vertAlignment = "top";
        String paddingLeft = "0.0";
        String paddingRight = "0.0";
        String paddingTop = "0.0"; 
        String paddingBottom = "0.0";
		String wrapOption = "wrap";

        // Produces a style string, for example
        // "height:600.0pt;width:400.0pt;wrap-option:wrap;master-selector:s;..." with all padding
        // set to 0.0pt.
        String targetRegion =
						 "height:" + height + "pt;"				
						 + "width:" + width + "pt;" 
                         + "wrap-option:" + wrapOption + ";"
						 + "master-selector:" + selector + ";"
						 + "overflow:" + overflow + ";" 
						 + "writing-mode:lr-tb;" 
						 + "reference-orientation:0;"
						 + "text-valign:" + vertAlignment + ";"
						 + "padding-top:" + paddingTop + "pt;"
						 + "padding-right:" + paddingRight + "pt;"
						 + "padding-bottom:" + paddingBottom + "pt;"
						 + "padding-left:" + paddingLeft + "pt";
						 
        return targetRegion;
    }

    // calculates number of regions (pages in case of TOC) after the input AFML tree gets formatted.
    public int getNumberOfTOCPages(AFMLTree tocAFMLTree, int tocGenerationTargetPageIndex)
    												throws PDFMException
    {
    	try 
    	{
	        // The tree is fully formatted just to count pages, one region per TOC page.
	        FormatXFAResultInfo preformattedResult  = formatTOCContent(tocAFMLTree, tocGenerationTargetPageIndex);

			ArrayList regions = preformattedResult.getRegionSizes();

			return (regions.size());
        }	    		
	   	catch (AFMLException e)
	    {
	        throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
	    }
    }

    public void createTOCPages(PDFMDocHandle docHandle, int startPageIndex, int endPageIndex,
    													PageDimensions tocPageDimensions)
			   throws TOCServiceException, DocumentException, IOException
    {
        String methodName = "createTOCPages";
        sLogger.entering(sClassName, methodName);
        try
        {
			int tocStartPageIndex = startPageIndex - 1;
			
			PDFDocument pdfDocument = docHandle.acquirePDF();

			PDFRectangle mediaBox = tocPageDimensions.getMediaBox(pdfDocument);
			BoundingBox cropBox = tocPageDimensions.getCropBox();
			PDFRotation rotation = tocPageDimensions.getRotation();
        
			PDFPageTree pageTree = pdfDocument.requirePages();
			
			int numPages = pageTree.getNumPages();

			// startPageIndex is a 1-based page number, hence the minus one. Past the end, the
			// last existing page is the one the new pages are appended to.
			PDFPage firstPage = pageTree.getPage(tocStartPageIndex < numPages ? tocStartPageIndex : numPages - 1);

			// tocStartPageIndex is the 0-based slot of the first TOC page. While an existing page
			// sits at that slot, the new pages go in front of it. Each blank page is prepended to
			// the same page, so the run grows in place.
			if( tocStartPageIndex < numPages )	// if first TOC page is inserted before the last page
			{
				// insert pages before the page at the start position
				for (int currentPageIndex = startPageIndex; currentPageIndex <= endPageIndex; currentPageIndex++)
				{
					PDFPage newPage = PDFPage.newInstance( pdfDocument, mediaBox );
					newPage.setCropBox(cropBox.llx(), cropBox.lly(), cropBox.urx(), cropBox.ury());
					newPage.setRotation(rotation);
					firstPage.prependPage(newPage);
				}
			}
			else
			{
				// add pages after the page at the start position
				for (int currentPageIndex = startPageIndex; currentPageIndex <= endPageIndex; currentPageIndex++)
				{
					PDFPage newPage = PDFPage.newInstance( pdfDocument, mediaBox );
					newPage.setCropBox(cropBox.llx(), cropBox.lly(), cropBox.urx(), cropBox.ury());
					newPage.setRotation(rotation);
					firstPage.appendPage(newPage);
				}
				
			}
			
			// Label ranges are shifted using the 0-based start index and the number of pages
			// inserted. For example, pages 3 to 5 give index 2 and a count of 3.
			PDFM7Factory.getPageAssembler().fixPageLabelsAfterAddingBlankPage ( pdfDocument, startPageIndex - 1, 
															endPageIndex - startPageIndex + 1 );
		}
        catch (Exception e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        finally
        {
			docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }	
    }

    public void removeTOCPages (PDFMDocHandle docHandle, int tocStartPageIndex, int tocEndPageIndex)
                            throws PDFMException, IOException
    {
 
        String methodName = "removeTOCPages";
        sLogger.entering(sClassName, methodName);
		PDFDocument pdfDocument = docHandle.acquirePDF();

		try
		{
	   		PDFPageTree pageTree = pdfDocument.requirePages();
        
			for(int i = tocStartPageIndex; i <= tocEndPageIndex ; i++)
			{
				// Removal shifts later pages down, so each pass takes the page at the same start
				// slot. The loop bound only sets how many pages go.
				PDFPage page = pageTree.getPage (tocStartPageIndex - 1);
				pageTree.removePage(page);
			}

			// Shifts label ranges back by the same 0-based start index and count used when the
			// pages were created.
			PDFM7Factory.getPageAssembler().fixPageLabelsAtferDeleteBlankPages ( pdfDocument, tocStartPageIndex - 1, 
																tocEndPageIndex - tocStartPageIndex + 1 );
		}
		catch (PDFException e)
		{
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
		finally
		{
			docHandle.releasePDF();
	        sLogger.exiting(sClassName, methodName);
		}
    }
    public FormatXFAResultInfo formatTOCContent (AFMLTree tocAFMLTree,
                            			             int tocGenerationTargetPageIndex)	
                       throws TOCServiceException
	{
    	FormatXFAResultInfo preformattedResult = null;
    	
    	try
    	{
	    	// Call AFML to format the AFML Tree
	    	tocAFMLTree.formatAll (tocGenerationTargetPageIndex);
	
	    	// Create a FormatResultInfo object to hold and manage the data
	        preformattedResult = new FormatXFAResultInfo (tocAFMLTree);
        }
	    catch (Exception e)
	    {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
	    }
	    
	    return preformattedResult;
	}
	
	public int renderTOCContent(PDFMDocHandle docHandle, PageRange tocPlaceholderPageRange, boolean firstPage, 
						   ArrayList annotationsList, FormatXFAResultInfo preformattedResult,
					   TOCBBoxMap tocBBoxMap, int startSection, boolean addLinkAnnotations) 
			throws TOCServiceException, DocumentException, IOException 
	{
        String methodName = "renderTOCContent";
        sLogger.entering(sClassName, methodName);
        
        try
        {
        	PDFDocument pdfDocument = docHandle.acquirePDF();
        	PDFPageTree pageTree = pdfDocument.requirePages();
        
			for (int pageIndex = tocPlaceholderPageRange.getStartPage();
						pageIndex <= tocPlaceholderPageRange.getEndPage(); pageIndex++)
			{
				PDFPage page = pageTree.getPage(pageIndex - 1);				
				 
				// 1.Render the formatted region into a Form XObject
				
				PDFXObjectForm formxObject = renderPanel(pdfDocument, preformattedResult, startSection);
				
				// Each TOC page consumes one formatted region, and startSection selects it. The
				// value returned lets a later call continue with the next region.
				RegionAndAnnotInfo mainRegion = (RegionAndAnnotInfo) preformattedResult.getRegionSizes().get(startSection);
				
				TOCBBox tocBBox = tocBBoxMap.get (Alternation.None);
				
				// A box registered for all pages takes precedence over the odd/even boxes.
				if ( tocBBox == null ) // no bbox for all pages, use the odd/even one
				{
					// pageIndex here is the 1-based page number from the placeholder range, so the
					// even-page box goes to pages 2, 4 and so on.
					if ( pageIndex % 2 == 0 )
					{
						tocBBox = tocBBoxMap.get (Alternation.EvenPages);				
					}
					else
					{
						tocBBox = tocBBoxMap.get (Alternation.OddPages );
					}	
				}
				
				// 2.Add the Form XObject to the page
				addXObjectForm(page, formxObject, tocBBox, mainRegion);
				if (addLinkAnnotations)
				{
					// 3.Annotations. Currently in the preformattedResult.
					addLinkAnnotations(page, annotationsList, tocBBox, preformattedResult, startSection);				
				}
				//Shift the contents of the page back to origin if page rotation is present.
			
				rotatePage (page);
				// Region and page advance together, one region per placeholder page.
				startSection++;
				firstPage = false;
			}
		}
		catch (Exception e)
		{
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
		}
        finally
        {
			docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }	
			
		// The next unused region index, which is startSection plus the number of pages rendered.
		return startSection;
	}

	private void addXObjectForm(PDFPage page, PDFXObjectForm formxObject, TOCBBox tocBBox, 
				RegionAndAnnotInfo mainRegion) throws PDFException
	{	
			Content pageContent  = Content.newInstance(page);
			
			ContentWriter contentWriter = ContentWriter.newInstance(pageContent);

			double xPos = tocBBox.getX();
			
			// Places the rendered region so that its top lines up with the top of the TOC box. For
			// example, a box at y 72 with height 600, holding a region 500 points tall, gives yPos
			// = (600 - 500) + 72 = 172.
			double yPos = 	( tocBBox.getHeight() - (mainRegion.getTop() - mainRegion.getBottom()) ) + 
									tocBBox.getY();

			// 1.Specify graphics state transformation as a matrix 
			contentWriter.write(
				InstructionFactory.newConcatMatrix(
							1.0, 0.0, 0.0, 1.0, xPos, yPos));
			
			// 2.Paint the contents of an XObject 
			contentWriter.write(formxObject);

			Content finalPageContent = contentWriter.close();
			
			page.setContents(finalPageContent.getContents());			
			page.setResources(finalPageContent.getResources());

	}
	
	// Rotates and translates the page contents according to the page rotation and crop box.
	private void rotatePage(PDFPage page) throws PDFException
	{
		PDFRotation rotation= PDFRotation.ROTATE_0;
		double dx=0.0, dy=0.0;

		PMMPageTransformations pageTransform = new PMMPageTransformations();
		
		// For each rotation, picks the crop-box corner that becomes the visual lower-left after
		// rotating, and translates by it.
		if( page.getRotation() == PDFRotation.ROTATE_0)
		{
			rotation = PDFRotation.ROTATE_0;
			dx = page.getCropBox().llx();
			dy = page.getCropBox().lly();
		}
		else if( page.getRotation() == PDFRotation.ROTATE_90)
		{
			rotation = PDFRotation.ROTATE_90;
			dx = page.getCropBox().urx();
			dy = page.getCropBox().lly();
		}
		else if( page.getRotation() == PDFRotation.ROTATE_180)
		{
			rotation = PDFRotation.ROTATE_180;
			dx = page.getCropBox().urx();
			dy = page.getCropBox().ury();
		}
		else if( page.getRotation() == PDFRotation.ROTATE_270)
		{
			rotation = PDFRotation.ROTATE_270;
			dx = page.getCropBox().llx();
			dy = page.getCropBox().ury();
		}

		// A page with no rotation and a crop box at the origin needs no transform, so it is left
		// untouched.
		if( rotation != PDFRotation.ROTATE_0 || dx != 0.0 || dy != 0.0 )
		{
			pageTransform.rotate(rotation);
			pageTransform.translate(dx, dy);
			pageTransform.transform(page);
		}
	}
	
	private PDFXObjectForm renderPanel(PDFDocument pdfDocument, FormatXFAResultInfo preformattedResult, int startSection) 
	throws PDFException, PDFIOException, AFMLException, AGMException, FontException 
	{
    
		// The panel content goes to a growable, unencrypted in-memory stream, which becomes the
		// form's content.
		ByteWriterFactory bwf = new SimpleByteWriterFactory();
		StreamManager sm = StreamManager.newInstance(bwf, null);
		
		OutputByteStream baos = sm.getOutputByteStream(ByteWriterFactory.Longevity.LONG,
									ByteWriterFactory.EncryptionStatus.CLEAR, 
									ByteWriterFactory.Fixed.GROWABLE, -1L, false);
		ContentWriter cw = new ContentWriter(pdfDocument, baos);
		
		// 1.Create port object and render the panel into the content stream
		
		PDFResources resources =  PDFResources.newInstance(pdfDocument);
		
		// The form declares its own resources, starting with the PDF and Text procedure sets and
		// an empty font map that rendering fills.
		ASName[] procSetList = { ASName.k_PDF, ASName.k_Text };
		resources.setProcSetList(procSetList);
		
		PDFFontMap fontMap = PDFFontMap.newInstance(pdfDocument);
		resources.setFontMap(fontMap);
		
		PDFPort port = new PDFPort(cw,resources);
	
		// Renders only the region at startSection into the port. The port must be closed before
		// the stream is converted.
		preformattedResult.renderRegion(port, startSection, 0);
       	port.closePDFPort();
       	
		ArrayList regions = preformattedResult.getRegionSizes();
		
		RegionAndAnnotInfo mainRegion = (RegionAndAnnotInfo) regions.get(startSection);
		
		// 2.Close the output stream and get input stream from it.
		OutputByteStream isBOS = baos; 
		// Closes the writer side and hands the bytes to the form as input.
		InputByteStream contents = isBOS.closeAndConvert();
		
		// 3.Create an XobjectForm object with the above content and bbox values
		PDFRectangle bbox = PDFRectangle.newInstance(pdfDocument,
												 mainRegion.getLeft(),
												 mainRegion.getBottom(), 
												 mainRegion.getRight(),
												 mainRegion.getTop());
												
		PDFXObjectForm formObject = PDFXObjectForm.newInstance(pdfDocument, bbox, resources,
					  							contents);
	    
		// The form's bbox is in region coordinates. This matrix moves the region's lower-left
		// corner to the form origin, so the page-level matrix in addXObjectForm alone decides
		// where the form lands. For example, a region with left 36 and bottom 100 gets a
		// translation of (-36, -100).
		double[] matrixArray = {1.0, 0.0, 0.0, 1.0, 0.0, 0.0};
		matrixArray[4] = -mainRegion.getLeft();
		matrixArray[5] = -mainRegion.getBottom();
		formObject.setMatrix(matrixArray);
		return formObject;
    
	}

	private void  addLinkAnnotations(PDFPage page, ArrayList annotationsList, TOCBBox tocBBox, 
				FormatXFAResultInfo preformattedResult, int currRegion)	
				   throws AFMLException, PDFException
	{
		ArrayList regions = preformattedResult.getRegionSizes();

		RegionAndAnnotInfo mainRegion = (RegionAndAnnotInfo) regions.get(currRegion);
		
		ArrayList tempList = preformattedResult.getAnnotationsList();
		
		Iterator iter = tempList.iterator();
		
		while(iter.hasNext())
		{
				RegionAndAnnotInfo currAnnotation =(RegionAndAnnotInfo) iter.next();
				
				// Only annotations formatted on the same page or panel as this region belong on
				// this page.
				if(mainRegion.getPageOrPanelIndex() == currAnnotation.getPageOrPanelIndex()) 
				{
					String stringBookmarkIndex = currAnnotation.getLinkDestination();
					// The link destination text is the entry number written at formatting time, so
					// it parses as a non-negative int.
					Integer integerBookmarkIndex = Integer.valueOf(stringBookmarkIndex);
					int intBookmarkIndex = integerBookmarkIndex.intValue();

					double bottom = currAnnotation.getBottom();
					double top = currAnnotation.getTop();
					double left  = currAnnotation.getLeft();
					double right = currAnnotation.getRight();

					double xPos = tocBBox.getX();
					double yPos = tocBBox.getY();
									
	    				PDFAnnotationLink annotLink = PDFAnnotationLink.newInstance(page.getPDFDocument());

					// Annotation rectangles come from the formatted region and are offset only by
					// the box origin. Unlike the painted form, no top alignment is applied here.
					annotLink.setLocation( (left + xPos), (bottom + yPos), (right + xPos), (top + yPos));
									
	    				// A zero-width border keeps the link rectangle invisible.
	    				PDFBorderStyle borderStyle = PDFBorderStyle.newInstance(page.getPDFDocument(), 
																		0.0, null, null);
					annotLink.setBorderStyle(borderStyle);
									
	    				page.addAnnotation(annotLink);
                					
					// add the annotation object into the arraylist that holds them
	    				annotationsList.add(intBookmarkIndex, annotLink);
				}
			}
	}
    public PDFBookmark addTOCBookmark (PDFMDocHandle docHandle,
                                  PageRange docPageRange, int tocStartPageNumber,
                                  String label)
         throws TOCServiceException, DocumentException, IOException {

        String methodName = "addTOCBookmark";
        sLogger.entering(sClassName, methodName);

        // The 1-based start of the document's content, converted to a 0-based index for comparison
        // with page indexes.
        int docStartPageIndex = docPageRange.getStartPage() - 1;

        PDFBookmark tocBookmark =null;

        try
        {
			PDFDocument pdfDocument = docHandle.acquirePDF();

			// Find the first TOC page.
			PDFPage page = pdfDocument.requirePages().getPage(tocStartPageNumber - 1);

			// Create a destination for the TOC bookmark to the first page of the TOC
			PDFDestinationExplicit dest = PDFDestinationExplicit.newDestFit(page);

			// Create the bookmark
			tocBookmark = PDFBookmark.newInstance(pdfDocument, label);
			tocBookmark.setDestination(dest);

			// Get the root bookmarks of the document
			PDFBookmarkRoot bookmarkRoot = pdfDocument.requireCatalog().getBookmarkRoot();

			// If document has no bookmarks, create new bookmark root
			if (bookmarkRoot == null) {
				// A document without an outline gets a fresh root here, so the TOC bookmark always
				// has a place to go.
				bookmarkRoot = PDFBookmarkRoot.newInstance(pdfDocument, null);
			}

			// Find the first top-level bookmark
			PDFBookmark bm = bookmarkRoot.getFirstKid();

			while ( bm != null )
			{
				// The target page is resolved the same way as for TOC entries, including GoTo
				// actions.
				PDFPage b4TocPage = getPage(bm);

				// The TOC bookmark goes in front of the first top-level bookmark whose target lies
				// at or after the page where the document's content starts. Bookmarks whose target
				// can't be resolved are passed over.
				if (b4TocPage != null && b4TocPage.getIndex() >= docStartPageIndex) { // the current top-level bookmark is
					// after the TOC insertion point so the TOC bookmark goes
					// above the current top-level bookmark.

					// Find the previous peer (top-level) for the bookmark
					PDFBookmark prevBM = bm.getPrevious();

					// Relinks the peers on both sides. When there is no previous peer, the TOC
					// bookmark becomes the root's first child.
					if (prevBM != null) {
						tocBookmark.setPrevious(prevBM);
						prevBM.setNext (tocBookmark);
					} else {
						bookmarkRoot.setFirst(tocBookmark);
					}
					bm.setPrevious (tocBookmark);
					tocBookmark.setNext (bm);

					tocBookmark.setParent (bm.getParent());
					break;
				}
				bm = bm.getNext();
			}

			// The loop only ends with bm null when no top-level bookmark qualified, so the TOC
			// bookmark is appended as the last top-level entry.
			if (bm == null) { // no top-level bookmark points at or after the TOC position
				bookmarkRoot.appendLastKid(tocBookmark);
			}
		}
        catch (Exception e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        finally
        {
			docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
		return tocBookmark;
    }

    private PDFPage getPage (PDFBookmark bookmark) throws PDFException
    {
        PDFDestination destination = bookmark.getDestination();
        // A missing destination falls back to a GoTo action's destination. Any other action leaves
        // the bookmark with no page.
        if (destination == null) {
            PDFAction action = bookmark.getAction();
            if (action != null && action instanceof PDFActionGoTo) {
                PDFActionGoTo actionGoTo = (PDFActionGoTo) action;
                destination = actionGoTo.getDestination();
            }
        }
        return (destination==null) ? null : destination.getPage();
    }

     public void setAnnotDestinations(PDFMDocHandle docHandle, ArrayList annotationsList,
     			 										List excludePageRanges )
			   throws TOCServiceException, DocumentException, IOException
     {
        String methodName = "setAnnotDestinations";
        sLogger.entering(sClassName, methodName);
        try
        {
			PDFDocument pdfDocument = docHandle.acquirePDF();

			// Get the root bookmark of the document
			PDFBookmarkRoot bookmarkRoot =  pdfDocument.requireCatalog().getBookmarkRoot();

			int bookmarkIndex = 0;

			// Find first top-level bookmark
			PDFBookmarkNode node = bookmarkRoot.getFirstKid();

			// set the destination of each link annotation from the bookmark hierarchy
			bookmarkIndex =
					setAnnotDestinations (annotationsList, node,
				excludePageRanges,
				0,  // we're starting at level 0 (level above top bookmarks)
				bookmarkIndex);
		}
        catch (Exception e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        finally
        {
			docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
     }
 /**
 *
 * @param annotationsList    Link annotations, in bookmark order.
 * @param node    Starting PDFBookmarkNode.
 * @param excludePageRanges   List of Page Ranges to exclude from the TOC.
 * @param curLevel     Current level, starting with 1 for the topmost bookmarks.
 * @param bookmarkIndex     Current bookmark bookmarkIndex.
 *
 * @return  Bookmark index, incremented for each annotation whose destination was set.
 *
 */
 private int setAnnotDestinations(ArrayList annotationsList,
				 PDFBookmarkNode node,
                          List excludePageRanges,
                          int curLevel, int bookmarkIndex)
                   throws PDFException
{
	// If past maxLevel, just return.
    if (curLevel >= maxLevels)
    		return bookmarkIndex;

    // If the passed-in node was null, just return.
    if (node==null)
        return bookmarkIndex;

   	// If no annotations were created , just return.
   	if(annotationsList.size()==0)
   		return bookmarkIndex;

    // Indent one level, for adding to the entry tree when we find a valid bookmark.
    curLevel++;

    // Loop, until no more peers of passed-in node.

    do
    {
        String pageCitation;

        // Extract info about bookmark. Destination is nonnull if explicit or named.
        PDFBookmark bookmark=(PDFBookmark) node;
        PDFDestination destination = bookmark.getDestination();

		// If destination is null, check if action of GoTo type. If so, get explicit or named dest.
		// Otherwise, destination remains null, and these bookmarks won't appear in the TOC
		if (destination==null)
		{
			PDFAction action = bookmark.getAction();

    		if (action != null && action instanceof PDFActionGoTo) {
				PDFActionGoTo  actionGoTo = (PDFActionGoTo) action;
				destination = actionGoTo.getDestination();
			}
		}

		if (destination != null)
		{
			PDFPage page = destination.getPage();

			// Exclude? Default to NOT excluding bookmark unless it to a page that is marked as to be excluded.
            boolean excludeFromTOC =  excludeFromTOC(page, excludePageRanges);
            if (excludeFromTOC)
			{
			}
			else
			{
                 pageCitation = getPageCitation(page);
			   	// Uses the same exclusion, citation and level rules as generateTOCInAFMLTree, so
			   	// the n-th bookmark reached here is the n-th TOC entry and gets the n-th link
			   	// annotation. The size check stops at the last annotation created.
			   	if (pageCitation != null && bookmarkIndex < annotationsList.size() ) 
		       	{
		       		PDFAnnotationLink linkAnnot = (PDFAnnotationLink)annotationsList.get(bookmarkIndex);
					linkAnnot.setDestination( destination );
			
	            	bookmarkIndex++;
			   	}
			}
		}

        // Call this routine recursively, to track down the bookmark children, if any.
        PDFBookmarkNode kid = node.getFirstKid();
        bookmarkIndex =
              setAnnotDestinations (annotationsList, kid,
        					  excludePageRanges,
							  curLevel, bookmarkIndex);

        // Get the next bookmark at the same level in the hierarchy
        node = ((PDFBookmark) node).getNext();

        // Keep processing the peers of the bookmark passed in, if any.
    } while (node != null);

    // Return count of entries added.
    return bookmarkIndex;
}

     public void setBookmarkDestination(PDFMDocHandle docHandle, PDFBookmark tocBookmark,  
     			 									  	int tocStartPageNumber)
			   throws TOCServiceException, DocumentException, IOException
     {
        String methodName = "setAnnotDestinations";
        sLogger.entering(sClassName, methodName);
        
        // Nothing to update when no TOC bookmark was created. This return comes before the handle
        // is acquired, so no release is needed.
        if(tocBookmark == null)
        	return;
        
        try
        {
			PDFDocument pdfDocument = docHandle.acquirePDF();
        	PDFPageTree pageTree = pdfDocument.requirePages();
			PDFPage tocStartPage = pageTree.getPage(tocStartPageNumber - 1);
        
        	//the bookmark holds a PDFDestinationExplicit object. Get and update the page object
        	
        	PDFDestinationExplicit pageDest = (PDFDestinationExplicit) tocBookmark.getDestination();
        	
        	// Repoints the existing destination object instead of creating a new one. This assumes
        	// the bookmark was built by addTOCBookmark, whose destination is explicit.
        	pageDest.setPage(tocStartPage); 
		}
        catch (Exception e)
        {
            throw new TOCServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE), e);
        }
        finally
        {
			docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
     }   

    // The specific class name for this class.
    private static final String sClassName = "TOCServiceImpl";

    // The AdobeLogger object for this class.
    private static final AdobeLogger sLogger = PDFMLogger.getAdobeLogger(TOCServiceImpl.class);
}
