/*
 * Combines XFA component documents into one by stitching every other component into the chosen
 * base document's handle. assemble picks the base through findBaseDoc, stitches the components
 * before it at the front and those after it at the back, and returns the base handle, which then
 * holds the result. Every element must be an XDPComponentDocument, since each is cast to that
 * type. A stitch failure stops assembly only for a component marked required; the others are
 * skipped.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdfm.xfa.XFAStitchService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.logging.Level;

public class XDPDocAssembler
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(XDPDocAssembler.class);
    private static final String CLASS_NAME = "XDPDocAssembler";

    public XDPDocHandle assemble(ComponentDocument[] documents, ULocale locale) throws PDFMException, IOException
    {
        final String methodName = "assemble";
        LOGGER.entering(CLASS_NAME, methodName);

        int numDocs = documents.length;
        if (numDocs == 0) {
            // An empty array yields null rather than a handle.
            return null; // 0 size document
        }

        // Find the base doc index
        int baseDocIndex = findBaseDoc(documents);

        ComponentDocument baseCompDoc = documents[baseDocIndex];
        XDPDocHandle baseHandle = null;
        try {
            baseHandle = ((XDPComponentDocument) baseCompDoc).getXDPDocHandle();
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("base document (" + baseHandle.getDisplayName() + ")");
            }

            // Walking backwards from the base keeps the original order: for [A, B, Base], B is
            // prepended first to give B Base, then A to give A B Base.
            for (int i = baseDocIndex - 1; i >= 0; i--) {
                prependDocument(documents[i], baseCompDoc, locale);
            }
            // Later components are appended in array order, so [Base, C, D] yields Base C D.
            for (int i = baseDocIndex + 1; i < numDocs; i++) {
                appendDocument(documents[i], baseCompDoc, locale);
            }
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }

        return ((XDPComponentDocument) baseCompDoc).getXDPDocHandle();
    }

    private int findBaseDoc(ComponentDocument[] documents) throws AssemblyException
    {
        boolean foundBaseDoc = false;

        // - Find the base doc index
        int baseDocIndex = 0;
        // Only the first component flagged as base counts; the loop stops there.
        for (int i = 0; i < documents.length; i++) {
            ComponentDocument currDoc = documents[i];
            if (currDoc.isBaseDocument()) {
                baseDocIndex = i;
                foundBaseDoc = true;
                break;
            }
        }

        // The read-only check runs before the fallback, so when no base is flagged, a read-only
        // first document still makes assembly fail.
        if (documents[baseDocIndex].isReadOnly()) {
            // throw exception unable to modify base doc
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02010_READ_ONLY,
                    documents[baseDocIndex].getDocHandle().getName(), "cannot modify base document"));
        }

        if (foundBaseDoc) {
            return baseDocIndex;
        }
        // If we reach here, no base document was sent in. Warn that the
        // first document is taken as the base.
        LOGGER.log(PDFMMsgSet.PDFM_W02001_BASE_DOCUMENT_DEFAULTS_TO_FIRST);
        // baseDocIndex was never changed in this case, so the first document becomes the base.
        return 0;
    }

    // Prepend srcCompDoc to the destCompDoc
    private void prependDocument(ComponentDocument srcCompDoc, ComponentDocument destCompDoc, ULocale locale)
            throws PDFMException, IOException
    {
        XDPDocHandle srcDocHandle = ((XDPComponentDocument) srcCompDoc).getXDPDocHandle();
        XDPDocHandle destDocHandle = ((XDPComponentDocument) destCompDoc).getXDPDocHandle();
        try {
            XFAStitchService.stitch(destDocHandle, srcDocHandle, false);
        } catch (PDFMException e) {
            // A failure from an optional component is dropped, and assembly goes on with the next
            // component.
            if (srcCompDoc.isComponentRequired()) {
                throw new AssemblyException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "prependDocument", srcCompDoc.getName()),
                        e);
            }
        }
    }

    // Append srcCompDoc to the destCompDoc
    private void appendDocument(ComponentDocument srcCompDoc, ComponentDocument destCompDoc, ULocale locale)
            throws PDFMException, IOException
    {
        XDPDocHandle srcDocHandle = ((XDPComponentDocument) srcCompDoc).getXDPDocHandle();
        XDPDocHandle destDocHandle = ((XDPComponentDocument) destCompDoc).getXDPDocHandle();
        try {
            // The true flag selects appending, where prependDocument passes false.
            XFAStitchService.stitch(destDocHandle, srcDocHandle, true);
        } catch (PDFMException e) {
            if (srcCompDoc.isComponentRequired()) {
                throw new AssemblyException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "appendDocument", srcCompDoc.getName()),
                        e);
            }
        }
    }

}
