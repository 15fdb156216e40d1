/*
 * Turns off footers for the pages its alternation selects. prepare sets the strip flag, removes
 * the matching footer entries from the context, and merges the parity it covers into the context's
 * record before running the inherited prepare.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoFootersType;
import com.adobe.internal.pdfm.util.Alternation;

public class NoFooters extends NoFootersType
{

    @Override
    public String toString()
    {
        return "{NoFooters alt=" + getAlternation() + "}";
    }
    
    @Override
    public void prepare(Context context)
    {
        
        context.setStripFooters(true);
        // NONE empties the footer map, while ODD or EVEN removes only the footer stored under that
        // key.
        Alternation alternation = Alternation.getInstance(getAlternation());

        //remove the Alternation Specific Footers from the context
        if (alternation.equals(Alternation.NONE))
            context.getFooters().clear();
        else
            context.getFooters().remove(alternation);
        
        // The first NoFooters node stores its alternation. A later node with a different one,
        // compared by reference, sets NONE. Example: EVEN then ODD yields NONE.
        if (context.getAlternationNoFooters() == null)
            context.setAlternationNoFooters(Alternation.getInstance(getAlternation()));
        else if (context.getAlternationNoFooters() != alternation)
            context.setAlternationNoFooters(Alternation.NONE);
                
        super.prepare(context);
    }
    
}
