/*
 * Blue print of an overlay node that needs assembly. prepare queues the page tasks inherited from
 * PDFBluePrint in a fixed order. Label and header/footer/watermark/background deletion tasks are
 * always considered. Each other step runs only when the task mask built from the segments calls
 * for it.
 */
package com.adobe.internal.ddxm.blueprint.pages;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.pdfm.AssemblyContext;

public class OverlayBluePrint extends PDFBluePrint
{
    private static final long serialVersionUID = 1L;

    /** pointer to the overlay node that this blue print represents */
    private Overlay overlayNode = null;

    public OverlayBluePrint(Overlay overlayNode)
    {
        super(overlayNode, new AssemblyContext());
        this.overlayNode = overlayNode;
        setAssemblyRequired(true);
    }

    public void prepare()
    {
        // Blank page, force-even, table of contents, merge layers and pre-import labelling steps
        // are not queued here. Within each pre-import or post list, tasks keep the order of these
        // calls.
        buildPageLabelTasks();
        buildPageRotationTasks();
        buildPageTransformTasks();
        buildPageSizeTasks();
        buildArtBoxTasks();
        buildBleedBoxTasks();
        buildTrimBoxTasks();
        buildDeleteHFWBTasks();
        buildHeaderFooterTasks();
        buildWatermarkOrBackgroundTasks();
        buildPageContentTasks();
    }

    public String toString()
    {
        // Gives only the class name in braces, with no segment or task details.
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append(getClass().getName());
        buffer.append("}");
        return buffer.toString();
    }

    public Overlay getOverlayNode()
    {
        return overlayNode;
    }

    public void setOverlayNode(Overlay overlayNode)
    {
        this.overlayNode = overlayNode;
    }
}
