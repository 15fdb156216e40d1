/*
 * Resizes the pages of each ordinary blueprint segment to the page size given in its context. The
 * public execute passes every segment and the blueprint's doc handle to the private execute. The
 * private execute drops TOC and blank page segments and those without a page range or page size.
 * For the rest it acquires the PDF, creates missing PDF properties, refuses any XFA document and
 * calls PageService.setPageSize. Acquisition and release happen once per resized segment, with the
 * release in a finally block.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBlankPageSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFTOCSegment;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.pages.AnchorHorzontal;
import com.adobe.internal.pdfm.pages.AnchorVertical;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.pages.Select;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * Set the page size of a single page or the pages regions.
 * 
 */
public class SetPageSize extends BluePrintTask {
    /**
     * Construct this task from a {@link PDFBluePrint}.
     * 
     * @param blueprint The blueprint for this task to use.
     */
    public SetPageSize(final PDFBluePrint blueprint) {
        super(blueprint);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute() throws DDXMException, PDFMException, IOException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(toString());
        }
        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();
        // The document is not acquired here; each segment that qualifies acquires and releases it
        // in turn.
        for (Iterator<Segment> itr = getBluePrint().iterator(); itr.hasNext();) {
            PDFSegment segment = (PDFSegment) itr.next();
            execute(handle, segment);
        }
    }

    /**
     * Set page size for a segment; TOC and blank page segments are skipped.
     * 
     * @param handle A doc handle
     * @param segment the segment.
     */
    private void execute(PDFMDocHandle handle, PDFSegment segment) throws DDXMException, PDFMException, IOException {
        // TOC and blank page segments return before any other check, so no size is applied to them
        // even if their context carries one.
        if (segment instanceof PDFTOCSegment) {
            return;
        }
        if (segment instanceof PDFBlankPageSegment) {
            return;
        }
        PageRange pageRange = segment.getPageRange();
        if (pageRange == null) {
            return;
        }
        PageSet pageSet = new PageSet(pageRange);
        PageSize pageSize = segment.getContext().getPageSize();
        // Returning before the try block means segments with no size request never acquire the
        // PDF.
        if (pageSize == null) {
            return;
        }
        try {
            PDFDocument pdf = handle.acquirePDF();
            if (segment.getPDFProperties() == null) {
                // Properties are made on first need and stored on the segment, so the XFA test
                // always reads a value.
                segment.setPDFProperties(new PDFProperties(256, pdf, handle.getName()));
            }
            // Any XFA document stops the whole task with an exception naming the DDX element and
            // the segment's page range.
            if (segment.getPDFProperties().isAnyXFA()) {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S13003_UNSUPPORTED_ON_XFA, getNode().getDDXElementName(), segment
                                .getPageRange()));
            }

            PageService pageService = new PageService(false);
            // Width and height become lengths, and the scale-down and scale-up flags, horizontal
            // and vertical anchors and select value all come from the same PageSize context.
            pageService.setPageSize(handle, pageSet, new LengthSpecifier(pageSize.getWidth()),
                    new LengthSpecifier(pageSize.getHeight()), pageSize.isScaleDown(), pageSize.isScaleUp(),
                    AnchorHorzontal.newInstance(pageSize.getHorizontalAnchor()),
                    AnchorVertical.newInstance(pageSize.getVerticalAnchor()), Select.newInstance(pageSize.getSelect()));
        } finally {
            handle.releasePDF();
        }
    }

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SetPageSize.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Superclass text plus the blueprint's size.
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }
}
