/*
 * Turns off backgrounds for odd pages, even pages, or all pages. prepare sets the strip flag and
 * drops the background entries for the covered parity from the context. It then records the
 * combined parity that this and earlier NoBackgrounds nodes cover.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.NoBackgroundsType;
import com.adobe.internal.pdfm.util.Alternation;

public class NoBackgrounds extends NoBackgroundsType
{

    @Override
    public String toString()
    {
        return "{NoBackgrounds alt=" + getAlternation() + "}";
    }
    
    @Override
    public void prepare(Context context)
    {
        
        context.setStripBackgrounds(true);
        // NONE clears every background entry, while ODD or EVEN removes only the entry under that
        // key.
        Alternation alternation = Alternation.getInstance(getAlternation());

        //remove the Alternation Specific Backgrounds from the context
        if (alternation.equals(Alternation.NONE))
            context.getBackgrounds().clear();
        else
            context.getBackgrounds().remove(alternation);
        
        // The first node records its own alternation. A later node with a different alternation,
        // compared by reference, widens the record to NONE. Example: ODD then EVEN gives NONE.
        if (context.getAlternationNoBackgrounds() == null)
            context.setAlternationNoBackgrounds(Alternation.getInstance(getAlternation()));
        else if (context.getAlternationNoBackgrounds() != alternation)
            context.setAlternationNoBackgrounds(Alternation.NONE);
                
        super.prepare(context);
    }   
}
