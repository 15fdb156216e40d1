/*
 * Queues a DeleteThumbnails post task on the blueprint of the enclosing node during prepare, so
 * thumbnail removal runs among that blueprint's post tasks.
 */
package com.adobe.internal.ddxm.ddx.thumbnails;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoThumbnailsType;
import com.adobe.internal.ddxm.task.thumbnails.DeleteThumbnails;

public class NoThumbnails extends NoThumbnailsType
{
    public void prepare(final Context context)
    {
		super.prepare(context);
        
		getParent();
		// Both casts throw ClassCastException if the parent is not a BluePrintNode or its
		// blueprint is not a PDFBluePrint.
		final BluePrintNode bpParent = (BluePrintNode)getParent();
		final DeleteThumbnails deleteThumbnails = new DeleteThumbnails((PDFBluePrint)bpParent.getBluePrint());
        bpParent.getBluePrint().getPostTasks().add(deleteThumbnails);
    }
    
     /**
     * Returns a string representation of the current object.
     *
     * @return		a string representation of the current object.
     */
    public String toString()
    {
    	return "{NoThumbnails}";
    }
}
