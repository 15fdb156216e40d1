package com.adobe.internal.ddxm.task.toc;

import com.adobe.internal.afml.AFMLTree;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFTOCSegment;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.content.HeaderFooterContent;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.toc.TOCPagePattern;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;
import com.adobe.internal.ddxm.model.TableOfContentsPagePatternType;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.content.HeaderFooterService;
import com.adobe.internal.pdfm.toc.EntryPatternInterface;
import com.adobe.internal.pdfm.toc.TOCBBox;
import com.adobe.internal.pdfm.toc.TOCService;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PageDimensions;
import com.adobe.internal.pdfm.util.PageException;
import com.adobe.internal.pdfm.util.PageMap;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationExplicit;
import com.adobe.internal.pdftoolkit.services.xfatext.RegionAndAnnotInfo;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * This class is responsible for creating the table of
 * contents.<p>
 *
 * Creating a table of contents is a very tricky and complicated
 * task.  For an overview, click {@link #execute() here}. <p>
 *
 * The method {@link #execute()} makes use of the following methods
 * and classes:<p>
 *
 * <table border="1" cellspacing="0" cellpadding="3">
 * <tr>
 * <td><code>{@link #setSegmentPageRanges setSegmentPageRanges()}</code></td>
 * <td>sets the page ranges of the segments</td>
 * </tr>
 * <tr>
 * <td><code>{@link com.adobe.internal.ddxm.task.toc.TOCManager TOCManager}</code></td>
 * <td>provides the following methods to execute();
 * {@link TOCManager#getEntryPatterns() getEntryPatterns()};
 * {@link TOCManager#getMaxLevels() getMaxLevels()};
 * {@link TOCManager#getFirstTOCPageNumber getFirstTOCPageNumber()};
 * and
 * {@link TOCManager#getTOC getTOC()}</td>
 * </tr>
 * <tr>
 * <td><code>{@link #addTOCBookmark addTOCBookmark()}</code></td>
 * <td>adds the TOC bookmark</td>
 * </tr>
 * <tr>
 * <td><code>{@link com.adobe.internal.pdfm.toc.TOCService TOCService}</code></td>
 * <td>provides the following methods to execute();
 * {@link com.adobe.internal.pdfm.toc.TOCService#checkDynamicPDF
 * checkDynamicPDF()};
 * {@link com.adobe.internal.pdfm.toc.TOCService#hasBookmarks
 * hasBookmarks()};
 * {@link com.adobe.internal.pdfm.toc.TOCService#wereSomeBookmarksNotUsed
 * wereSomeBookmarksNotUsed()};
 * {@link com.adobe.internal.pdfm.toc.TOCService#generateTOCEntriesInAFMLTree
 * generateTOCEntriesInAFMLTree()};
 * {@link com.adobe.internal.pdfm.toc.TOCService#getNumberOfTOCPages
 * getNumberOfTOCPages()};
 * {@link com.adobe.internal.pdfm.toc.TOCService#setBookmarkDestination
 * setBookmarkDestination()};
 * and {@link com.adobe.internal.pdfm.toc.TOCService#targetRegion
 * targetRegion()}</td>
 * </tr>
 * <tr>
 * <td><code>{@link com.adobe.internal.ddxm.blueprint.pdf.PDFTOCSegment#getPageDimensions
 * PDFTOCSegment.getPageDimensions()}</code></td>
 * <td>gets the PageDimensions for the segment</td>
 * </tr>
 * <tr>
 * <td><code>{@link com.adobe.internal.ddxm.task.toc.PrepareTOC.TOCMargins TOCMargins}</code></td>
 * <td>class that converts a <code>{@link com.adobe.internal.ddxm.ddx.content.Margins Margins}</code>
 * object into a class TOCMargins</td>
 * </tr>
 * </table>
 */
public class PrepareTOC extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PrepareTOC.class);
    private static final String CLASS_NAME = "PrepareTOC";

    private TOCService tocService = new TOCService();

	/**
	 * Constructor
	 * @param blueprint
	 */
    public PrepareTOC (PDFBluePrint blueprint)
    {
	    super (blueprint);
    }

    /**
     * Returns true if there are any TOCSegments.
     * 
     * @return true if there are any TOCSegments
     */
    private boolean hasTOCSegments()
    {
        Iterator<Segment> iter = getBluePrint().iterator();
        while (iter.hasNext())
        {
            Segment segment = iter.next();
            if (segment instanceof PDFTOCSegment)
            {
                return true;
            }
        }
        return false;
    }
    
    /** 
     * <b>Creating a table of contents:</b><p>
     * <ol>
     * <li>If there are no TOC segments or no bookmarks for the TOC, return.
     * The PDF is checked to be a dynamic PDF first.
     * <li>Resolve the page dimensions of the TOC pages and set the page ranges on the
     * segments, assuming a provisional number of TOC pages.
     * <li>Insert temporary TOC pages, calculate the TOC regions and generate the TOC
     * entries into an AFMLTree based on bookmarks and the Entry patterns, with levels
     * up to the maxLevels attribute.  Bates stamping is suspended meanwhile.
     * <li>Remove the temporary TOC pages.
     * <li>Calculate the number of pages in the TOC, set the page ranges on the segments
     * accordingly and insert the final TOC pages.
     * <li>Set the destination of the TOC bookmark.
     * </ol>
     * 
     */
    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        final String methodName = "execute";
        LOGGER.entering(CLASS_NAME, methodName);

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(this.toString());
        }

        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();
        // This check runs before the dynamic PDF check, so a blueprint without TOC segments is
        // never tested.
        if (!hasTOCSegments())
        {
            return;
        }
                
        try 
        {
            //
            // Don't do anything if this is a non-dynamic PDF.
            //
            tocService.checkDynamicPDF(handle);

            TOCManager tocManager = new TOCManager((PDFBluePrint)getBluePrint());
            
            List excludePages = tocManager.getExcludeFromTOCList((PDFBluePrint)getBluePrint());
            
            PDFFontSet pdfFontSet = FontSetBuilder.getPdfFontSet();
            
            //
            // Check if there are any bookmarks for the toc instructions on any of the TOCSegments.
            // The remainder of this task is skipped if there are none.
            //
            if (!tocService.hasBookmarks(handle, excludePages, tocManager.getMaxLevels()))
            {
                if (tocService.wereSomeBookmarksNotUsed())
                {
                    LOGGER.log(DDXMMsgSet.DDXM_W18002_SOME_BOOKMARKS_NOT_USED);
                }
                return;
            }

            EntryPatternInterface entryPatternImpl = tocManager.getEntryPatterns();
            
            //
            // Resolve the page dimensions of the TOC pages.
            //
            resolvePageDimensions (handle);
            
            //
            // Set the segment page ranges on the original page numbers.  The TOC pages are not
            // inserted and the non-TOC segment page ranges are not calculated yet.
            //
            setSegmentPageRanges(-1);

            int firstTOCPageNumber = tocManager.getFirstTOCPageNumber((PDFBluePrint)getBluePrint());
            
            TableOfContents toc = tocManager.getTOC((PDFBluePrint)getBluePrint());
            toc.setStartPageNumber(firstTOCPageNumber);
            
            //
            // Renumber the segment page ranges consecutively.  Single-page TOC segments
            // get two pages for now.
            //
            resetSegmentPageRanges(false);

            //
            // Step 1 - Generate the TOC entries into an AFMLTree based on bookmarks and
            // Entry patterns with level less than or equal to the maxLevels attribute.
            //
            // The generated tree will be used to set the page ranges on the segments.
            //
            
            //
            // Bookmarks on the TOC page and bookmarks that should be excluded from the TOC
            // should not included in the TOC entries.
            //
            excludePages = tocManager.getExcludeFromTOCList((PDFBluePrint)getBluePrint());

            //
            // Bates stamping is suspended while the TOC entries are generated.
            //
            getNode().getDdx().getBatesStampManager().setInPrepareTOCTask(true);

            //
            // Insert temporary TOC pages.  They are removed as soon as
            // generateTOCEntriesInAFMLTree() is finished.
            //
            createTOCPages();
            
            //
            // Initialize the tocRegion for each segment given the content supplied on the TOCSegment.
            //
            calculateTOCRegions((PDFBluePrint)getBluePrint());
            
            TOCRegionMap regionMap = generateAFMLRegions((PDFBluePrint)getBluePrint(), tocService);
            
            // The first TOC page's parity picks which of the even/odd regions comes first; for
            // example, a TOC starting on page 4 is even, so the lookup passes true.
            String [] regions = regionMap.getRegions (firstTOCPageNumber % 2 == 0);

            //
            // Add a temporary bookmark at the segment following the TOC.
            //
            PDFBookmark tocBookmark = addTOCBookmark(handle, toc);

            String defaultStyle = ""; //$NON-NLS-1$
            defaultStyle = getBluePrint().getNode().getDdx().getEnvironment().getDefaultStyle();
            AFMLTree afmlTree;
            afmlTree = tocService.generateTOCEntriesInAFMLTree(handle,
                                                               entryPatternImpl,
                                                               excludePages,
                                                               tocManager.getMaxLevels(),
                                                               regions,
                                                               defaultStyle, pdfFontSet);
            
            if (tocService.wereSomeBookmarksNotUsed())
            {
                LOGGER.log(DDXMMsgSet.DDXM_W18002_SOME_BOOKMARKS_NOT_USED);
            }

            //
            // Clear the bookmark destination before the TOC pages are removed.
            //
            clearTOCBookmark(tocBookmark);
            
            //
            // Remove the TOC pages
            //
            removeTOCPages();

            //
            // Step 2 - Calculate the number of pages in the TOC.  Set the page ranges
            // on the segments using the number of pages in the TOC along with
            // the original page numbers for the non-TOC segments.
            //
            int numPages = tocService.getNumberOfTOCPages(afmlTree, firstTOCPageNumber);
            // Now that the real page count is known, each "last" range takes the remaining pages
            // instead of two.
            setSegmentPageRanges(numPages);

            //
            // Set the page ranges, correctly offset for the next step.
            //
            resetSegmentPageRanges(true);

            //
            // Insert the final TOC pages.
            //
            createTOCPages();

            //
            // Set the destination for the TOC bookmark.
            // This must occur <b>after</b> the setSegmentPageRanges() and resetSegmentPageRanges()
            // methods since it depends on them.
            //
            tocService.setBookmarkDestination(handle, tocBookmark, firstTOCPageNumber);
            
        }
        catch (PDFException e) 
        {
            // Toolkit and PDFM failures are both wrapped in the same TOC error; IOException and
            // DDXMException pass through unchanged.
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S18005_TOC_ERROR, CLASS_NAME), e);
        }
        catch (PDFMException e) 
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S18005_TOC_ERROR, CLASS_NAME), e);
        }
        finally
        {
            getNode().getDdx().getBatesStampManager().setInPrepareTOCTask(false);
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Adds the temporary TOC bookmark
     * 
     * @param handle - PDFM doc handle
     * @param toc - <code>TableOfContent</code> node from the blueprint
     * @return the temporary TOC bookmark, <code>null</code> if the TOC has no bookmark title
     * @throws PDFMException if the bookmark could not be added
     */
    private PDFBookmark addTOCBookmark(PDFMDocHandle handle, TableOfContents toc) throws PDFMException, IOException
    {
        if (!toc.isSetBookmarkTitle())
        {
            return null;
        }
        // The bookmark uses the start page number already stored on the TOC, so that value must be
        // set before this call.
        int firstTOCPageNumber = toc.getStartPageNumber();
        String title = toc.getBookmarkTitle();
        BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
        builtInKeyContext.setSource(handle);
        builtInKeyContext.setResult(handle);
        // Built-in keys in the title are resolved against this document, which serves as both
        // source and result.
        title = builtInKeyContext.getRealAttributeValue(title);

        //
        // Get the segment that follows the TOCSegment.   This is where
        // the bookmark will be located.
        //
        PageRange pageRange = getFollowingPageRange((PDFBluePrint)getBluePrint());
        if (pageRange == null)
        {
            // No segment follows the TOC, so the bookmark goes after those of the pages before it.
            pageRange = new PageRange(firstTOCPageNumber, firstTOCPageNumber);
        }
        PDFBookmark pdfBookmark =
            tocService.addTOCBookmark(handle, pageRange, firstTOCPageNumber, title);
        
        return pdfBookmark;
    }

    /**
     * Clear the destination page of the temporary TOC bookmark.
     * 
     * @param tocBookmark - the temporary TOC bookmark
     * @throws PDFException
     */
    private void clearTOCBookmark(PDFBookmark tocBookmark) throws PDFException
    {
        if (tocBookmark == null)
        {
            return;
        }
        // A TOC bookmark destination is assumed to be explicit, so that its page can be cleared.
        PDFDestinationExplicit dest = (PDFDestinationExplicit) tocBookmark.getDestination();
        // The page reference is detached before the temporary TOC pages are deleted, so the
        // bookmark does not point at a removed page; its final target is set after the TOC pages
        // are inserted for good.
        dest.setPage(null);
    }
  
    /**
     * Returns the page range for the plain segment following the TOC segment.
     * 
     * @param blueprint - the Blueprint for the task
     * @return the page range for the segment following the TOC segment
     */
    private PageRange getFollowingPageRange (PDFBluePrint blueprint)
    {
        // If no segment follows the TOC, getFollowingSegment() returns null and so does this method.
        PDFSegment segment = (PDFSegment) getFollowingSegment(blueprint);
        if (segment == null)
        {
            return null;
        }
        return segment.getPageRange();
    }

    /**
     * Returns the plain segment following the TOC segment.
     * 
     * @param blueprint - the Blueprint for the task
     * @return the segment following the TOC segment,
     *         <code>null</code> if there is no following segment
     */
    private Segment getFollowingSegment (PDFBluePrint blueprint)
    {
        Iterator<Segment> iter = blueprint.iterator();
        boolean seenTOC = false;
        while (iter.hasNext())
        {
            Segment segment = iter.next();
            // The first non-TOC segment after any TOC segment is returned, so with several TOC
            // segments this is the segment after the first one.
            if (!(segment instanceof PDFTOCSegment) && seenTOC == true)
            {
                return segment;
            }
            if (segment instanceof PDFTOCSegment )
            {
                seenTOC = true;
            }
        }
        return null;
    }
        
    public TOCRegionMap 
    generateAFMLRegions(PDFBluePrint bluePrint, TOCService theTOCService)  
        throws IOException, DDXMException, PDFMException 
    {
        TableOfContents toc = null;
        String alt;
        TOCRegionMap regionMap = new TOCRegionMap();

        alt = null;
        Iterator<Segment> itr = bluePrint.iterator();
        while (itr.hasNext ())
        {
            Segment segment = itr.next();
            if (segment instanceof PDFTOCSegment)
            {
                PDFTOCSegment tocSegment = (PDFTOCSegment)segment;
                // Every TOC segment's node must be a TOCPagePattern whose parent is the
                // TableOfContents; toc ends up as the parent of the last TOC segment.
                assert segment.getNode() instanceof TOCPagePattern : "TOCSegment node is not TOCPagePattern";
                TOCPagePattern tocPage = (TOCPagePattern)segment.getNode();

                toc = (com.adobe.internal.ddxm.ddx.toc.TableOfContents)
                        segment.getNode().getParent();

                TOCBBox tocBBox = tocSegment.getTOCRegion(Alternation.EVEN);
                alt = "even"; //$NON-NLS-1$
                String region = theTOCService.targetRegion(alt,
                                                   tocBBox.getWidth(),
                                                   tocBBox.getHeight(),
                                                   tocPage.getTocBackgroundColor(),
                                                   tocPage.getTocMarginLeft(),
                                                   tocPage.getTocMarginTop(),
                                                   tocPage.getTocMarginRight(),
                                                   tocPage.getTocMarginBottom());
                // Both regions of a segment are keyed by its pages attribute and alternation, so
                // two segments with the same pages attribute would overwrite each other's entries.
                regionMap.put(tocPage.getPages(), alt, region);

                tocBBox = tocSegment.getTOCRegion(Alternation.ODD);
                alt = "odd"; //$NON-NLS-1$
                region = theTOCService.targetRegion(alt,
                                                   tocBBox.getWidth(),
                                                   tocBBox.getHeight(),
                                                   tocPage.getTocBackgroundColor(),
                                                   tocPage.getTocMarginLeft(),
                                                   tocPage.getTocMarginTop(),
                                                   tocPage.getTocMarginRight(),
                                                   tocPage.getTocMarginBottom());
                regionMap.put(tocPage.getPages(), alt, region);
            }
        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer("  regionMap : " + regionMap.toString()); //$NON-NLS-1$
        }
        // The map is attached to the TOC only if at least one TOC segment exists.
        if (toc != null)
        {
            toc.setRegionMap(regionMap);
        }
        return regionMap;
    }
    
    /**
     * Resolves the page dimensions of the TOC pages for all the segments.
     * 
     * @param handle - PDFM doc handle
     * @throws DocumentException if there is an error reading the document
     * @throws IOException if the underlying resource cannot be read
     * @throws PDFException - from the PDFTK
     */
    private void resolvePageDimensions (PDFMDocHandle handle) throws DocumentException, IOException, PDFException
    {
        PDFSegment segment;
        boolean    seenTOC = false;
        boolean    lastPage = true;
        PDFSegment lastSegment = null;
        PageDimensions defaultDimensions = null;
        Iterator<Segment> iter = getBluePrint().iterator();
        while (iter.hasNext())
        {
            segment = (PDFSegment) iter.next();
            // Default TOC dimensions come from the last page of the segment before the first TOC
            // segment. If there is none, or it has no range, they come from the first page of the
            // next segment that has a range.
            if (segment instanceof PDFTOCSegment && !seenTOC)
            {
                defaultDimensions = getDefaultPageDimension(lastSegment, handle, lastPage);
                // After the first TOC segment, the following segments are searched from their
                // first page instead of their last.
                lastPage = false;
                seenTOC = true;
                if (defaultDimensions != null)
                {
                    // Stops at the first segment that yields dimensions. If none does,
                    // defaultDimensions stays null when it is passed on.
                    break;
                }
            }
            else if (seenTOC)
            {
                defaultDimensions = getDefaultPageDimension(segment, handle, lastPage);
                if (defaultDimensions != null)
                {
                    break;
                }
            }
            lastSegment = segment;
        }

        //
        // Apply the default dimensions to every TOC segment, adjusted by the
        // segment's page size and rotation.
        //
        Iterator<Segment> iter1 = getBluePrint().iterator();
        while (iter1.hasNext())
        {
            Segment segment1 = iter1.next();
            if (segment1 instanceof PDFTOCSegment)
            {
                PDFTOCSegment tocSegment = (PDFTOCSegment) segment1;
                Context context = tocSegment.getContext();
                PageSize pageSize = context.getPageSize();
                PageRotation pageRotation = context.getRotation();
                
                // The segment's own page size and rotation override the matching parts of the
                // default dimensions. A segment that sets both of them ignores the default
                // entirely.
                PageDimensions tocDimensions = resolvePageDimensions(defaultDimensions, pageSize, pageRotation);
                tocSegment.setPageDimensions(tocDimensions);
            }
        }
    }

    /**
     * Returns the default page dimension based on the segment.
     * 
     * @param segment - the Segment - could be <code>null</code>
     * @param handle - PDFM doc handle
     * @param lastPage - use the last page of the segment rather than the first
     * @return PageDimensions
     * @throws DocumentException if there is an error reading the document
     * @throws PDFException - from the PDFTK
     * @throws IOException if the underlying resource cannot be read
     */
    private PageDimensions getDefaultPageDimension (PDFSegment segment, PDFMDocHandle handle, boolean lastPage) throws DocumentException, PDFException, IOException
    {
        int pageNumber;
        if (segment == null)
        {
            return null;
        }
        PageRange pageRange = segment.getPageRange();
        if (pageRange == null)
        {
            return null;
        }
        if (lastPage)
        {
            pageNumber = pageRange.getEndPage();
        }
        else
        {
            pageNumber = pageRange.getStartPage();
        }
        // The range is one-based, while PageDimensions takes a zero-based page index.
        return PageDimensions.newInstance(handle, pageNumber - 1);  // pageNumber is one-based
    }

    /**
     * Returns the TOC PageDimensions for the given page size and rotation.
     * 
     * @param pageDimensions - the default page dimensions
     * @param pageSize - from the segment
     * @param pageRotation - from the segment
     * @return the new PageDimensions
     * @throws PDFException - from the PDFTK
     */
    private PageDimensions resolvePageDimensions (PageDimensions pageDimensions,
                                                 PageSize pageSize,
                                                 PageRotation pageRotation) throws PDFException
    {
        if (pageSize == null)
        {
            if (pageRotation == null)
            {
                return pageDimensions;
            }
            return PageDimensions.newInstance(pageDimensions, pageRotation.getRotate90());
        }
        if (pageRotation == null)
        {
            return PageDimensions.newInstance(pageDimensions, pageSize.getWidth(), pageSize.getHeight());
        }
        return PageDimensions.newInstance(pageSize.getWidth(), pageSize.getHeight(), pageRotation.getRotate90());
    }

    /**
     * Create the TOC pages.
     * 
     * @throws DDXMException if there is a parsed structure error
     * @throws PDFMException if there was an error creating the toc pages
     * @throws IOException if the underlying resource cannot be read
     */
    private void createTOCPages() throws DDXMException, PDFMException, IOException
    {
        Iterator<Segment> itr = getBluePrint().iterator();
        while (itr.hasNext())
        {
            PDFSegment segment = (PDFSegment) itr.next();
            if (segment instanceof PDFTOCSegment)
            {
                PDFTOCSegment tocSegment = (PDFTOCSegment) segment;
                PageRange pageRange = segment.getPageRange();
                int startPageNumber = pageRange.getStartPage();
                int endPageNumber = pageRange.getEndPage();
                PageDimensions pageDimensions = tocSegment.getPageDimensions();
                
                tocService.createTOCPages(((PDFBluePrint)getBluePrint()).getDocHandle(),
                                          startPageNumber,
                                          endPageNumber,
                                          pageDimensions);
            }
        }
    }

    /**
     * Remove the TOC pages.
     * 
     * @throws DDXMException if there is a parsed structure error
     * @throws PDFMException if there was an error removing the toc pages
     * @throws IOException if the underlying resource cannot be read
     */
    private void removeTOCPages() throws DDXMException, PDFMException, IOException
    {
        int numPagesRemoved = 0;
        Iterator<Segment> itr = getBluePrint().iterator();
        while (itr.hasNext())
        {
            PDFSegment segment = (PDFSegment) itr.next();
            if (segment instanceof PDFTOCSegment)
            {
                PageRange pageRange = segment.getPageRange();
                // Earlier TOC ranges have already been deleted from the document, so later ranges
                // are shifted down by the number of pages removed. For example, removing 2-3 first
                // moves a later range of 7-8 to 5-6.
                int startPageNumber = pageRange.getStartPage() - numPagesRemoved;
                int endPageNumber = pageRange.getEndPage() - numPagesRemoved;
                tocService.removeTOCPages(((PDFBluePrint)getBluePrint()).getDocHandle(),
                                                 startPageNumber,
                                                 endPageNumber);                                 

                //
                // Keep track of how many pages have been removed so far.
                //
                numPagesRemoved += endPageNumber - startPageNumber + 1;
            }
        }
    }

    /**
     * Renumbers the page ranges of all segments consecutively, starting at page 1.
     * Unless <code>forReal</code> is set, a single-page TOC segment is given two pages.
     * 
     * @param forReal - <code>true</code> when the final number of TOC pages is known
     * @throws DDXMException if a page range could not be created
     */
    private void resetSegmentPageRanges(boolean forReal) throws DDXMException
    {
        try
        {
            int startPageNumber = 1;
            Iterator<Segment> itr = getBluePrint().iterator();
            while (itr.hasNext())
            {
                PDFSegment segment = (PDFSegment) itr.next();
                PageRange range = segment.getPageRange();
                if (range != null)
                {
                    int endPageNumber = startPageNumber + (range.getEndPage() - range.getStartPage());
                    // Before the TOC length is known, a single-page TOC segment is given two
                    // pages, so that both an even and an odd page exist while the regions are
                    // measured and entries are generated.
                    if (segment instanceof PDFTOCSegment && !forReal && endPageNumber == startPageNumber)
                    {
                        // For example, a one-page TOC starting at page 3 provisionally becomes
                        // pages 3-4, and every following segment shifts by one.
                        endPageNumber++;
                    }
                    PageRange newRange = new PageRange(startPageNumber, endPageNumber);
                    segment.setPageRange(newRange);
                    // Segments without a range take up no pages and leave the running start page
                    // unchanged.
                    startPageNumber = endPageNumber + 1;
                }
            }
        }
        catch (PageException e)
        {
            throw new DDXMException(e);
        }
    }

    /**
     * Sets the page ranges of the TOC segments from their pages attribute, each one
     * starting after the preceding segment.  TOC segments whose range is empty are
     * removed from the blueprint.  A range ending in "last" takes the TOC pages not yet
     * used from <code>initialTocNumPages</code>, or two pages if it is negative.
     * 
     * @param initialTocNumPages - the initial number of TOC pages
     * @throws PDFMException if the page range could not be parsed
     */
    private void setSegmentPageRanges(int initialTocNumPages) throws PDFMException
    {
        int startPage = 1;
        int tocNumPages = initialTocNumPages;
        String pageRange;
        Iterator<Segment> itr = getBluePrint().iterator();
        while (itr.hasNext ())
        {
            PDFSegment segment = (PDFSegment) itr.next();
            if (segment instanceof PDFTOCSegment)
            {
                TableOfContentsPagePatternType node = (TableOfContentsPagePatternType) segment.getNode();
                pageRange = node.getPages();
                PageRange theRange = newPageRange (pageRange, startPage, tocNumPages);
                // An empty or malformed range removes this TOC segment from the blueprint for the
                // rest of the task, through the iterator so the loop stays valid.
                if (theRange == null)
                {
                    segment.setPageRange(null);
                    itr.remove();
                    continue;
                }

                //
                // If we are in the process of calculating the initial TOC number of pages, initialTocNumPages
                // is -1.
                //
                if (tocNumPages > 0)
                {
                    // Take this segment's pages out of the remaining TOC page budget. For example,
                    // with 5 total pages and a first range of 1-2, 3 pages are left for a later
                    // "last" range.
                    tocNumPages -= theRange.getEndPage() - theRange.getStartPage() + 1;
                }

                segment.setPageRange(theRange);
                // The next segment starts right after this one. For non-TOC segments, the existing
                // range is used as-is.
                startPage = theRange.getEndPage() + 1;
            }
            else
            {
                PageRange range = segment.getPageRange();
                if (range != null)
                {
                    startPage = range.getEndPage() + 1;
                }
                
            }
        }
    }

    /**
     * Returns a new PageRange beginning at <code>startPage</code> for the given page range string. <p>
     * 
     * If the page range is just a single number, the range is the single start page.
     * If <code>end</code> is "last" and the number of TOC pages is not known yet,
     * <code>endPage</code> is <code>startPage</code> plus one; otherwise the range
     * spans <code>numTOCPages</code> pages.
     * 
     * @param stringPageRange - page range string
     * @param startPage - start page for this range
     * @param numTOCPages - number of TOC pages, negative if not known yet
     * @return PageRange, <code>null</code> if the range is empty
     * @throws PDFMException if the page range could not be parsed
     */
    private PageRange newPageRange (
        String stringPageRange,
        int startPage,
        int numTOCPages) throws PDFMException
    {
        int endPage = 0;
        String[] pageNumStr = stringPageRange.split("-"); //$NON-NLS-1$
        if (pageNumStr.length == 1)
        {
            if (pageNumStr[0].length() > 0)
            {
                // A single number yields exactly one page at the current position, whatever the
                // number is; only the position in the sequence matters.
                return new PageRange (startPage, startPage);   // peel off a piece of the TOC range
            }
            //
            // If the pageNumStr[0].length() is 0, it is a malformed page range => null.
            //
            return null;
        }
        if (pageNumStr.length == 2)
        {
            // An empty side, such as "-3" or "3-", is rejected rather than treated as an empty
            // range.
            if (pageNumStr[0].length() < 1 || pageNumStr[1].length() < 1)
                throw new PDFMException ("page range could not be parsed"); //$NON-NLS-1$
            //
            // If stringPageRange refers to the last page of the TOC, set it to startPage plus one
            // since we don't know the total number of pages.  If numTOCPages >= 0, then use it
            // for the total number of pages in the TOC.
            //
            if (pageNumStr[1].equalsIgnoreCase("last")) //$NON-NLS-1$
            {
                if (numTOCPages < 0)
                {
                    // The provisional length for "last" is two pages, matching the two-page
                    // minimum used during measurement.
                    endPage = startPage + 1;
                }
                else
                {
                    // For example, startPage 4 with 3 TOC pages gives 4-6.
                    endPage = startPage + numTOCPages - 1;
                }
            }
            else
            {
                // Only the width of the given range is kept. For example, "2-4" placed at start
                // page 7 becomes 7-9; the absolute numbers are ignored.
                endPage = startPage + (Integer.parseInt(pageNumStr[1]) - Integer.parseInt(pageNumStr[0]));
            }
            // A reversed range such as "5-3", or a used-up "last" budget, yields null, which tells
            // the caller to drop the segment.
            if (startPage > endPage)
            {
                return  null;
            }
            return new PageRange (startPage, endPage);
        }
        throw new PDFMException ("page range could not be parsed"); //$NON-NLS-1$
    }
    

    /**
     * Calculate the TOCBBox for the each TOCSegment.
     * 
     * @param blueprint - the Blueprint for the task
     * @throws DDXMException if there is a parsed structure error
     * @throws PDFMException if there was an error parsing the content map
     * @throws IOException if the underlying resource cannot be read
     */
    private void calculateTOCRegions (PDFBluePrint blueprint) throws IOException, DDXMException, PDFMException
    {
        PDFMDocHandle handle = blueprint.getDocHandle();
        PDFDocument pdf = null;
        HeaderFooterContent headerFooterContent;
        List measureResultInfo;

        try 
        {
            pdf = handle.acquirePDF();
            Iterator<Segment> itr = blueprint.iterator();
            while (itr.hasNext())
            {
                PDFSegment segment = (PDFSegment) itr.next();
                if (segment instanceof PDFTOCSegment)
                {
                    Map mapAlttoHF = buildHeaderFooterContentMap(segment);
                    Map marginsMap = buildPageMarginMap(segment);
                    Map labelsMap = buildPageLabelsMap(segment);
                    PageRange pageRange = segment.getPageRange();
                    PageSet pageSet = new PageSet(pageRange);
                    pageSet.setDocument(pdf);
                    PageSet oddPageSet = null;
                    PageSet evenPageSet = null;
                    int pageNum = pageRange.getStartPage();
                    boolean firstPageEven = (pageNum % 2 == 0);
                    // Header and footer measuring needs a single representative page for each
                    // parity. With two or more pages, both an even and an odd page are taken from
                    // the start of the range.
                    if ( pageRange.size() > 1 ) 
                    {
                    	if ( firstPageEven ) 
                    	{
							evenPageSet = new PageSet(new PageRange(pageNum, pageNum));
							pageNum++;
							oddPageSet = new PageSet(new PageRange(pageNum, pageNum));
						} 
						else 
						{
							oddPageSet = new PageSet(new PageRange(pageNum, pageNum));
							pageNum++;
							evenPageSet = new PageSet(new PageRange(pageNum, pageNum));
						}
					} 
					else 
					{
						// A one-page range supplies only its own parity, so the other PageSet
						// stays null and is measured only if content exists for it.
						if (firstPageEven) 
						{
							evenPageSet = new PageSet(pageRange);
						} 
						else 
						{
							oddPageSet = new PageSet(pageRange);
						}
					}
                    
                    TOCBBox tocBBox;
                    measureResultInfo = null;

                    headerFooterContent = (HeaderFooterContent)
                                            mapAlttoHF.get(Alternation.ODD);                                   
                    if (headerFooterContent !=null)
                    {
                        measureResultInfo = new HeaderFooterService(handle,
                        		segment.getContext().getProcessorSettings()).measure (oddPageSet,
                                headerFooterContent.getContentMap(),
                                getNode().getDdx().getEnvironment().getDefaultStyle(),
                                marginsMap,
                                labelsMap);
                    }
                    else
                    {
                        measureResultInfo = null;
                    }
                    // Each TOC segment stores one bounding box per alternation;
                    // generateAFMLRegions() later reads both of them.
                    tocBBox = createTOCRegion ((PDFTOCSegment)segment, mapAlttoHF, Alternation.ODD, measureResultInfo);
                    ((PDFTOCSegment)segment).putTOCRegion(Alternation.ODD, tocBBox);
                    headerFooterContent = (HeaderFooterContent)
                                            mapAlttoHF.get(Alternation.EVEN);                                   
                    if (headerFooterContent !=null)
                    {
                        measureResultInfo = new HeaderFooterService(handle,
                        		segment.getContext().getProcessorSettings()).measure (evenPageSet,
                                headerFooterContent.getContentMap(),
                                getNode().getDdx().getEnvironment().getDefaultStyle(),
                                marginsMap,
                                labelsMap);
                    }
                    else
                    {
                        measureResultInfo = null;
                    }
                    tocBBox = createTOCRegion ((PDFTOCSegment)segment, mapAlttoHF, Alternation.EVEN, measureResultInfo);
                    ((PDFTOCSegment)segment).putTOCRegion(Alternation.EVEN, tocBBox);
                }
            }
        }
        finally
        {
            if (pdf != null)
            {
                // The PDF is released only if it was acquired, so the acquire and release calls
                // stay paired even when measuring throws.
                handle.releasePDF();
            }
        }
    }
    
    /**
     * Returns a map from alternation (EVEN or ODD) to the header and footer
     * content of the segment.
     * 
     * @param segment - the PDFSegment
     * @return the alternation map
     */
    private Map buildHeaderFooterContentMap (PDFSegment segment) throws PDFMException, IOException
    {
        HashMap<Alternation,HeaderFooterContent> map = new HashMap<Alternation, HeaderFooterContent>();

        HeaderFooterContent hfContent = null;
        Context context = segment.getContext();
        
        // With no headers and no footers the map stays empty, and both alternations later get a
        // null lookup.
        if (context.getHeaders().size() > 0 || context.getFooters().size() > 0)
        {
            // The content for an alternation is built only if the segment has pages of that
            // parity. Otherwise the map holds null for that key, which means no measuring happens
            // for it.
            PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.EVEN);
            if (addPageSet.size() > 0)
            {
            	hfContent = HeaderFooterContent.newInstance(context.getHeaders(),
            			context.getFooters(), Alternation.EVEN, null, context.getBatesStamps(), context.getTargetLocale());
            }
            map.put(Alternation.EVEN, hfContent);

            hfContent = null;
            addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.ODD);
            if (addPageSet.size() > 0)
            {
            	hfContent = HeaderFooterContent.newInstance(context.getHeaders(), 
            			 context.getFooters(), Alternation.ODD, null, context.getBatesStamps(), context.getTargetLocale());
            }
            map.put(Alternation.ODD, hfContent);
        }
        
        return map;
    }

    /**
     * Creates a page set mapped to margins as defined in the DDX
     * 
     * @param segment - the PDFSegment
     * @return map - PageMap
     * @throws DDXMException if an error occurred adding the page margins to the map
     */
    private Map buildPageMarginMap (PDFSegment segment) throws DDXMException
    {
        PageMap map = new PageMap();
        try
        {
            Context context = segment.getContext();

            if (context.getMargins() != null)
            {
                Iterator marginItr = context.getMargins().values().iterator();
                while (marginItr.hasNext())
                {
                    Margins margins = (Margins) marginItr.next();
                    PageSet pageSet = PageSet.getAlternationPageSet(
                            segment.getPageRange(),
                            margins.getAlternationObject());
                    map.put(pageSet, margins.getPageMargins());
                }                
            }
            else
            {
                // Without explicit margins, the whole segment range gets the default page margins.
                map.put(new PageSet(segment.getPageRange()), Margins.DEFAULT_PAGE_MARGINS);                
            }

        }   
        catch (PDFMException e)
        {
            throw new DDXMException(e);
        }
                    
        return map;
    }

    /**
     * Creates a map of page labels to page ranges.
     * 
     * @param segment - the PDFSegment
     * @return map - PageMap
     */
    private Map buildPageLabelsMap (PDFSegment segment)
    {
        PageMap map = new PageMap();

        Context context = segment.getContext();
        if (context.getPageLabel() != null)
        {
            map.put(segment.getPageRange(), context.getPageLabel());
        }

        return map;
    }
    
    /**
     * Given a PDFTOCSegment and a map of the header and footer content,
     * returns the <code>TOCBBox</code>, the space available for TOC content
     * on the TOC pages.<p>
     * 
     * The region starts within the TOC margins (36 points each by default) of the
     * visible page.  Its top is lowered to the bottom of any measured header, less
     * the header padding, and its bottom is raised to the top of any measured footer,
     * plus the footer padding.
     * 
     * @param segment - the PDFTOCSegment
     * @param map - the map of alternation to header footer content
     * @param alternation - the TOC alternation (EVEN or ODD)
     * @param measureResultInfo - output from the headerFooterService.measure()
     * @return <code>TOCBBox</code>
     */
    private TOCBBox createTOCRegion (
        PDFTOCSegment segment,
        Map map,
        Alternation alternation,
        List measureResultInfo)
    {
        double regionPosition;
        double widthPage = segment.getPageDimensions().getVisiblePageWidth();   // visible page width
        double heightPage = segment.getPageDimensions().getVisiblePageHeight(); // visible page height
        double widthTOC;
        double heightTOC;
        double horzOffset;
        double vertOffset;
                
        //
        // Set the headerBottom and footerTop to the furthest extent allowed by the TOC margins.
        //
        TOCMargins tocMargins = new TOCMargins(segment.getMargins(alternation));
        // Margins are taken from the visible page, so rotation and cropping recorded in the page
        // dimensions already apply here.
        widthTOC  = widthPage - tocMargins.getLeft() - tocMargins.getRight();
        horzOffset = tocMargins.getLeft();
        double headerBottom = heightPage - tocMargins.getTop();
        double footerTop    = tocMargins.getBottom();

        // 
        // If this TOCPagePattern does not have a header and footer, nothing has been measured.
        //
        if (measureResultInfo != null)
        {
            // This lookup can be null only if no content was built for this alternation; in that
            // case measure() was not called and measureResultInfo is null, so this branch does not
            // run.
            HeaderFooterContent headerFooterContent = (HeaderFooterContent)
                                                        map.get(alternation);

            Iterator iter = measureResultInfo.iterator();
            while (iter.hasNext())
            {
                regionPosition = 0;
                RegionAndAnnotInfo regionInfo = (RegionAndAnnotInfo)iter.next();
                String regionName = regionInfo.getRegionName();
                double padding;

                //
                // Headers bound the region from above and footers from below,
                // less their padding.
                //
                if (regionName.indexOf("Header (Left)") != -1) //$NON-NLS-1$
                {
                    padding = headerFooterContent.getHeaderLeftProperties().getPadding();
                    // A header bounds the region from above. Its padded bottom, less its own
                    // padding, is the lowest point the TOC may reach up to, and only the lowest
                    // header across left, center and right is kept.
                    regionPosition = (regionInfo.getWithPaddingBottom() - padding);
                    if (regionPosition < headerBottom)
                    {
                        headerBottom = regionPosition;
                    }
                }
                else if (regionName.indexOf("Header (Center)") != -1) //$NON-NLS-1$
                {
                    padding = headerFooterContent.getHeaderCenterProperties().getPadding();
                    regionPosition = (regionInfo.getWithPaddingBottom() - padding);
                    if (regionPosition < headerBottom)
                    {
                        headerBottom = regionPosition;
                    }
                }
                else if (regionName.indexOf("Header (Right)") != -1) //$NON-NLS-1$
                {
                    padding = headerFooterContent.getHeaderRightProperties().getPadding();
                    regionPosition = (regionInfo.getWithPaddingBottom() - padding);
                    if (regionPosition < headerBottom)
                    {
                        headerBottom = regionPosition;
                    }
                }
                else if (regionName.indexOf("Footer (Left)") != -1) //$NON-NLS-1$
                {
                    padding = headerFooterContent.getFooterLeftProperties().getPadding();
                    // A footer bounds the region from below. Its padded top plus its padding is
                    // the floor of the TOC, and only the highest footer is kept.
                    regionPosition = (regionInfo.getWithPaddingTop() + padding);
                    if (regionPosition > footerTop)
                    {
                        footerTop = regionPosition;
                    }
                }
                else if (regionName.indexOf("Footer (Center)") != -1) //$NON-NLS-1$
                {
                    padding = headerFooterContent.getFooterCenterProperties().getPadding();
                    regionPosition = (regionInfo.getWithPaddingTop() + padding);
                    if (regionPosition > footerTop)
                    {
                        footerTop = regionPosition;
                    }
                }
                else if (regionName.indexOf("Footer (Right)") != -1) //$NON-NLS-1$
                {
                    padding = headerFooterContent.getFooterRightProperties().getPadding();
                    regionPosition = (regionInfo.getWithPaddingTop() + padding);
                    if (regionPosition > footerTop)
                    {
                        footerTop = regionPosition;
                    }
                }
            }            
        }
        vertOffset = footerTop;
        // Page coordinates grow upward, so the height is the header bottom minus the footer top.
        // For example, a 792-point page with default 36-point margins and no header or footer
        // gives 756 - 36 = 720 points.
        heightTOC = headerBottom - footerTop;
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer("TOCSegment " //$NON-NLS-1$
                    +  segment.getPageRange().toString()
                    + "(" + alternation + ")" //$NON-NLS-1$ //$NON-NLS-2$
                    + " TOCBBox [ w=" + widthTOC //$NON-NLS-1$
                    + ", h(headerBottom-footerTop)=" + heightTOC //$NON-NLS-1$
                    +  ", x=" + horzOffset //$NON-NLS-1$
                    + ", y(footerTop)=" + vertOffset //$NON-NLS-1$
                    + " ]" //$NON-NLS-1$
                    );
        }
        return new TOCBBox(horzOffset, vertOffset, widthTOC, heightTOC);
    }
    
    /**
     * Holds a TOC segment's margins in points. Each side defaults to 36 points, and all four are
     * replaced when a Margins node is given.
     */
    private class TOCMargins 
    {
        private double top;
        private double bottom;
        private double left;
        private double right;

        /**
         * Constructor for the the TOC margins
         * @param margins - <code>Margins</code> node from the DDX
         */
        TOCMargins (Margins margins)
        {
            // The defaults are set first, so a null margins node leaves all four sides at 36
            // points.
            init();
            if (margins == null)
            {
                return;
            }

            LengthSpecifier ls;
            ls = new LengthSpecifier(margins.getTop());
            top = ls.getLengthInPoints();
            ls = new LengthSpecifier(margins.getBottom());
            bottom = ls.getLengthInPoints();
            ls = new LengthSpecifier(margins.getLeft());
            left = ls.getLengthInPoints();
            ls = new LengthSpecifier(margins.getRight());
            right = ls.getLengthInPoints();
        }
        
        private void init()
        {
            top = 36;
            bottom = 36;
            left = 36;
            right = 36;
        }
        
        public double getTop() 
        {
            return top;
        }

        double getBottom() 
        {
            return bottom;
        }

        double getLeft() 
        {
            return left;
        }

        double getRight() 
        {
            return right;
        }
    }


}
