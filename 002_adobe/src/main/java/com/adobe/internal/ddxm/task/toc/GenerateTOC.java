/*
 * Builds a table of contents from the document's bookmarks and renders it into the TOC segments of
 * a PDF blueprint. execute first confirms that a TOC segment exists. TOCManager then supplies the
 * TOC element, the first TOC page number, the excluded page ranges, the level limit and the entry
 * patterns, and PrepareTOC supplies the region map. TOCService builds an AFML tree of entries,
 * lays it out from the first TOC page, and renders it into each TOC segment in blueprint order.
 * Link destinations are set afterwards, and only when live links are requested.
 */
package com.adobe.internal.ddxm.task.toc;

import com.adobe.internal.afml.AFMLTree;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFTOCSegment;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.toc.EntryPatternInterface;
import com.adobe.internal.pdfm.toc.TOCBBoxMap;
import com.adobe.internal.pdfm.toc.TOCService;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationLink;
import com.adobe.internal.pdftoolkit.services.xfatext.FormatXFAResultInfo;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * Generates the Table of Contents for specified pages (using TOCService)
 * 
 */

public class GenerateTOC extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(GenerateTOC.class);

    private static final String CLASS_NAME = "GenerateTOC";

    public GenerateTOC(PDFBluePrint bluePrint)
    {
        super(bluePrint);
    }

    /**
     * Generates TOC entries from the document's bookmarks and renders them
     * into the TOC segments of the blueprint, optionally with live links.
     *
     */
    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        String methodName = "execute";

        LOGGER.entering(CLASS_NAME, methodName);

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        PDFMDocHandle handle = ((PDFBluePrint)getBluePrint()).getDocHandle();

        // Checked before TOCManager is built, because its constructor dereferences the
        // TableOfContents that getTOC returns, and getTOC returns null when no segment is a
        // PDFTOCSegment.
        boolean hasTOC = hasTOCSegments();
        if (!hasTOC)
        {
            // No TOC segments
            return;
        }
        try
        {
            TOCManager tocManager = new TOCManager(((PDFBluePrint)getBluePrint()));

            TableOfContents toc = tocManager.getTOC(((PDFBluePrint)getBluePrint()));

            // One past the end page of the last page-ranged segment before the first TOC segment;
            // segments covering pages 1-3 ahead of the TOC give 4.
            int startPageNumber = tocManager.getFirstTOCPageNumber(((PDFBluePrint)getBluePrint()));
            toc.setStartPageNumber(startPageNumber);

            TOCService tocService = new TOCService();

            PDFFontSet pdfFontSet = FontSetBuilder.getPdfFontSet();

            // Default style for the TOC entries
            String defaultStyle = "";
            defaultStyle = getBluePrint().getNode().getDdx().getEnvironment().getDefaultStyle();

            // Page ranges of sources marked not to be included in the TOC, plus the TOC segments'
            // own ranges when the TOC itself is not included; passed to the bookmark check, entry
            // generation and link destination steps so those pages are skipped.
            List excludePages = tocManager.getExcludeFromTOCList(((PDFBluePrint)getBluePrint()));

            // Return if bookmark not found.
            if (!tocService.hasBookmarks(handle, excludePages, tocManager.getMaxLevels()))
            {
                return;
            }
            TOCRegionMap regionMap = null;
            PrepareTOC prepareTOC = new PrepareTOC((PDFBluePrint)getBluePrint());
            regionMap = prepareTOC.generateAFMLRegions(((PDFBluePrint)getBluePrint()), tocService);

            if (regionMap == null)
            {
                // No TOC styles
                return;
            }

            // The parity of the first TOC page picks the first-page region: start page 4 is even,
            // so regions[0] comes from the "even" entry of the first-page map, as
            // TOCRegionMap.getRegions shows.
            String[] regions = regionMap.getRegions(startPageNumber % 2 == 0);

            // Generate TOC entries
            // Get Entry Pattern
            EntryPatternInterface entryPatternImpl = tocManager.getEntryPatterns();
            AFMLTree afmlTree =
                    tocService.generateTOCEntriesInAFMLTree(handle, entryPatternImpl, excludePages, tocManager
                            .getMaxLevels(), regions, defaultStyle, pdfFontSet);

            // Lays out the entries with numbering from the first TOC page; this one result is
            // shared by all TOC segments rendered below.
            FormatXFAResultInfo resultInfo = tocService.formatTOCContent(afmlTree, startPageNumber);

            boolean createLiveLinks = toc.isCreateLiveLinks();

            // Each render call receives the page index returned by the previous one, so segments
            // are filled in sequence; isFirstPage is true only for the first TOC segment met.
            int tocPageIndex = 0;
            boolean isFirstPage = true;
            // Collects link annotations from every rendered TOC segment so their destinations can
            // be resolved in one call after the loop.
            @SuppressWarnings("unchecked")
            ArrayList<PDFAnnotationLink> annotMap = new ArrayList();
            Iterator<Segment> itr = getBluePrint().iterator();
            while (itr.hasNext())
            {

                // Every segment is cast to PDFSegment, but only TOC segments are rendered.
                PDFSegment segment = (PDFSegment)itr.next();
                if (segment instanceof PDFTOCSegment)
                {
                    PageRange pageRange = segment.getPageRange();
                    TOCBBoxMap tocBBoxMap = ((PDFTOCSegment)segment).getTOCBBoxMap();

                    tocPageIndex = tocService.renderTOCContent(handle, pageRange, isFirstPage,
                            annotMap, resultInfo, tocBBoxMap, tocPageIndex, createLiveLinks);
                    isFirstPage = false;
                }
            }

            // Runs only after the loop, once the links from all TOC segments have been gathered.
            if (createLiveLinks)
            {
                tocService.setAnnotDestinations(handle, annotMap, excludePages);
            }
        }
        finally
        {
            // Also runs on the early returns, so entry and exit logging stay paired.
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Scans the blueprint in order and stops at the first PDFTOCSegment.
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
    } // hasTOCSegments
}
