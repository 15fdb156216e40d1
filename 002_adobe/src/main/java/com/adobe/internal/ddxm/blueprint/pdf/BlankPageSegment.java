package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.pdf.BlankPage;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;

import java.io.IOException;
import java.util.List;

/**
 *
 * BlankPageSegment represents a blank page in the content set.
 *
 */
public class BlankPageSegment extends Segment {
    /**
     * Document handle to a blank page.
     */
    private PDFMDocHandle handle = null;
    /**
     * The associated DDX blank page node.
     */
    private BlankPage blankPage = null;


    /**
     * Constructor.  This class represents a blank page within the DDX.
     * @param newBlankPage the DDX blank page node
     */
    public BlankPageSegment(final BlankPage newBlankPage) {
        // The DDX node is kept twice: once by the base class and once here as a BlankPage, so that
        // forceEven can be read without a cast.
        super(newBlankPage);
        blankPage = newBlankPage;
    }

    /**
     * Return the forceEven property of the DDX blank page.
     * @return forceEven
     */
    public boolean isForceEven() {
        return blankPage.isForceEven();
    }

    /**
     * Does nothing on a blank page.
     *
     * @param components the List of ComponentDocument objects planned for
     *                   this assembly list of components and options
     */
    public void addDocumentsForAssembly(final List components) {
    }

    /**
     * Does nothing on a blank page.
     *
     * @return number of pages added to this Segment
     */
    public int initPageRange() {
        // A blank page never brings in a component, so it adds no pages to the range at this
        // stage.
        return 0;
    }

    /**
     * Always false for blank page.
     * 
     * @return false
     */
    public boolean initSourceHasPageLabels() {
        return false;
    }

    /**
     * Does nothing on a blank page.
     */
    public void initPDFProperties() {
    }

    /**
     * Release the PDF document associated with this blank page.
     *
     * @throws DocumentException if an error happened during the operation
     * @throws IOException if an error happened during the operation
     */
    public void releasePDF() throws DocumentException, IOException {
        // The handle is never assigned in this class, so this stays null and nothing is released
        // unless the handle is set some other way.
        if (handle != null) {
            handle.releasePDF();
        }
    }

    /**
     * Returns a buffer as a string containing this object's members.
     * Should only be used for debugging purposes.
     * @return the String representation
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("BlankPageSegment").append(" page range=")
        .append(getPageRange()).append(" context=").append(getContext());
        return buf.toString();
    }

    /**
     * Returns true if this document is a base document.
     *
     * @return whether this document is marked as a base document
     */

    public boolean isBaseDocument() {
        // A blank page is never the base document, so it can never take the base role from a real
        // source.
        return false;
    }
}
