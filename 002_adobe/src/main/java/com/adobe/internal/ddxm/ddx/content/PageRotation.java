/*
 * Represents a page rotation element that, during prepare, registers itself with the Context as
 * the rotation setting before the generated type's own preparation runs.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.PageRotationType;

/**
 * This class represents xdpx:PageRotation
 */
public class PageRotation extends PageRotationType {

    @Override
    public String toString() {
        return "{PageRotation}";
    }


    @Override
    public void prepare(Context context) {
        context.setRotation(this);
        super.prepare(context);
    }

}
