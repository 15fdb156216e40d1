/*
 * Prepares a request to delete file attachments: prepare() builds a DeleteAttachments task from
 * this node and adds it to the parent node's post-blueprint task list instead of running it here.
 */
package com.adobe.internal.ddxm.ddx.attachments;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoFileAttachmentsType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.attachments.DeleteAttachments;

public class NoFileAttachments extends NoFileAttachmentsType
{
    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.model.NoFileAttachmentsType#prepare(com.adobe.internal.ddxm.ddx.Context)
     */
    public void prepare(Context context)
    {
        super.prepare(context);

        Node parentNode = getParent();

        Task deleteAttachments = new DeleteAttachments(this);
        // getParent() must return a node by prepare time, or this call throws a
        // NullPointerException.
        parentNode.getPostBluePrintTasks().add(deleteAttachments);

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.Node#toString()
     */
    public String toString()
    {
        // Fixed label, since the node carries no attributes to show.
        return "{NoFileAttachments}";
    }
}
