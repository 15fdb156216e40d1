package com.adobe.internal.ddxm.blueprint.xdp;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.xfa.XDPContent;
import com.adobe.internal.ddxm.ddx.xfa.XDPSource;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.xfa.ApplyXDPContent;
import com.adobe.internal.ddxm.task.xfa.AssembleXDP;
import com.adobe.internal.ddxm.task.xfa.DeposeInsertionPoints;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdfm.xfa.XFAServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Blueprint given to IM node via Task to perform XDP merge.
 */
public class XDPBluePrint extends BluePrint
{
    private static final long serialVersionUID = 1L;
    /**
     * Holds either an XDPDocHandle or a PDFMDocHandle; getDocHandle replaces the former with the
     * latter, after which getXDPDocHandle returns null.
     */
    private Handle docHandle;

    public XDPBluePrint(Node node)
    {
        super(node);
        ((BluePrintNode) node).setBluePrint(this);
        // Runs the overriding build when subclassed, so subclass fields are not yet initialized
        // while their build steps are added.
        build(node);

    }

    /**
     * Adds the assembly task, one segment per XDPSource child, at most one content task and the post tasks.
     * 
     * @param node the blueprint node
     */
    protected void build(Node node)
    {
        // A newly created bluePrint always needs an assembly step
        getTasks().add(new AssembleXDP(this));
        // Many XDPContent children share a single ApplyXDPContent task; this flag keeps it from
        // being added twice.
        boolean applyFragmentTasksAdded = false;

        for (Iterator<Object> itr = node.getChildren().iterator(); itr.hasNext();)
        {
            // Children are converted first; anything other than XDPSource or XDPContent is
            // skipped.
            Object child = Node.convertChild(itr.next());
            if (child instanceof XDPSource)
            {
                XDPSourceSegment segment = new XDPSourceSegment((XDPSource) child);
                add(segment);
            }
            else if (child instanceof XDPContent)
            {
                if (!applyFragmentTasksAdded)
                {
                    applyFragmentTasksAdded = true;
                    BluePrintTask applyFragment = new ApplyXDPContent(this);
                    getTasks().add(applyFragment);
                }
            }
        }

        // Post tasks run after the main tasks, so subclasses that append post tasks get theirs
        // after this one.
        getPostTasks().add(new DeposeInsertionPoints(this));
    }

    public XDPDocHandle getXDPDocHandle()
    {
        // Returns null once the handle has been converted to a PDFMDocHandle or was never set.
        return (docHandle instanceof XDPDocHandle) ? (XDPDocHandle) docHandle : null;
    }

    public void setXDPDocHandle(XDPDocHandle xdpDocHandle)
    {
        this.docHandle = xdpDocHandle;
    }

    public List<String> getInsertionPointRemovalList() throws XFAServiceException
    {
        // The base blueprint removes no insertion points; subclasses decide from their node's
        // settings.
        return new ArrayList<String>();
    }

    /**
     * Get the document handle associated with this blueprint. A held XDPDocHandle is converted into a
     * PDFMDocHandle first.
     * 
     * @return PDFMDocHandle
     */
    public PDFMDocHandle getDocHandle() throws DocumentException, IOException
    {

        // The conversion happens once; later calls return the stored PDFMDocHandle directly.
        if (docHandle instanceof XDPDocHandle)
        {
            // Converts XDPDocHandle into PDFM docHandle.
            // It is important to save the XDPDocHandle before
            // releasing resources here.

            docHandle.save();
            // The PDFM handle is built before the XDP data is released, since it is created from
            // that handle.
            Handle tempDocHandle = new PDFMDocHandle((XDPDocHandle) docHandle);
            // Free XDP doc handle
            ((XDPDocHandle) docHandle).releaseXDP();
            docHandle = tempDocHandle;
        }
        // Returns null when no handle has been set.
        return (PDFMDocHandle) docHandle;
    }

    public void setDocHandle(PDFMDocHandle handle)
    {
        this.docHandle = handle;
    }

}
