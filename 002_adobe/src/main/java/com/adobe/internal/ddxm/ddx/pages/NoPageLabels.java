/*
 * Sets the context to strip page labels and clears any current page label before the superclass
 * prepare runs.
 */
package com.adobe.internal.ddxm.ddx.pages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoPageLabelsType;

public class NoPageLabels extends NoPageLabelsType
{
    
    public String toString()
    {
        return "{NoPageLabels}";
    }

    @Override
    public void prepare(Context context)
    {
        context.setStripPageLabel(true);
        context.setPageLabel(null);
        super.prepare(context);
    }
}
