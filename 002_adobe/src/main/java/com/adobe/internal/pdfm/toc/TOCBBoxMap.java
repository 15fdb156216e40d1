package com.adobe.internal.pdfm.toc;

import com.adobe.internal.pdfm.util.Alternation;

import java.util.HashMap;
import java.util.Map;

/**
 * A TOCBBoxMap associates a <code>TOCBBox</code> with every toc-region in the TOC.
 *
 */
public class TOCBBoxMap extends HashMap implements Map {
    
    /**
     * Keys are Alternation values, so at most one TOCBBox exists per alternation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Maps the specified TOCBBox with the appropriate TOC-region in the map. 
     * 
     * @param alternation
     *        specifies the applicable TOC pages.
     * @param tocBBox
     *        the TOCBBox to be associated with the toc-region applicable to
     *        <code>alternation</code>
     */
    public void put( Alternation alternation, TOCBBox tocBBox ) {
        // Putting the same alternation again replaces the earlier box.
        super.put(alternation, tocBBox);
    }
    
    /**
     * Returns the TOCBBox associated with the specified TOC-region in the map.
     * 
     * @param alternation
     *        specifies the applicable TOC pages.
     * @return the TOCBBox associated with the TOC-region applicable to
     *         <code>alternation</code>
     */
    public TOCBBox get(Alternation alternation) {
        // Returns null when no box was put for this alternation.
        return (TOCBBox) super.get(alternation);
    }
    
}
