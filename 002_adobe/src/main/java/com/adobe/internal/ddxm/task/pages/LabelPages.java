package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBlankPageSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.pagelabeler.PageLabelInfo;
import com.adobe.internal.pdfm.pagelabeler.PageLabeler;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * Implements the label pages step for the DDX page map steps.
 */
public class LabelPages extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(LabelPages.class);

    /**
     * When false, labels of segments without pages are not carried forward to later segments.
     */
    private boolean firstPass; // labels of segments without pages are remembered only in the first pass

    public LabelPages(PDFBluePrint blueprint, boolean firstPass)
    {
        super(blueprint);
        this.firstPass = firstPass;
    }

    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();

        PageLabeler myPageLabeler = new PageLabeler();
        boolean firstSegment = true;
        // Counts segments whose labels are automatic; if all are, the document's labels are
        // removed at the end.
        int numSegmentsWithAutoGenLabels = 0;
        // this is set only during the initial pass through all segments
        PageLabel prevNullSegmentLabel = null;
        
        Iterator itr = getBluePrint().iterator();
        while (itr.hasNext())
        {
            PDFSegment segment = (PDFSegment) itr.next();
            PageLabel label = segment.getContext().getPageLabel();
            boolean stripLabel = segment.getContext().isStripPageLabel();
            // A segment may not both define a page label and strip page labels.
            if (label != null && stripLabel)
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S12001_PAGELABEL_NOPAGELABEL));
            PageRange range = segment.getPageRange();
            // Segments without a page range add no pages; in the first pass their label is kept
            // for the next segment in Continue mode.
            if (range == null)
            {
                numSegmentsWithAutoGenLabels++;
                if (firstPass)
                    prevNullSegmentLabel = label;
                continue;
            }

            boolean modeContinue = false;
            if (label != null)
                modeContinue = ("Continue".equals(label.getMode()));

            /*
             * Blank pages might exist in the Blueprint with mode as Preserve inspite of this the can not preserve the
             * original page labels.
             */
            if (segment instanceof PDFBlankPageSegment == true && firstSegment == false)
            {
                if (label == null)
                    modeContinue = true;
                else if (label != null && "Preserve".equals(label.getMode()) == true)
                {
                    modeContinue = true;

                    /*
                     * Warn the user that the page label mode is continue for blank pages even when the user
                     * specifies preserve.
                     */
                    LOGGER.log(Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W12002_PAGELABEL_BLANKPAGE));
                }
            }
            // get the start page number
            int startPageNumber = range.getStartPage();
            if (stripLabel)
            {
                myPageLabeler.labelPages(handle, range, startPageNumber, PDFPageLabelStyle.Decimal, "");
                numSegmentsWithAutoGenLabels++;
            }
            else if (modeContinue)
            {
                // A remembered Define label from a segment without pages is applied to this
                // segment, then forgotten.
                if (prevNullSegmentLabel != null)
                {
                    if ("Define".equals(prevNullSegmentLabel.getMode()))
                    {
                        int start;
                        if (prevNullSegmentLabel.useOrdinalPageNumber())
                        {
                            segment.setSourceHasPageLabels(false); // don't look at start page number in source PDF
                            start = startPageNumber;
                        }
                        else
                            start = prevNullSegmentLabel.getNextStart();

                        myPageLabeler.labelPages(handle, range, start, prevNullSegmentLabel.getStyle(),
                                prevNullSegmentLabel.getPrefix());
                        // Advances the next start past this range, e.g. start 4 over pages 10-12
                        // gives 7.
                        prevNullSegmentLabel.setNextStart(start + (range.getEndPage() - range.getStartPage() + 1));
                    }
                    prevNullSegmentLabel = null;
                }
                else
                {
                    // use the label of the previous page
                    if (firstSegment)
                        throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S12002_PAGELABEL_FIRSTDOCUMENT));
                    // Continues from the label of the page just before this range, numbering from
                    // its number plus one.
                    PageLabelInfo pageLabel = myPageLabeler.getPageLabel(handle, startPageNumber - 1);
                    if (pageLabel != null)
                    {
                        int startNumber = pageLabel.getPageLabelNumber();
                        myPageLabeler.labelPages(handle, range, (startNumber + 1), pageLabel.getStyle(), pageLabel
                                .getPrefix());
                    }
                }
            }
            else if (label != null) // label != null AND mode = define OR preserve
            {
                // An explicit Define or Preserve label discards any remembered label.
                prevNullSegmentLabel = null;
                if ("Define".equals(label.getMode()))
                {
                    int start;
                    if (label.useOrdinalPageNumber())
                    {
                        segment.setSourceHasPageLabels(false); // don't look at start page number in source PDF
                        start = startPageNumber;
                    }
                    else
                        start = label.getNextStart();

                    myPageLabeler.labelPages(handle, range, start, label.getStyle(), label.getPrefix());
                    label.setNextStart(start + (range.getEndPage() - range.getStartPage() + 1));
                }
                else if ("Preserve".equals(label.getMode()) && !segment.isSourceHasPageLabels())
                {
                    // preserve but start page doesn't have labels
                    myPageLabeler.labelPages(handle, range, startPageNumber, PDFPageLabelStyle.Decimal, "");
                    numSegmentsWithAutoGenLabels++;
                }
            }
            else if (label == null && !segment.isSourceHasPageLabels())
            {
                prevNullSegmentLabel = null;
                // label = null, no labels in source
                // if the start page has a label, replace it with autogenerated 1, 2, 3 etc.
                PageLabelInfo pageLabel = myPageLabeler.getPageLabel(handle, startPageNumber);
                if (pageLabel != null)
                {
                    myPageLabeler.labelPages(handle, range, startPageNumber, PDFPageLabelStyle.Decimal, "");
                    numSegmentsWithAutoGenLabels++;
                }
            }
            firstSegment = false;
        }

        // set all NextStart values to -1 as this is used only for the first pass
        Iterator itr1 = getBluePrint().iterator();
        while (itr1.hasNext())
        {
            Segment segment = (Segment) itr1.next();
            PageLabel label = segment.getContext().getPageLabel();
            if (label != null)
                label.setNextStart(-1);
        }

        // When every segment is automatic, no labels are kept at all.
        if (numSegmentsWithAutoGenLabels == getBluePrint().size())
            myPageLabeler.removePageLabels(handle);
    }

    public String toString()
    {
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }

}
