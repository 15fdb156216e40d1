package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.toc.TOCPagePattern;
import com.adobe.internal.pdfm.toc.TOCBBox;
import com.adobe.internal.pdfm.toc.TOCBBoxMap;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.PageDimensions;

import java.util.List;

/**
 * Segment holding geometry info for TOC.
 * 
 * 
 */

public class TOCSegment extends Segment {

    /** Page dimensions for this TOCPagePattern. */
    private PageDimensions pageDimensions;

    /** TOCRegion bounding box for this page, keyed on Alternation 
     * for this TOCSegment (including this TOCPagePattern). */
    private TOCBBoxMap tocBBoxMap;

    /**
     * Constructor.
     * 
     * @param pp the TOC page pattern node
     */
    public TOCSegment(final TOCPagePattern pp) {
        // Page dimensions and the TOC region map start out null and are filled in later through
        // the setters.
        super(pp);
    }

    /**
     * Not implemented.
     * 
     * @param components the List of ComponentDocument objects planned for
     *                   this assembly
     */
    public void addDocumentsForAssembly(final List components) {

        //No components are contributed by a TOCPagePattern.

    }

    /**
     * Print contents of class to string buffer.
     * 
     * @return string buffer containg info about this TOCSegment with values
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("TOCSegment").append(" ").append(getPageRange())
            .append(" context=").append(getContext());
        return buf.toString();
    }

    /**
     * Does nothing.
     * 
     * @return 0
     */
    public int initPageRange() {
        // A TOC page adds no pages to the range at this stage.
        return 0;
    }

    /**
     * Returns the current page labels flag unchanged.
     * 
     * @return whether the source has page labels.
     */
    public boolean initSourceHasPageLabels() {
        // The flag is not recomputed here. Whatever was set earlier is returned as it is.
        return isSourceHasPageLabels();
    }

    /**
     * Does nothing.
     *  
     */
    public void initPDFProperties() {
    }

    /**
     * Does nothing.
     *  
     */
    public void releasePDF() {
    }

    /**
     * True if this page belongs to a base document.
     * 
     * @return false, never (return false).
     */
    public boolean isBaseDocument() {
        return false;
    }

    /**
     * Get margins definition for this Alternation, as inherited from model page.
     * @param alt The Alternation.
     * @return Margins for this Segment in this Alternation.
     * 
     */
    public Margins getMargins(final Alternation alt) {
        //get margins for this Segment from either the content set, alternation,
        //or higher
        return (Margins) getContext().getMargins().get(alt);
    }

    /**
     * Set the TOC region BBox for the specified alternation as a bounding box.
     * @param alt The Alternation.
     * @param tocRegion The TOC region bounding box for this page in this
     * Alternation.
     */
    public void putTOCRegion(final Alternation alt, final TOCBBox tocRegion) {
        // The map is created on the first put, so getTOCBBoxMap returns null until a region has
        // been stored.
        if (tocBBoxMap == null) {
            tocBBoxMap = new TOCBBoxMap();
        }
        tocBBoxMap.put(alt, tocRegion);
    }

    /**
     * Get the TOC region bounding box for the specified Alternation for this
     * TOCPagePattern, as set by the method above.
     * @param alt The Alternation.
     * @return The TOC Bounding box for this page in this alternation, or null
     * if no regions have been set.
     */
    public TOCBBox getTOCRegion(final Alternation alt) {
        if (tocBBoxMap == null) {
            return null;
        }
        return (TOCBBox) tocBBoxMap.get(alt);
    }

    /**
     * Get the page dimensions for this page; can be null.
     * 
     * @return Page dimensions geometry
     */
    public PageDimensions getPageDimensions() {
        return pageDimensions;
    }

    /**
     * Set the PageDimensions onto this page.
     * @param theDimensions The PageDimensions for this page; can be null.
     */
    public void setPageDimensions(final PageDimensions theDimensions) {
        pageDimensions = theDimensions;
    }

    /**
     * Get the TOCBBoxMap for this TOCSegment.
     * @return TOCBBoxMap.
     */
    public TOCBBoxMap getTOCBBoxMap() {
        return tocBBoxMap;
    }
}
