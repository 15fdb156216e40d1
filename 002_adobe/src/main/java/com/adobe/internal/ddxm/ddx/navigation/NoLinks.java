package com.adobe.internal.ddxm.ddx.navigation;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.NoLinksType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.navigation.DeleteLinks;

/**
 * 
 * Handles NoLinks DDX operation which tell the PDF Links processor to remove
 * all existing links from the input document.
 * 
 *
 */
public class NoLinks extends NoLinksType
{

    /**
     * Prepare the node for processing
     * @param context The context for this prepare
     */
    @Override
	public void prepare(
        Context context)
    {
        super.prepare(context);
        Node parentNode = this.getParent();
        Task deleteLinks = new DeleteLinks(this);
        // Link deletion is queued as a post-blueprint task on the parent, so it runs after the
        // parent's blueprint work.
        parentNode.getPostBluePrintTasks().add(deleteLinks);
    }
    
    /**
     * Returns a string representation of this node
     * @return String with data from this node
     */
    @Override
	public String toString()
    {
        return ("{NoLinks}");
    }
}
