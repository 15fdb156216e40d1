package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.pdfm.assembly.DocAssembler;

/**
 * Class to hold Tasks and various property settings for a PDF.  This is the
 * blueprint for a single source, holding one segment for that source.
 */
public class SourceBluePrint extends BluePrint {
    /** serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     *
     * @param node represents the DDX PDF source node
     * @param assembler used to assemble the contents of this source
     */
    public SourceBluePrint(final PDFSource node, final DocAssembler assembler) {
        super(node, assembler);
        setAssemblyRequired(false);
        // A source blueprint holds exactly one segment, and that segment wraps the same PDF source
        // node.
        SourceSegment sourceSegment = new SourceSegment(node);
        this.add(sourceSegment);
    }

    /**
     * Returns a string containing SourceBluePrint's properties.
     *
     * @return String containing SourceBluePrint's properties.
     */

    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("{").append(getClass().getName()).append("size=")
            .append(size()).append("}");
        return sbuf.toString();
    }
}
