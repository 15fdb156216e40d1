package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.assembly.AssemblyIncludeOptions;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a PDF group in the DDX tree.
 */
public class GroupSegment extends Segment {

    /**
     * The associated DDX PDFGroup object.
     */
    private PDFGroup pdfGroup = null;

    /**
     * Flag to indicate whether this pdf group is the base document or not.
     *
     */
    private boolean baseDocument;

    /**
     * Constructor.
     *
     * @param pdf the DDX PDFGroup object
     */
    public GroupSegment(final PDFGroup pdf) {
        super(pdf);
        pdfGroup = pdf;
    }

    /**
     * Adds this PDFGroup to the list of documents to assembly.
     *
     * @param components is a List of ComponentDocument Objects
     * @throws DDXMException if an error occurs in operation.
     * @throws IOException is thrown for IOException occurred inside.
     * @throws PDFMException is thrown for PDFM inside.
     */
    public void addDocumentsForAssembly(final List components)
        throws DDXMException, PDFMException, IOException {

        // Once a group has been assembled, its result document replaces all of its children.
        // Adding the children here as well would bring their pages in twice.
        if (pdfGroup.getBluePrint().isAssembled()) {
            /**
             * If we get here, the group was assembled as a result of
             * some other segment being embedded within it.  Create
             * a ComponentDocument to bring in the entire group as
             * a single unit.
             */
            PDFMDocHandle handle = (PDFMDocHandle)
            pdfGroup.getBluePrint().getDocHandle();
            ComponentDocument component = new ComponentDocument(handle);
            component.setBaseDocument(isBaseDocument());
            component.setStripXFA(getContext().isStripXFA());
            component.setFlattenForm(getContext().isFlattenForms());
            AssemblyIncludeOptions ao = component.getIncludeOptions();
            // All attachments are kept here, because the assembled group already holds the
            // attachments its sources chose to include.
            ao.setIncludeDocAttachmentsOption(true); // bring in all attachments
            components.add(component);
            // The component is also recorded on this segment, because initPageRange and the other
            // init methods read entry 0 of this list.
            getComponents().add(component);
        } else {
            /**
             * These pages were not assembled, so take each segment in turn
             * and have them add themselves to the list.  Ultimately, this
             * process ends up with a segment that will be in an assembled
             * group (above) or in the base document case.
             */
            Iterator itr = pdfGroup.getBluePrint().iterator();
            // Each child adds its own components, so the order of the children in the blueprint
            // becomes their page order in the result.
            while (itr.hasNext()) {
                Segment segment = (Segment) itr.next();
                segment.addDocumentsForAssembly(components);
            }
        }
    }

    /**
     * Returns a buffer as a string containing this object's members.
     * Should only be used for debugging purposes.
     * @return the String representation
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("GroupSegment").append(" ").append(pdfGroup)
        .append(" context=").append(getContext());
        return buf.toString();
    }

    /**
     * Get the blue print for the group.
     * @return  the blue print for the group
     */
    public BluePrint getBluePrint() {
        return pdfGroup.getBluePrint();
    }

    /**
     * Add this segment's pageRange size to the segmnt list's page size.
     *
     * Recalculates Segment objects for groups under this segment with the
     * page offset which will reflect the current page list
     * after assembly of groups.  Also, go about setting the page range of this
     * group to the min start page and max end page of all the members in this
     * group.
     *
     * @return the page range calculated
     * @throws PDFMException if an error happened in calling method
     */
    public int initPageRange() throws PDFMException {

        // These start values are the identities for min and max. If no child has a range, the
        // group ends up with a range from MAX_VALUE to MIN_VALUE.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;

        // This branch reads entry 0 of the components list, so addDocumentsForAssembly must have
        // added the group component before this is called. If it has not, get(0) throws.
        if (pdfGroup.getBluePrint().isAssemblyRequired()) {
            // Calculate page offset
            ComponentDocument component =
                (ComponentDocument) getComponents().get(0);
            // Children hold ranges relative to the group document. For example, a group starting
            // at result page 11 gives an offset of 10, so a child range of 1-3 becomes 11-13.
            int offset = component.getResultPageRange().getStartPage() - 1;

            // Set the page range for this group.
            // While we are at it, update page ranges of children.

            Iterator itr = pdfGroup.getBluePrint().iterator();
            while (itr.hasNext()) {
                Segment segment = (Segment) itr.next();

                PageRange pages = segment.getPageRange();
                if (pages != null) {
                    // Fixup the page ranges of our children with this new
                    // offset
                    PageRange thePages = new PageRange(
                            pages.getStartPage() + offset,
                            pages.getEndPage() + offset);
                    // The children are rewritten in place, so running this branch twice would add
                    // the offset twice.
                    segment.setPageRange(thePages);
                    if (thePages.getStartPage() < min) {
                        min = thePages.getStartPage();
                    }
                    if (thePages.getEndPage() > max) {
                        max = thePages.getEndPage();
                    }
                }
            }

            // Now use the min and max values to set this group's page ranges.
            PageRange thePages = new PageRange(min, max);
            setPageRange(thePages);
        } else {
            Iterator itr = pdfGroup.getBluePrint().iterator();
            while (itr.hasNext()) {
                Segment segment = (Segment) itr.next();
                /**
                 * This will set the Segment's pageRange max/min
                 * values for the segments contained within the group.
                 */
                segment.initPageRange();
                PageRange segmentPageRange = segment.getPageRange();

                if (segmentPageRange != null) {
                    if (segmentPageRange.getStartPage() < min) {
                      min = segmentPageRange.getStartPage();
                    }

                    if (segmentPageRange.getEndPage() > max) {
                      max = segmentPageRange.getEndPage();
                    }
                }
            }

            // Use min and max values to set this segment's page ranges.
            PageRange thePages = new PageRange(min, max);
            setPageRange(thePages);
        }
        return getPageRange().size();
    }

