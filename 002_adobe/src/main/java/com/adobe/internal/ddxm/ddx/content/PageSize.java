/*
 * Registers itself with the Context as the page size during prepare, before the generated type's
 * own preparation runs.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.PageSizeType;

/**
 * This class represents xdpx:PageSize
 */
public class PageSize extends PageSizeType {


    @Override
    public void prepare(Context context) {
        context.setPageSize(this);
        super.prepare(context);
        
    }




}
