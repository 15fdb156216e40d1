package com.adobe.internal.ddxm.ddx.comments;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoCommentsType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.comments.DeleteComments;

/**
 *  The <code>NoComments</code> element removes all existing comments from a PDF document.
 *
 *  <p>The following example removes comments from the PDF.</p>
 *
 *  <pre>
 *  &lt;PDF&gt;
 *  &lt;PDFSource source="doc1.pdf"/&gt;
 *
 *  &lt;NoComments/&gt;
 *
 *  &lt;/PDF&gt;
 *  </pre>
 *
 */
public class NoComments extends NoCommentsType
{

    /**
     * Adds a task deleting the comments to the parent's post-blueprint tasks.
     */
    @Override
    public void prepare(Context context)
    {
        // The NoComments node is really just an "alias" for a Task.
        // So, just create the Task
        super.prepare(context);
        // First create the task
        Node parentNode = this.getParent();
        // The delete task is queued on the parent, so it runs after the parent's blueprint.
        Task deleteComments = new DeleteComments(this);
        // Now, we add this new task into our parent's list of post-BP tasks.
        parentNode.getPostBluePrintTasks().add(deleteComments);
    }

    @Override
    public String toString()
    {
        // Fixed text, since this node has no attributes to show.
        return "{NoComments}";
    }
}
