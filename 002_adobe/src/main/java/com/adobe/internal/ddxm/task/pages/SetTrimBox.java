/*
 * Sets the TrimBox on the pages of each blueprint segment from the trim margins in its context.
 * The public execute acquires the PDF once through the blueprint's doc handle and walks all
 * segments. It fills in absent PDF properties, refuses dynamic XFA, and forwards segments with
 * trim entries to the private execute, which calls PageService.setTrimBox once per entry on the
 * segment's page set. The handle is released in a finally block even when a segment fails.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.pages.PageService;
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
 * Set the TrimBox of the pages
 * 
 */
public class SetTrimBox extends BluePrintTask {
    /**
     * Construct this task from a {@link PDFBluePrint}.
     *
     * @param blueprint The blueprint.
     */
    public SetTrimBox(final PDFBluePrint blueprint) {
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
        // A single handle and a single acquirePDF cover every segment in the loop.
        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();
        try {
            PDFDocument pdf = handle.acquirePDF();
            for (Iterator<Segment> itr = getBluePrint().iterator(); itr.hasNext();) {
                PDFSegment segment = (PDFSegment) itr.next();
                if (segment.getPDFProperties() == null) {
                    // Made only when absent and kept on the segment, so the dynamic XFA test below
                    // can always read it.
                    segment.setPDFProperties(new PDFProperties(512, pdf, handle.getName()));
                }
                // Segments with no trim entries are passed over, and the XFA refusal applies only
                // when a TrimBox is requested.
                if (segment.getContext().getTrimBox().size() > 0) {
                    if (segment.getPDFProperties().isDynamicXFA()) {
                        throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S13003_UNSUPPORTED_ON_XFA, getNode().getDDXElementName(), segment
                                        .getPageRange()));
                    }
                    execute(handle, segment);
                }
            }
        } finally {
            handle.releasePDF();
        }
    }

    /**
     * Set TrimBox for a segment
     * 
     * @param handle A doc handle
     * @param segment the segment.
     */
    private void execute(PDFMDocHandle handle, PDFSegment segment) throws DDXMException, PDFMException, IOException {
        PageRange pageRange = segment.getPageRange();
        // No page range leaves no pages to address, so nothing is set for this segment.
        if (pageRange == null) {
            return;
        }
        PageSet pageSet = new PageSet(pageRange);
        PageService pageService = new PageService(false);
        // Every trim entry is applied separately to the same page set, with its alternation object
        // and its left, top, right and bottom lengths.
        for (Iterator itr = segment.getContext().getTrimBox().values().iterator(); itr.hasNext();) {
            PrepressMargins bbox = (PrepressMargins) itr.next();
            pageService.setTrimBox(handle, pageSet, bbox.getAlternationObject(), new LengthSpecifier(bbox.getLeft()),
                    new LengthSpecifier(bbox.getTop()), new LengthSpecifier(bbox.getRight()),
                    new LengthSpecifier(bbox.getBottom()));
        }
    }

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SetTrimBox.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Superclass text followed by the blueprint's size.
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }
}
