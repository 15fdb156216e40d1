package com.adobe.internal.ddxm.task.toc;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSourceSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFTOCSegment;
import com.adobe.internal.ddxm.ddx.toc.TOCEntryPatternList;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;
import com.adobe.internal.pdfm.util.PageRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the settings of the first TOC in a blueprint and works out page positions relative to it.
 */
public class TOCManager
{

    /**
     * The entry patterns to use when generating the TOC.
     */
    private TOCEntryPatternList entryPatterns;

    /**
     * The end page of the last segment with a page range before the first TOC segment.
     */
    private int pageOffset;

    /**
     * The maximum levels of TOC to include in the TOC.
     */
    private int maxLevels;

    public TOCManager(PDFBluePrint bluePrint)
    {
        // Assumes the blueprint has a TOC segment; getTOC returns null otherwise and the next line
        // would fail.
        TableOfContents toc = getTOC(bluePrint);

        entryPatterns = toc.getEntryPatterns();

        String maxBookmarkLevels = toc.getMaxBookmarkLevel();

        // "infinite" is matched ignoring case and capped at 2048 levels; any other value must
        // parse as an integer or parsing throws.
        if (maxBookmarkLevels.equalsIgnoreCase("infinite"))
        {
            maxLevels = 2048;
        }
        else
        {
            maxLevels = Integer.parseInt(toc.getMaxBookmarkLevel());
        }

        pageOffset = getTOCPageNumber(bluePrint);

    }

    /**
     * Get the first TOC of the given BluePrint.
     * 
     * @return TableOfContents for the given BluePrint, or null if it has no TOC segment.
     */
    public TableOfContents getTOC(PDFBluePrint bluePrint)
    {
        Iterator<Segment> iter = bluePrint.iterator();

        while (iter.hasNext())
        {
            Segment segment = iter.next();

            if (segment instanceof PDFTOCSegment)
            {
                // The TableOfContents is the parent node of the TOC segment's node.
                return (TableOfContents)segment.getNode().getParent();
            }
        }
        return null;
    }

    /**
     * Get Page number for TOC.
     * 
     * @return End page of the last segment with a page range before the first TOC segment.
     */
    private int getTOCPageNumber(PDFBluePrint bluePrint)
    {
        int startPage = 0;
        Iterator<Segment> itr = bluePrint.iterator();

        while (itr.hasNext())
        {
            PDFSegment segment = (PDFSegment)itr.next();

            if (segment instanceof PDFTOCSegment)
            {
                // Returns 0 when the TOC is the first segment or nothing before it has a page
                // range.
                return startPage;
            }
            else
            {
                PageRange range = segment.getPageRange();
                if (range != null)
                {
                    // Overwritten, not summed, so the last ranged segment before the TOC wins.
                    startPage = range.getEndPage();
                }
            }
        }
        // Couldn't find a TOC.
        return startPage;
    }

    /**
     * Assumes a TOC exists in the blueprint, as getTOC is dereferenced without a check.
     */
    public List<PageRange> getExcludeFromTOCList(PDFBluePrint bluePrint)
    {
        TableOfContents toc = getTOC(bluePrint);

        boolean includeTOCBookmark = toc.isIncludeInTOC();

        List<PageRange> excludeTOCList = new ArrayList<PageRange>();

        Iterator<Segment> iter = bluePrint.iterator();
        while (iter.hasNext())
        {
            PDFSegment segment = (PDFSegment)iter.next();

            if (segment instanceof PDFSourceSegment)
            {
                PDFSourceSegment src = ((PDFSourceSegment)segment);

                if (!src.getPDFSource().isIncludeInTOC())
                {
                    // Added as is, so a source with no page range contributes a null entry.
                    excludeTOCList.add(src.getPageRange());
                }
            }

            if (segment instanceof PDFTOCSegment && !includeTOCBookmark)
            {
                PageRange pageRange = segment.getPageRange();
                if (pageRange != null)
                {
                    excludeTOCList.add(pageRange);
                }
            }
        }

        return excludeTOCList;
    }

    public int getMaxLevels()
    {
        return maxLevels;
    }

    /**
     * @return Returns the pageOffset.
     */
    public int getPageOffset()
    {
        return pageOffset;
    }

    /**
     * @return Returns the entryPatterns.
     */
    public TOCEntryPatternList getEntryPatterns()
    {
        return entryPatterns;
    }

    /**
     * Same walk as getTOCPageNumber plus one, giving the one-based first TOC page; with no TOC it
     * is the page after the last ranged segment.
     */
    public int getFirstTOCPageNumber(PDFBluePrint bluePrint)
    {
        int startPage = 0;

        Iterator<Segment> itr = bluePrint.iterator();

        while (itr.hasNext())
        {
            PDFSegment segment = (PDFSegment)itr.next();
            if (segment instanceof PDFTOCSegment)
            {
                return startPage + 1;
            }
            else
            {
                PageRange range = segment.getPageRange();
                if (range != null)
                {
                    startPage = range.getEndPage();
                }
            }
        }
        return startPage + 1; // Couldn't find a TOC.
    }
}
