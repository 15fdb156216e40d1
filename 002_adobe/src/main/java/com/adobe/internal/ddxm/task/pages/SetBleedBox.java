/*
 * Sets the BleedBox on each blueprint segment's pages from the bleed margins in the segment's
 * context. The public execute acquires the PDF once through the blueprint's doc handle and loops
 * over every segment. It creates missing PDF properties, refuses dynamic XFA, and sends segments
 * that carry bleed entries to the private execute, which issues one PageService.setBleedBox call
 * per entry. The finally block releases the handle whether or not an exception escapes the loop.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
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
 * Set the BleedBox of the pages
 * 
 */
public class SetBleedBox extends BluePrintTask {
    /**
     * Construct this task from a {@link PDFBluePrint}.
     *
     * @param blueprint The blueprint.
     */
    public SetBleedBox(final PDFBluePrint blueprint) {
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
        // The same handle, and the single acquisition below, cover all segments of the blueprint.
        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();
        try {
            PDFDocument pdf = handle.acquirePDF();
            for (Iterator itr = getBluePrint().iterator(); itr.hasNext();) {
                PDFSegment segment = (PDFSegment) itr.next();
                if (segment.getPDFProperties() == null) {
                    // Built lazily and kept on the segment, so the dynamic XFA test that follows
                    // never reads a missing value.
                    segment.setPDFProperties(new PDFProperties(512, pdf, handle.getName()));
                }
                // An empty bleed map means nothing to do, and the XFA refusal applies only to
                // segments that request a BleedBox.
                if (segment.getContext().getBleedBox().size() > 0) {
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
     * Set BleedBox for a segment
     * 
     * @param handle A doc handle
     * @param segment the segment.
     */
    private void execute(PDFMDocHandle handle, PDFSegment segment) throws DDXMException, PDFMException, IOException {
        PageRange pageRange = segment.getPageRange();
        // A segment without a page range has no pages to change and returns without calling
        // PageService.
        if (pageRange == null) {
            return;
        }
        PageSet pageSet = new PageSet(pageRange);
        PageService pageService = new PageService(false);
        // Every entry in the bleed map is applied in turn to the same page set, each with its own
        // alternation object and four margin lengths.
        for (Iterator itr = segment.getContext().getBleedBox().values().iterator(); itr.hasNext();) {
            PrepressMargins bbox = (PrepressMargins) itr.next();
            pageService.setBleedBox(handle, pageSet, bbox.getAlternationObject(), new LengthSpecifier(bbox.getLeft()),
                    new LengthSpecifier(bbox.getTop()), new LengthSpecifier(bbox.getRight()),
                    new LengthSpecifier(bbox.getBottom()));
        }
    }

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SetBleedBox.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Superclass text followed by the blueprint's size.
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }
}
