package com.adobe.internal.ddxm.ddx.bookmarks;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoBookmarksType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.bookmarks.DeleteBookmarks;

/**
 *  A <b>NoBookmarks</b> node removes all bookmarks from PDF.
 *
 *  <p>The following example removes bookmarks from the PDF.</p>
 *
 *  <p><code>&lt;PDF&gt;
 *  &lt;PDFSource source="doc1.pdf"/&gt;
 *
 *  &lt;NoBookmarks/&gt;
 *
 *  &lt;/PDF&gt;
 *  </code></p>
 *
 */
public class NoBookmarks extends NoBookmarksType
{

    /**
     * Adds a task deleting the bookmarks to the parent's post-blueprint tasks.
     */
    @Override
    public void prepare(Context context)
    {
        // The NoBookmarks node is really just an "alias" for a Task.
        // So, just create the Task
        super.prepare(context);
        // First create the task
        Node parentNode = getParent();
        // The delete task runs on the parent document after its blueprint, not on this node.
        Task deleteBookmarks = new DeleteBookmarks(this);
        // Now, we add this new task into our parent's list of post-BP tasks.
        parentNode.getPostBluePrintTasks().add(deleteBookmarks);
    }

    @Override
    public String toString()
    {
        // Fixed text, since this node has no attributes to show.
        return "" + "{" + "NoBookmarks" + "}";
    }


}
