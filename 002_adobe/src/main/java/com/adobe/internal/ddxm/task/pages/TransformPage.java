/*
 * Scales, moves and rotates the content of each blueprint segment's pages as described by the
 * transform in the segment's context. The public execute gives every segment and the blueprint's
 * doc handle to the private execute. That method returns early without a page range or transform,
 * then parses the scale text into a factor. Next it acquires the PDF, fills in missing PDF
 * properties, refuses any XFA document and calls PageService.transform. Acquisition and release
 * are paired per transformed segment.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.util.LengthSpecifier;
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
 * Scale (or shrink) a PDF content. 
 * 
 * This method allows geometric transformation of the pages to enable the visible page content to be scaled (up or down), moved to a new
 * location, and/or rotated.
 * 
 */
public class TransformPage extends BluePrintTask {

    /**
     * Construct this task from a {@link PDFBluePrint}.
     * 
     * @param blueprint The blueprint.
     */
    public TransformPage(final PDFBluePrint blueprint) {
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
        // Nothing is acquired at this level; each segment with a transform acquires and releases
        // the PDF itself.
        for (Iterator<Segment> itr = getBluePrint().iterator(); itr.hasNext();) {
            PDFSegment segment = (PDFSegment) itr.next();
            execute(handle, segment);
        }
    }

    /**
     * Set transform(s) for a section in the PDF
     * 
     * @param segment a PDFSection
     * @throws DDXMException {@link DDXExecuteTask#execute}
     * @throws PDFMException may be thrown by PageService
     * @throws IOException {@link DDXExecuteTask#execute}
     */
    private void execute(PDFMDocHandle handle, PDFSegment segment) throws DDXMException, PDFMException, IOException {
        PageRange pageRange = segment.getPageRange();
        if (pageRange == null) {
            return;
        }
        PageSet pageSet = new PageSet(pageRange);
        Transform transform = segment.getContext().getTransform();
        // With no transform in the context the segment is left untouched and the PDF is never
        // acquired.
        if (transform == null) {
            return;
        }
        String scaleStr = transform.getScale();
        // The last character decides the form: a trailing percent sign means a percentage,
        // anything else a plain factor.
        char lastChar = scaleStr.charAt(scaleStr.length() - 1);
        // The 1.0 start value is replaced on both branches below.
        double scale = 1.0;
        if (lastChar == '%') {
            String temp = scaleStr.substring(0, scaleStr.length() - 1);
            // For "50%" the text "50" parses to 50.0, and dividing by 100 gives a factor of 0.5.
            scale = Double.parseDouble(temp);
            scale = scale / 100;
        } else {
            // For "1.5" the text parses straight to 1.5; text that is not a number makes
            // parseDouble throw NumberFormatException before the PDF is acquired.
            scale = Double.parseDouble(scaleStr);
        }
        try {
            PDFDocument pdf = handle.acquirePDF();
            if (segment.getPDFProperties() == null) {
                segment.setPDFProperties(new PDFProperties(256, pdf, handle.getName()));
            }
            // Any XFA document stops the task with an exception that names the DDX element and the
            // page range.
            if (segment.getPDFProperties().isAnyXFA()) {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S13003_UNSUPPORTED_ON_XFA, getNode().getDDXElementName(), segment
                                .getPageRange()));
            }

            PageService pageService = new PageService(false);

            // The same factor fills both scale arguments, so horizontal and vertical scaling stay
            // equal; the new x and y lengths and the rotation come from the transform.
            pageService.transform(handle, pageSet, scale, scale, new LengthSpecifier(transform.getNewX()),
                    new LengthSpecifier(transform.getNewY()), Rotation.getInstance(transform.getRotate90()));
        } finally {
            handle.releasePDF();
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Superclass text plus the blueprint's size.
        return "{" + super.toString() + " size=" + getBluePrint().size() + "}";
    }

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(TransformPage.class);
}
