/*
 * Overlays or underlays the pages of other PDFs onto the blueprint's destination document.
 * buildOverlayContentList pairs each non-null Overlay in a segment's context with that segment's
 * page range, skipping segments without a range. For each pair, execute sets the over or under
 * type from the element name. It then opens an OverlayPages service from the overlay's source
 * document to the destination, builds an OverlayFilter from the node's attributes and applies it.
 * Every service opened is closed in a finally block.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.pages.OverlayFilter;
import com.adobe.internal.pdfm.pages.OverlayPages;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/**
 * Implements the overlay page or page underlay step for the DDX page map steps. This step overlays the source pages in
 * the blueprint over the pages in the destination PDF. This can occur in blueprints that have 1 or more overlays in a
 * context. The base PDF can be changed in the DDX steps so we will be overlaying onto the changing base PDF.
 */
public class OverlayPage extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(OverlayPage.class);
    
    /**
     * Reset for each overlay in execute: PageUnderlay gives under, any other element name gives
     * over.
     */
    private String overlayType = "over";

    public OverlayPage(PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        // the destination PDF, the PDF at the end of the previous context
        PDFMDocHandle dest = ((PDFBluePrint) getBluePrint()).getDocHandle();

        // Example: a segment on pages 3-5 whose context has two overlays yields two entries, both
        // targeting pages 3-5.
        List<OverlayData> overlayList = buildOverlayContentList();

        List<OverlayPages> overlaySvcList = new LinkedList<OverlayPages>();

        // Declared outside the try so the finally block can release the source handle from the
        // last iteration that set it.
        PDFMDocHandle srcHandle = null;
        try
        {
            Iterator<OverlayData> olIt = overlayList.iterator();
            while (olIt.hasNext())
            {
                OverlayData overlayData = olIt.next();
                Overlay overlayNode = overlayData.getOverlayNode();
                if (overlayNode.getDDXElementName().equals("PageUnderlay"))
                    setOverlayType("under");
                else
                    setOverlayType("over");

                srcHandle = ((PDFBluePrint) overlayNode.getBluePrint()).getDocHandle();
                // A missing source logs an error and stops without applying the remaining entries;
                // the finally block still closes the services opened so far.
                if (srcHandle == null)
                {
                    LOGGER.log(DDXMMsgSet.DDXM_S13002_OVERLAY_SOURCE_ERROR);
                    return;
                }
                OverlayPages overlaySvc = new OverlayPages(dest, srcHandle);
                // Each service is recorded before it is used, so it is closed even if overlayPages
                // throws.
                overlaySvcList.add(overlaySvc);
                OverlayFilter of = new OverlayFilter();
                of.setType(getOverlayType());
                // Scale and rotation are set only the first time this Overlay node is applied;
                // later entries for the same node, after setSourceUsed(true), leave them unset on
                // their new filter.
                if (!overlayNode.isSourceUsed())
                {
                    String scaleStr = overlayNode.getScale();
                    of.setScale(convertString(scaleStr));
                    String rotateStr = overlayNode.getRotate90();
                    of.setRotate(Rotation.getInstance(rotateStr));
                }
                if (overlayNode.isEmbedFormsAndAnnots())
                {
                    of.setEmbedFormsAndAnnots(true);
                }
                String opacityStr = overlayNode.getOpacity();
                // Opacity goes through convertString like scale, so 50% becomes 0.5 and a plain
                // 0.5 stays 0.5.
                of.setOpacity(convertString(opacityStr));
                String xStr = overlayNode.getNewX();
                // The offset strings are passed to LengthSpecifier unparsed.
                of.setTranslateX(new LengthSpecifier(xStr));
                String yStr = overlayNode.getNewY();
                of.setTranslateY(new LengthSpecifier(yStr));

                // all pages of the overlay source are used
                PageSet overlayPageSet = new PageSet("1-last");
                of.setSourcePageSet(overlayPageSet);

                // Targets the destination pages of the segment range captured by
                // buildOverlayContentList.
                of.setTargetPageSet(overlayData.getPageSet());
                overlaySvc.overlayPages(of);
                overlayNode.setSourceUsed(true);
            }
        }
        finally
        {
            // Runs when an overlay throws and after the early return, so no opened service is left
            // unclosed.
            Iterator<OverlayPages> itr2 = overlaySvcList.iterator();
            while (itr2.hasNext())
            {
                OverlayPages overlaySvc = itr2.next();
                overlaySvc.close();
            }
            if (srcHandle != null)
                srcHandle.releasePDF();
        }
    }

    /**
     * Parses a number, dividing by 100 when the last character is a percent sign: 75% gives 0.75
     * and 2 gives 2.0. An empty string throws StringIndexOutOfBoundsException and a malformed one
     * NumberFormatException.
     */
    private double convertString(String nodeStr)
    {
        double newDouble = 1.0;
        char lastChar = nodeStr.charAt(nodeStr.length() - 1);
        if (lastChar == '%')
        {
            String temp = nodeStr.substring(0, nodeStr.length() - 1);
            newDouble = Double.parseDouble(temp);
            newDouble = newDouble / 100;
        }
        else
        {
            newDouble = Double.parseDouble(nodeStr);
        }
        return newDouble;
    }

    public String toString()
    {
        return "{" + super.toString() + "}";
    }

    public String getOverlayType()
    {
        return overlayType;
    }

    public void setOverlayType(String overlayType)
    {
        this.overlayType = overlayType;
    }

    /**
     * Entries follow blueprint order, then each context's overlay order, so later overlays are
     * applied to a destination that earlier ones have already changed.
     */
    private List<OverlayData> buildOverlayContentList() throws PDFMException
    {
        List<OverlayData> overlayList = new LinkedList<OverlayData>();
        Iterator<Segment> bpIt = getBluePrint().iterator();
        while (bpIt.hasNext())
        {
            PDFSegment segment = (PDFSegment) bpIt.next();
            List<Overlay> overlayNodes = segment.getContext().getOverlays();
            Iterator<Overlay> onIt = overlayNodes.iterator();
            while (onIt.hasNext())
            {
                Overlay overlayNode = onIt.next();
                if (overlayNode != null)
                {
                    // only segments with a page range receive the overlay
                    PageRange segRange = segment.getPageRange();
                    // Only segments that hold pages in the destination receive the overlay.
                    if (segRange != null)
                    {
                        OverlayData od = new OverlayData();
                        od.setPageSet(new PageSet(segRange));
                        od.setOverlayNode(overlayNode);
                        overlayList.add(od);
                    }
                }
            }
        }
        return overlayList;
    }

    /**
     * Pairs one Overlay node with the destination pages it targets; instances are filled only by
     * buildOverlayContentList.
     */
    private class OverlayData
    {
        private PageSet pageSet = null;
        private Overlay overlayNode = null;

        public OverlayData()
        {
        }

        public Overlay getOverlayNode()
        {
            return overlayNode;
        }

        public void setOverlayNode(Overlay overlayNode)
        {
            this.overlayNode = overlayNode;
        }

        public PageSet getPageSet()
        {
            return pageSet;
        }

        public void setPageSet(PageSet pageSet)
        {
            this.pageSet = pageSet;
        }
    }
}
