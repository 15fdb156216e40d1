/*
 * Rotates the pages of each blueprint segment by the rotation recorded in the segment's context.
 * The public execute hands every segment, together with the blueprint's doc handle, to the private
 * execute. The private execute returns early when there is no page range or no rotation. Otherwise
 * it acquires the PDF, fills in missing PDF properties, refuses any XFA document and calls
 * PageService.setOrientation. Acquire and release are paired per rotated segment through try and
 * finally.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.util.Orientation;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * Rotate the pages' orientation
 * 
 */
public class SetPageRotation extends BluePrintTask {
    /**
     * Construct this task from a {@link PDFBluePrint}.
     * 
     * @param blueprint The blueprint.
     */
    public SetPageRotation(final PDFBluePrint blueprint) {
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
        // No PDF is acquired at this level, unlike the box tasks; each segment acquires and
        // releases it inside the private execute.
        for (Iterator<Segment> itr = getBluePrint().iterator(); itr.hasNext();) {
            PDFSegment segment = (PDFSegment) itr.next();
            execute(handle, segment);
        }
    }

    /**
     * Set page orientation for a section in the PDF
     * 
     * @param segment a PDFSection
     * @throws DDXMException {@link DDXExecuteTask#execute}
     * @throws PDFMException may be thrown by PageService
     * @throws IOException {@link DDXExecuteTask#execute}
     */
    private void execute(PDFMDocHandle handle, PDFSegment segment) throws DDXMException, PDFMException, IOException {
        // Logs the whole task again, once per segment, at FINER.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(toString());
        }
        PageRange pageRange = segment.getPageRange();
        // Both early returns come before acquirePDF, so segments with nothing to rotate never
        // touch the document.
        if (pageRange == null) {
            return;
        }
        PageSet pageSet = new PageSet(pageRange);
        PageRotation rotation = segment.getContext().getRotation();
        if (rotation == null) {
            return;
        }
        try {
            PDFDocument pdf = handle.acquirePDF();
            if (segment.getPDFProperties() == null) {
                // Created only when the segment has none, then kept on the segment for the check
                // that follows.
                segment.setPDFProperties(new PDFProperties(256, pdf, handle.getName()));
            }
            // Any XFA form is refused here, a wider rule than in the box tasks, which reject only
            // dynamic XFA.
            if (segment.getPDFProperties().isAnyXFA()) {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S13003_UNSUPPORTED_ON_XFA, getNode().getDDXElementName(), segment
                                .getPageRange()));
            }

            PageService pageService = new PageService(false);
            // The orientation is built from the name "Any" and the rotation from the context's
            // rotate90 value, and both are applied to the whole page set.
            pageService.setOrientation(handle, pageSet, Orientation.newInstance("Any"),
                    Rotation.getInstance(rotation.getRotate90()));
        } finally {
            handle.releasePDF();
        }
    }

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SetPageRotation.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Superclass text plus the blueprint's size.
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }
}
