/*
 * Turns off watermarks for the pages its alternation selects. prepare sets the strip flag, removes
 * the matching watermark entries from the context, and merges the parity it covers into the
 * context's record before running the inherited prepare.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoWatermarksType;
import com.adobe.internal.pdfm.util.Alternation;

public class NoWatermarks extends NoWatermarksType 
{

    @Override
    public String toString()
    {
        return "{NoWatermarks alt=" + getAlternation() + "}";
    }

    @Override
    public void prepare(Context context)
    {
        context.setStripWatermarks(true);
        // NONE empties the watermark map, while ODD or EVEN removes only the watermark stored
        // under that key.
        Alternation alternation = Alternation.getInstance(getAlternation());
        
        // remove the Alternation Specific Watermarks from the context
        if (alternation.equals(Alternation.NONE))
            context.getWatermarks().clear();
        else
            context.getWatermarks().remove(alternation);
        
        // The first NoWatermarks node stores its alternation. A later node with a different one,
        // compared by reference, sets NONE. Example: ODD then EVEN yields NONE.
        if (context.getAlternationNoWatermarks() == null)
            context.setAlternationNoWatermarks(Alternation.getInstance(getAlternation()));
        else if (context.getAlternationNoWatermarks() != alternation)
            context.setAlternationNoWatermarks(Alternation.NONE);

        super.prepare(context);
    }
}