    /**
     * Determines if this group's pages have labels
     * (pdfGroup will say true if any pages have labels).
     * 
     * @return labels exist or not
     */
    public boolean initSourceHasPageLabels() {
        // Here the check is isAssembled, but initPageRange checks isAssemblyRequired. The two
        // checks must agree, or entry 0 will be missing.
        if (pdfGroup.getBluePrint().isAssembled()) {
            ComponentDocument component =
                (ComponentDocument) getComponents().get(0);
            setSourceHasPageLabels(component.getHasPageLabels());
        } else {
            Iterator itr = pdfGroup.getBluePrint().iterator();
            while (itr.hasNext()) {
                Segment segment = (Segment) itr.next();
                // Every child is visited with no early exit, so each child still sets its own
                // label flag.
                if (segment.initSourceHasPageLabels()) {
                    setSourceHasPageLabels(true);
                }
            }
        }
        return isSourceHasPageLabels();
    }


    /**
     * Determines the PDF properties of the object associated with this
     * segment and sets all relevant globals.
     */
    public void initPDFProperties() {
        if (pdfGroup.getBluePrint().isAssembled()) {
            ComponentDocument component =
                (ComponentDocument) getComponents().get(0);
            PDFProperties pdfProps = component.getPDFProperties();
            setPDFProperties(pdfProps);
        } else {
            Iterator itr = pdfGroup.getBluePrint().iterator();
            while (itr.hasNext()) {
                Segment segment = (Segment) itr.next();
                segment.initPDFProperties();
            }
        }
    }

    /**
     * Call this in case the Segment's task mask
     * is not set by ddx subclass's call to buildTasks() in order
     * to set this segment's task mask correctly based on
     * the setting in its context.
     * @param parentMask the parent blue print's task mask
     */
    public void initTaskMask(final BluePrint.TaskMask parentMask) {
        // The same parent mask goes to every child, not this segment's own mask.
        super.initTaskMask(parentMask);

        //init Segment's task mask recursively:
        Iterator segItr = getBluePrint().iterator();
        while (segItr.hasNext()) {
            //recurse down through Segments' task mask initialization;
            Segment groupSegment = (Segment) segItr.next();
            groupSegment.initTaskMask(parentMask);
        }
    }

    /**
     * Release the PDF documents associated with this group.
     *
     * @throws DocumentException if an error happened during the operation
     * @throws IOException if an error happened during the operation
     */
    public void releasePDF() throws DocumentException, IOException {
        // An assembled group owns a single handle for the whole group. Otherwise each child
        // releases its own.
        if (getBluePrint().isAssembled()) {
            PDFMDocHandle handle = (PDFMDocHandle) getBluePrint().getDocHandle();
            if (handle != null) {
                handle.releasePDF();
            }
        } else {
            Iterator itr = getBluePrint().iterator();
            while (itr.hasNext()) {
                Segment segment = (Segment) itr.next();
                segment.releasePDF();
            }
        }
    }

    /**
     * Determines if this source is a base document.
     *
     * @return whether this document is marked as a base document
     */
    public boolean isBaseDocument() {
        return baseDocument;
    }

    /**
     * Sets the value of the baseDocument property on
     * {@link com.adobe.internal.pdfm.assembly.ComponentDocument#setBaseDocument(boolean bd)}
     * when used for assembly.
     * @param baseDocument the value of the baseDocument property to be set
     */
    public void setBaseDocument(final boolean baseDocument) {
        this.baseDocument = baseDocument;
    }
}
