// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. Links outline items into the outline tree.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

public final class PDFBookmarkUtils
{
    private PDFBookmarkUtils()
    {
    }

    /** Makes kid the last child of parent, counting it as a visible item. */
    public static void appendLastKid(PDFBookmark kid, PDFBookmarkNode parent)
    {
        PDFBookmark last = parent.getLastKid();
        kid.setParent(parent);
        kid.setNext(null);
        kid.setPrevious(last);
        if (last == null)
            parent.setFirst(kid);
        else
            last.setNext(kid);
        parent.setLast(kid);
        int count = parent.getCount();
        parent.setCount(count < 0 ? count - 1 : count + 1);
    }
}
