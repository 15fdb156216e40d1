/*
 * Turns off headers for the pages its alternation selects. prepare sets the strip flag, removes
 * the matching header entries from the context, and merges the parity it covers into the context's
 * record before running the inherited prepare.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoHeadersType;
import com.adobe.internal.pdfm.util.Alternation;

public class NoHeaders extends NoHeadersType
{
    
    @Override
    public String toString()
    {
        return "{NoHeaders alt=" + getAlternation() + "}";
    }
    
    @Override
    public void prepare(Context context)
    {
        
        context.setStripHeaders(true);
        // NONE empties the header map, while ODD or EVEN removes only the header stored under that
        // key.
        Alternation alternation = Alternation.getInstance(getAlternation());

        //remove the Alternation Specific Headers from the context
        if (alternation.equals(Alternation.NONE))
            context.getHeaders().clear();
        else
            context.getHeaders().remove(alternation);
        
        // The first NoHeaders node stores its alternation. A later node with a different one,
        // compared by reference, sets NONE. Example: ODD then EVEN yields NONE.
        if (context.getAlternationNoHeaders() == null)
            context.setAlternationNoHeaders(Alternation.getInstance(getAlternation()));
        else if (context.getAlternationNoHeaders() != alternation)
            context.setAlternationNoHeaders(Alternation.NONE);
        
        super.prepare(context);
    }
    
}
