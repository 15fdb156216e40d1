package com.adobe.internal.ddxm.blueprint;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.ComponentDocument;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Base class used to represent a source document that will be placed on a page. The source document can represent an
 * operation that brings the content dynamically into the document or it can be the base document.
 * 
 * This BluePrint time entity corresponds to actual components that are initially resources directly associated with the
 * DDX input file. Note that each page can have multiple components.
 */
public abstract class Segment
{
    /**
     * Context node that caused the creation of the Segment.
     */
    private Node node = null;

    /**
     * List of components that will be needed to satisfy the blueprint. This is either a list with a single component
     * representing the base document or as a list of overlays or underlays.
     */
    private List<ComponentDocument> components;

    /**
     * The node must also be a Node, because the cast fails with ClassCastException otherwise. A
     * null node is stored as null.
     */
    public Segment (final ContextNode theNode)
    {
        components = new LinkedList<ComponentDocument>();
        // The node is kept as a Node so that setNode can accept any Node. getContext casts it back
        // to ContextNode.
        node = (Node)theNode;
    }

    /**
     * Returns a text representation of the actual context that is used for processing the segment.
     */
    @Override
    public String toString ()
    {
        return "Segment  context=" + this.getContext();
    }

    /**
     * Extend the passed component taskmask so that it accounts for the specific requirements of this segment.
     *
     * @param taskMask object that is modified as part of this operation
     */
    public void initTaskMask (final PDFBluePrint.TaskMask taskMask)
    {
        // Merges into the caller's mask, so the mask collects requirements across every segment
        // passed to it.
        taskMask.mergeContext(getContext());
    }

    /**
     * Adds the components and configuration information to the PDFMAssemblyDesc object. This involves adding the
     * components to the list of components to include and assigning a valid component ID to the segment.
     *
     * @param descList ComponentDocument objects being appended to
     *
     * @throws DDXMException if the document handle doesn't have a valid PDFMDocument or the PDFMDocument doesn't have a
     *             valid PDFMFilespec for its source.
     * @throws PDFMException if either the source document can't be identified or a reference is used more than once.
     * @throws IOException if the PDFMDocument can't be opened.
     */
    public abstract void addDocumentsForAssembly (List<ComponentDocument> descList) throws DDXMException, PDFMException,
                                                                                   IOException;

    /**
     * Called after initial phase processing is completed on the segment. This method is called to enable a document to
     * release resources it doesn't need anymore.
     *
     * @throws DocumentException error retrieving BaseDocument from the DocHandle
     * @throws IOException
     */
    public abstract void release () throws DocumentException, IOException;

    /**
     * Utility method to get to the context contained in the node.
     *
     * @return the context associated with the node.
     */
    public Context getContext ()
    {
        // If setNode was given a Node that is not a ContextNode, this throws ClassCastException. A
        // null node gives NullPointerException.
        return ((ContextNode)node).getContext();
    }

    /**
     * Returns true if the segment is the main document.
     */
    public abstract boolean isBaseDocument ();

    /**
     * Returns the DDX node that caused the segment to be created.
     */
    public Node getNode ()
    {
        return node;
    }

    /**
     * No type check happens here; getContext and toString rely on the node being a ContextNode.
     */
    public void setNode (final Node theNode)
    {
        node = theNode;
    }

    public List<ComponentDocument> getComponents ()
    {
        return components;
    }
}
