/*
 * Represents an ArtBox, BleedBox or TrimBox element. During prepare it files itself in the
 * Context's matching box map under each alternation it applies to. An alternation of NONE covers
 * both ODD and EVEN pages, so such a box is stored under both. init converts the alternation once
 * and caches it for getAlternationObject, equals and hashCode, which compare boxes by alternation
 * alone.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.PrepressMarginsType;
import com.adobe.internal.pdfm.util.Alternation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents xdpx:ArtBox, xdpx:BleedBox and xdpx:TrimBox
 */
public class PrepressMargins extends PrepressMarginsType {
    private boolean initialized = false;
    private Alternation alternation;

    private void init() {
        // The first call fixes the cached value, so a later change to the alternation attribute
        // does not reach getAlternationObject, equals or hashCode.
        if ( ! initialized) {
            alternation = Alternation.getInstance(getAlternation());
            initialized = true;
        }    
    }
    @Override
    public void prepare(Context context) {
        Alternation thisAlternation = Alternation.getInstance(getAlternation());

        List<Alternation> alternationList = new LinkedList<Alternation>();
        // add an entry to the box map for each Alternation associated therewith 
        if (Alternation.NONE.equals(thisAlternation)) {
            // Example: a BleedBox with alternation NONE is put under ODD and under EVEN; one with
            // ODD is put under ODD only.
            alternationList.add(Alternation.ODD);
            alternationList.add(Alternation.EVEN);
        } else {
            alternationList.add(thisAlternation);
        }
        // Element names are compared ignoring case. A name other than these three registers
        // nothing but still reaches super.prepare.
        if (this.getDDXElementName().equalsIgnoreCase("ArtBox")) {
            for (Iterator<Alternation> itr=alternationList.iterator(); itr.hasNext(); ) {
                context.getArtBox().put(itr.next(), this);
            }
        } else if (this.getDDXElementName().equalsIgnoreCase("BleedBox")) {
            for (Iterator<Alternation> itr=alternationList.iterator(); itr.hasNext(); ) {
                context.getBleedBox().put(itr.next(), this);
            }
        } else if (this.getDDXElementName().equalsIgnoreCase("TrimBox")) {
            for (Iterator<Alternation> itr=alternationList.iterator(); itr.hasNext(); ) {
                context.getTrimBox().put(itr.next(), this);
            }
        }
        super.prepare(context);
    }


    /**
     * @return the PDFM Alternation instance for the DDX alternation attribute,
     * computed once and cached.
     */
    public Alternation getAlternationObject() {
        init();
        return alternation;
    }

    @Override
    public boolean equals(Object other) {
        // Two boxes of different kinds with the same alternation are equal, since only the cached
        // alternation is compared.
        if( other instanceof PrepressMargins) {
            PrepressMargins that = (PrepressMargins)other;
            this.init();
            that.init();

            if (this.alternation == null) {
                if (that.alternation != null) return false;
            } else if (!this.alternation.equals(that.alternation)) return false;
            
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        init();
        int c = this.alternation == null ? 0 : this.alternation.hashCode();
        return c;
    }
}
