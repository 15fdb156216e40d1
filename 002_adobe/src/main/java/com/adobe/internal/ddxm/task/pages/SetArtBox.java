/*
 * Sets the ArtBox on the pages of each blueprint segment from the margins held in the segment's
 * context, using PageService. The public execute acquires the PDF once from the blueprint's doc
 * handle and walks every segment. It fills in missing PDF properties, rejects dynamic XFA, and
 * passes each segment that has at least one ArtBox entry to the private execute. That method
 * builds the page set and makes one setArtBox call per entry. The handle is released in a finally
 * block, so a thrown exception still releases it.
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
 * Set the ArtBox of the pages.
 * 
 */
public class SetArtBox extends BluePrintTask {
    /**
     * Construct this task from a {@link PDFBluePrint}.
     *
     * @param blueprint The blueprint.
     */
    public SetArtBox(final PDFBluePrint blueprint) {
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
        // One handle serves every segment, so the PDF is acquired a single time around the whole
        // loop rather than once per segment.
        PDFMDocHandle handle = ((PDFBluePrint) getBluePrint()).getDocHandle();
        try {
            PDFDocument pdf = handle.acquirePDF();
            for (Iterator itr = getBluePrint().iterator(); itr.hasNext();) {
                PDFSegment segment = (PDFSegment) itr.next();
                if (segment.getPDFProperties() == null) {
                    // Properties are built only when the segment has none and are stored on it, so
                    // the XFA test below always has a value to read.
                    segment.setPDFProperties(new PDFProperties(512, pdf, handle.getName()));
                }
                // Segments with no ArtBox entries are skipped before the XFA check, so a dynamic
                // XFA segment fails only when it asks for an ArtBox.
                if (segment.getContext().getArtBox().size() > 0) {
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
     * Set ArtBox for a segment
     * 
     * @param handle A doc handle
     * @param segment the segment.
     */
    private void execute(PDFMDocHandle handle, PDFSegment segment) throws DDXMException, PDFMException, IOException {
        PageRange pageRange = segment.getPageRange();
        // Without a page range there are no pages to address, so the segment is left as it is.
        if (pageRange == null) {
            return;
        }
        PageSet pageSet = new PageSet(pageRange);
        PageService pageService = new PageService(false);
        // Each margin entry becomes its own setArtBox call on the same page set, with that entry's
        // alternation object and its left, top, right and bottom lengths.
        for (Iterator itr = segment.getContext().getArtBox().values().iterator(); itr.hasNext();) {
            PrepressMargins artBox = (PrepressMargins) itr.next();
            pageService.setArtBox(handle, pageSet, artBox.getAlternationObject(), new LengthSpecifier(artBox.getLeft()),
                    new LengthSpecifier(artBox.getTop()), new LengthSpecifier(artBox.getRight()),
                    new LengthSpecifier(artBox.getBottom()));
        }
    }

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SetArtBox.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Reports the superclass text plus the blueprint's size.
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }
}
