package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.pdfm.assembly.DocAssembler;

/**
 * Class to hold Tasks and various property settings for the task list
 * of a single group of PDF documents pulled from different sources.
 *
 *  This is the blueprint for any of the grouping nodes.  There will be a
 *  blueprint for each of the pages in this group, organized by alternation.
 */
public class GroupBluePrint extends BluePrint {
    /** serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     *
     * @param node represents the DDX node associated with this group
     * @param assembler used to assemble the contents of this group
     */
    public GroupBluePrint(final Node node, final DocAssembler assembler) {
        // A group does not get assembled by itself. Its segments are usually added one by one to
        // the parent's component list.
        super(node, assembler);
        setAssemblyRequired(false);
    }

   /**
     * Returns a buffer as a string containing this object's members.
     * Should only be used for debugging purposes.
     * @return the String representation
     */
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("{").append(getClass().getName()).append(" size=")
        .append(size()).append("}");
        return sbuf.toString();
    }
}
