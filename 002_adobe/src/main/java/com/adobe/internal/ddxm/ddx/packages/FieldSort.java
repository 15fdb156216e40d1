package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.FieldSortType;
import com.adobe.internal.pdfm.packages.SortField;

/**
 * A field sort instance that validates and stores the attributes for a field sort definition
 */
public class FieldSort extends FieldSortType
{
    @Override
	public void prepare(Context context)
    {
        super.prepare(context);
        if (getParent() instanceof SortOrder)
        {
            SortOrder sortOrder = (SortOrder)getParent();
            // Sort fields go to the parent SortOrder in prepare order, which sets the sort
            // priority.
            SortField sortField = new SortField(this.getName(), this.isAscending());
            sortOrder.getSortFields().add(sortField);
        }
    }
}
