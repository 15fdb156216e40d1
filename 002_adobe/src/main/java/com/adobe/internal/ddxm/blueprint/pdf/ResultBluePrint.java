package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.pages.OverlayPage;
import com.adobe.internal.pdfm.PDFM7Factory;

/**
 * Class to hold Tasks and various property settings for
 * ddx-result nodes within a PDF.
 */

public class ResultBluePrint extends BluePrint {

    /** serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     *
     * @param node corresponds to the DDX Node
     */
    public ResultBluePrint(final Node node) {

        super(node, PDFM7Factory.getDocAssembler());
        setAssemblyRequired(true);
    }

    /**
     * Create the page list tasks for this result.
     */
    public void prepare() {

        // Geometry tasks run before blank pages, the TOC and page labels. Prepare-TOC runs before
        // force-even, and TOC generation runs after labels. Overlays are added last, as a post
        // task.
        buildPageRotationTasks();
        buildPageSizeTasks();
        buildPageTransformTasks();
        buildMergeLayersTasks();
        buildBlankPageTasks();
        buildPrePageLabelsTasks();
        buildPrepareTOCTasks();
        buildForceEvenTasks();
        buildPageLabelsTasks();
        buildGenerateTOCTasks();
        buildArtBoxTasks();
        buildBleedBoxTasks();
        buildTrimBoxTasks();
        buildDeleteHFWBTasks();
        buildHeaderFooterTasks();
        buildWatermarkOrBackgroundTasks();
        buildOverlayTasks();
    }

    /**
     * Returns a buffer as a string containing this object's members.
     * Should only be used for debugging purposes.
     * @return the String representation
     */
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("{")
        .append(getClass().getName())
        .append(" size=")
        .append(size())
        .append("}");
        return sbuf.toString();
    }

    /**
     *  Creates the OverlayPage task and places it in the post task list
     *  when the task mask asks for overlays.
     */
    protected void buildOverlayTasks() {
        // The overlay task is added only when the task mask asks for it. It goes into the post
        // tasks, so it runs after the tasks added by the other build calls.
        if (getTaskMask().isApplyOverlay()) {
            BluePrintTask task = new OverlayPage(this);
            getPostTasks().add(task);
        }
    }
}
