/*
 * During prepare, adds this field's name to its DisplayOrder parent's list, so names build up in
 * the order the nodes are prepared; other parents are ignored.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.FieldDisplayType;

/**
 * Field Display information
 * 
 * 
 */
public class FieldDisplay extends FieldDisplayType
{
    @Override
	public void prepare(Context context)
    {
        super.prepare(context);
        Node parent = this.getParent();
        if (parent instanceof DisplayOrder)
        {
            DisplayOrder displayOrder = (DisplayOrder)parent;
            displayOrder.getDisplayFields().add(this.getName());
        }
    }
}
