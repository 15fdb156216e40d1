/*
 * Builds the blueprint for a comments node; its constructor reads the node's export, filter,
 * implicit export-import, replace and import flags and queues one task per case. Export and filter
 * tasks receive this blueprint and usually run from its post-task list, while import and replace
 * tasks receive the node and go on the parent node's import-task list. Only a filter nested
 * directly in another comments node that has a blueprint is pushed onto that parent blueprint's
 * main tasks instead.
 */
package com.adobe.internal.ddxm.blueprint.comments;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.comments.CommentsNode;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.comments.ExportComments;
import com.adobe.internal.ddxm.task.comments.FilterComments;
import com.adobe.internal.ddxm.task.comments.ImportComments;
import com.adobe.internal.ddxm.task.comments.ReplaceComments;
import com.adobe.internal.pdfm.AssemblyContext;

import java.util.Iterator;

@SuppressWarnings("serial")
public class CommentsBluePrint extends PDFBluePrint
{
    private static final long serialVersionUID = 1L;

    /**
     * Comments object associated with the CommentsBluePrint
     */
    private Comments comments;

    public CommentsBluePrint (final Comments comments)
    {
        super(comments, new AssemblyContext());
        setAssemblyRequired(true);
        this.comments = comments;

        Node parentNode = comments.getParent();

        // Explicit export does not depend on the parent; everything below needs a BluePrintNode
        // parent.
        if (comments.isCommentsAsExport())
        {
            BluePrintTask exportComments = new ExportComments(this);
            getPostTasks().add(exportComments);
        }

        if (parentNode instanceof BluePrintNode)
        {
            BluePrintNode bpNode = (BluePrintNode)parentNode;

            // This may be null; the filter branch checks for that before using it.
            BluePrint parentBlueprint = bpNode.getBluePrint();

            if (comments.isCommentsAsFilter())
            {
                // Example: a filter comments node inside another comments node whose blueprint
                // exists, outside the implicit scenario, runs its filter during the parent's
                // execute phase; any other filter, including one under a non-comments parent, runs
                // from this blueprint's own post tasks.
                if (parentNode instanceof Comments && parentBlueprint != null
                        && !comments.isImplicitExportImportScenario())
                {
                    // Adding the filter comments task on parent's blueprint
                    FilterComments filterComments = new FilterComments(this, (CommentsNode)parentNode);
                    parentBlueprint.getTasks().add(filterComments);
                    setAssemblyRequired(true);
                }
                else
                {
                    FilterComments filterComments = new FilterComments(this, comments);
                    getPostTasks().add(filterComments);
                }
            }
            // This adds a second ExportComments task if the explicit export flag is also set;
            // nothing checks for one already queued.
            if (comments.isImplicitExportImportScenario())
            {
                // Implicit export import on the same node
                BluePrintTask exportComments = new ExportComments(this);
                getPostTasks().add(exportComments);

                ImportComments importComments = new ImportComments(getNode());
                parentNode.getImportTasks().add(importComments);
            }

            // Replace and import are independent, so setting both queues a ReplaceComments task
            // followed by an ImportComments task on the parent.
            if (comments.isCommentsAsReplace())
            {
                Task replaceComments = new ReplaceComments(getNode());
                parentNode.getImportTasks().add(replaceComments);
            }
            if (comments.isCommentsAsImport())
            {
                // Add an import task
                ImportComments importComments = new ImportComments(getNode());
                parentNode.getImportTasks().add(importComments);
            }
        }
    }

    /**
     * Returns a text representation of the BluePrint and its containing Segments.
     */
    @Override
    public String toString ()
    {
        // Segments come first, then main tasks only, one per line; post tasks such as the exports
        // and local filters above are left out.
        String lineSeparator = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        Iterator<Segment> itr = iterator();

        while (itr.hasNext())
        {
            buffer.append(itr.next() + lineSeparator);
        }
        Iterator<BluePrintTask> itr1 = getTasks().iterator();

        while (itr1.hasNext())
        {
            buffer.append(itr1.next() + lineSeparator);
        }
        return buffer.toString();
    }

    /**
     * @return Returns the comments.
     */
    public Comments getComments ()
    {
        return comments;
    }

    /**
     * @param comments The comments to set.
     */
    public void setComments (final Comments comments)
    {
        // Replacing the comments does not revisit tasks the constructor already queued.
        this.comments = comments;
    }

}
