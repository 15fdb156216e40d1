/*
 * Describes page margins for odd pages, even pages, or both. On first use the page margins and
 * alternation are built once from the set attributes, and each missing side defaults to half an
 * inch. prepare records this node in the context's margins map under the page parity it covers.
 * equals compares the built values rather than the raw attributes.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.MarginsType;
import com.adobe.internal.pdfm.pages.PageMargins;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.Units;

import java.util.Iterator;
import java.util.LinkedList;

public class Margins extends MarginsType
{
    /**
     * A default margin specification, used wherever a margin specification is missing.
     */
    public static final LengthSpecifier DEFAULT_MARGIN_LENGTH = new LengthSpecifier(0.5, Units.Inches);
    
    /**
     * All four sides use the same default length, so a node with no side attributes is equal to
     * these margins.
     */
    public static final PageMargins DEFAULT_PAGE_MARGINS = new PageMargins(DEFAULT_MARGIN_LENGTH,
            DEFAULT_MARGIN_LENGTH, DEFAULT_MARGIN_LENGTH, DEFAULT_MARGIN_LENGTH); 
    
    /**
     * Guards init so the margins and alternation are built once; later attribute changes are not
     * reflected after that.
     */
    private boolean initialized = false;

    private Alternation alternation;

    private PageMargins pageMargins;
    
    /**
     * Each side falls back to the default on its own. Example: only top="1in" set gives top 1in
     * and 0.5in for right, bottom and left.
     */
    private void init()
    {
        if(!initialized)
        {
            LengthSpecifier top = DEFAULT_MARGIN_LENGTH;
            LengthSpecifier right = DEFAULT_MARGIN_LENGTH;
            LengthSpecifier bottom = DEFAULT_MARGIN_LENGTH;
            LengthSpecifier left = DEFAULT_MARGIN_LENGTH;
            
            if(isSetTop())
                top = new LengthSpecifier(getTop());
            if(isSetRight())
                right = new LengthSpecifier(getRight());
            if(isSetBottom())
                bottom = new LengthSpecifier(getBottom());
            if(isSetLeft())
                left = new LengthSpecifier(getLeft());            
                
            pageMargins = new PageMargins(top, right, bottom, left);
            
            alternation = Alternation.getInstance(getAlternation());
            
            initialized = true;
        }
    }
    
    @Override
    public void prepare(Context context)
    {
        // prepare recomputes the alternation directly instead of going through init.
        Alternation thisAlternation = Alternation.getInstance(getAlternation());
        LinkedList<Alternation> alternationList = new LinkedList<Alternation>();
        
        //break the alternation=All into a list with values Odd and Even
        if(Alternation.NONE.equals(thisAlternation))
        {
            alternationList.add(Alternation.ODD);
            alternationList.add(Alternation.EVEN);   
        }
        else
        {
            alternationList.add(thisAlternation);
        }

        Iterator<Alternation> itr = alternationList.iterator();
        while(itr.hasNext())
            context.getMargins().put(itr.next(), this);

        // Registration happens before the inherited prepare runs.
        super.prepare(context);
    }
    
    @Override
    public boolean equals(Object other)
    {
        if(other instanceof Margins)
        {
            Margins that = (Margins)other;
            
            // Both sides are initialised first, so two nodes whose attributes lead to the same
            // lengths and alternation compare equal.
            this.init();
            that.init();
            
            if (this.pageMargins == null) {
                if (that.pageMargins != null)
                    return false;
            } else if (!this.pageMargins.equals(that.pageMargins))
                return false;
            
            if (this.alternation == null) {
                if (that.alternation != null)
                    return false;
            } else if (!this.alternation.equals(that.alternation))
                return false;
            
            return true;
        }
        return false;        
    }
    
    @Override
    public int hashCode() 
    {
        // Sums the hashes of the two derived fields, with null counting as 0.
        int c = this.pageMargins == null ? 0 : this.pageMargins.hashCode();
        c += this.alternation == null ? 0 : this.alternation.hashCode();
        
        return c;
    }

    
    /**
     * Triggers init, so the value is available without a prior prepare call.
     */
    public Alternation getAlternationObject()
    {
        init();
        return alternation;
    }
    
    public PageMargins getPageMargins()
    {
        init();
        return pageMargins;
    }
    
}
