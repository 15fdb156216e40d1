package com.adobe.internal.pdfm.pdfa2;

import com.adobe.logging.Msg0;

import java.util.Comparator;

/**
 *  Class implementing the Comparator interface for a com.adobe.logging.Msg0
 *  object
 */
class Msg0Comparator implements Comparator<Msg0>
{
    /* (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Msg0 o1, Msg0 o2)
    {
        // Orders messages by the natural order of their ids only; two messages with equal ids
        // compare as equal, so a sorted set built on this comparator keeps just one of them. A
        // null id or a null message throws.
        return o1.getId().compareTo(o2.getId());
    }
}
