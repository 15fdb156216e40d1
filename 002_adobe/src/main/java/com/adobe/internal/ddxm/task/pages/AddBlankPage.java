/*
 * Inserts blank pages into the assembled PDF for blank-page segments and renumbers segment page
 * ranges so they run on from each other. execute walks the segments in order with a running page
 * count. Each segment with a range is moved to follow that count. Each blank segment that
 * isAddBlankPage accepts gets a page inserted after the count and a one-page range. The rotation
 * and size for that page come from the segment's own context, or else from a neighbour through
 * initPageDimensions, which leaves them in the two fields. Subclasses override isAddBlankPage to
 * choose which blank segments produce a page.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBlankPageSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.PageAssembler;
import com.adobe.internal.pdfm.pages.AnchorHorzontal;
import com.adobe.internal.pdfm.pages.AnchorVertical;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.pages.Select;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

public class AddBlankPage extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(AddBlankPage.class);
    
    /**
     * Set by initPageDimensions for the blank segment being processed and read right after in
     * execute; null means that property is left unchanged.
     */
    private Rotation rotation = null;
    private PageSize pageSize = null;

    public AddBlankPage(PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    private void initPageDimensions(PDFBlankPageSegment segment)
    {
        Context context = segment.getContext();
        
        // Both are reset so values found for an earlier blank segment never carry over.
        rotation = null;
        pageSize = null;
        
        if (context.getRotation() != null)
            rotation = Rotation.getInstance(context.getRotation().getRotate90());
        
        if (context.getPageSize() != null)
            pageSize = context.getPageSize();
        
        // The segment's own context wins; neighbours are consulted only when a value is still
        // missing.
        if (rotation != null && pageSize != null)
            return;
        
        // we prefer to initialize with the previous segment
        PDFSegment prevSegment = null, nextSegment = null;
        // Only segments without a page range qualify: the nearest such one before this segment,
        // or, if none precedes it, the first such one after it.
        PDFSegment currSegment;
        
        Iterator itr = getBluePrint().iterator();
        while (itr.hasNext())
        {
            currSegment = (PDFSegment) itr.next();
            if (currSegment == segment)
            {
                if (prevSegment == null)
                {
                    while (itr.hasNext())
                    {
                        currSegment = (PDFSegment) itr.next();
                        if (currSegment.getPageRange() == null)
                        {
                            nextSegment = currSegment;
                            break;
                        }
                    }
                }
                break;
            }
            
            if (currSegment.getPageRange() == null)
                prevSegment = currSegment;
        }
        
        // Example: with segments A (no range), B (range), blank X, defaults come from A; if X were
        // first, the first later segment without a range is used.
        PDFSegment defSegment = (prevSegment != null) ? prevSegment : nextSegment;
        
        if (defSegment == null)
            return;
        
        if (defSegment.getPageRange() != null)
            return;

        context = defSegment.getContext();
        // The neighbour fills only the values the blank segment's own context left null.
        if (rotation == null && context.getRotation() != null)
            rotation = Rotation.getInstance(context.getRotation().getRotate90());
        
        if (pageSize == null && context.getPageSize() != null)
            pageSize = context.getPageSize();
    }
    
    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();

        // Pages placed so far in the rebuilt order, which is also where the next blank page goes.
        int numPages = 0;
        PDFSegment segment, prevSegment = null;
        
        Iterator<Segment> itr = getBluePrint().iterator();
        while (itr.hasNext())
        {
            segment = (PDFSegment) itr.next();
            PageRange range = segment.getPageRange();
            if (range != null)
            {
                // populate the correct page range information
                int size = range.size();
                // Example: with numPages 3 and a 5-page range, the segment becomes pages 4-8 and
                // numPages becomes 8.
                PageRange newRange = new PageRange(numPages + 1, numPages + size);
                segment.setPageRange(newRange);
                numPages += size;
            }
            
            if (segment instanceof PDFBlankPageSegment == false)
                continue;
            
            PDFBlankPageSegment blankSegment = (PDFBlankPageSegment) segment;
            
            // subclasses decide whether this blank page is inserted
            if (!isAddBlankPage(blankSegment, numPages))
                continue;

            // An empty document gets the page at position 1 with the flag false; otherwise
            // numPages is passed with true. Either way the new page is recorded as page numPages+1
            // in the range set below.
            if (numPages == 0)
                new PageAssembler().addBlankPage(handle, numPages+1, false);
            else
                new PageAssembler().addBlankPage(handle, numPages, true);    
            PageRange blankPageRange = new PageRange(numPages+1, numPages+1);
            segment.setPageRange(blankPageRange);
            
            // Runs after the range is set, once per inserted page, so the fields describe this
            // blank segment only.
            initPageDimensions(blankSegment);
            
            // The page set covers only the new page, so rotation and size touch nothing else.
            PageService pageService = new PageService(false);
            PageSet pageSet = new PageSet(blankPageRange);
    
            if (rotation != null)
                pageService.setRotation(handle, pageSet, rotation);
            
            if (pageSize != null)
                pageService.setPageSize(handle, pageSet, new LengthSpecifier(pageSize.getWidth()),
                        new LengthSpecifier(pageSize.getHeight()), false, false,
                        AnchorHorzontal.newInstance(pageSize.getHorizontalAnchor()),
                        AnchorVertical.newInstance(pageSize.getVerticalAnchor()), Select.All);
            
            // prevSegment is set only after a page is inserted, so the label flag is copied from
            // the previous blank segment that got a page, not from the segment just before.
            if (prevSegment != null)
            {
                boolean hasPageLabel = prevSegment.isSourceHasPageLabels();
                segment.setSourceHasPageLabels(hasPageLabel);
            }
            
            // Counts the inserted page so later segments are renumbered after it.
            numPages += 1;
            prevSegment = segment;
        }
    }
    
    // decides whether a blank page is inserted for this segment
    protected boolean isAddBlankPage(PDFBlankPageSegment segment, int numPages)
    {
        // it's a regular blank page
        return !segment.isForceEven();
    }
    
    public String toString()
    {
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }

}
