// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. A node of the outline tree: the outline root or an outline item;
// it links its children through /First and /Last.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public abstract class PDFBookmarkNode extends PDFObject
{
    protected PDFBookmarkNode(CosObject cosObject)
    {
        super(cosObject);
    }

    /** The root or the item over a dictionary of the outline tree. */
    static PDFBookmarkNode getNode(CosObject cos)
    {
        if (!(cos != null && cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        COSDictionary d = (COSDictionary) cos.getPDFBoxObject();
        COSBase outlines = cos.getDocument().getPDDocument().getDocumentCatalog().getCOSObject()
                .getDictionaryObject(COSName.OUTLINES);
        if (outlines == d || COSName.OUTLINES.equals(d.getCOSName(COSName.TYPE))
                || (!d.containsKey(COSName.TITLE) && !d.containsKey(COSName.PARENT)))
            return PDFBookmarkRoot.getInstance(cos);
        return PDFBookmark.getInstance(cos);
    }

    COSDictionary cos()
    {
        return InteractiveCos.dict(this);
    }

    PDFBookmark linked(COSName key)
    {
        return PDFBookmark.getInstance(getCosObject().getDocument().wrap(cos().getDictionaryObject(key)));
    }

    void link(COSName key, PDFObject target)
    {
        if (target == null)
            cos().removeItem(key);
        else
            cos().setItem(key, target.getCosObject().getPDFBoxObject());
    }

    public PDFBookmark getFirstKid()
    {
        return linked(COSName.FIRST);
    }

    public PDFBookmark getLastKid()
    {
        return linked(COSName.LAST);
    }

    public void setFirst(PDFBookmark first)
    {
        link(COSName.FIRST, first);
    }

    public void setLast(PDFBookmark last)
    {
        link(COSName.LAST, last);
    }

    /** The number of direct children. */
    public int getNumKids()
    {
        int n = 0;
        for (PDFBookmark kid = getFirstKid(); kid != null && n < 1000000; kid = kid.getNext())
            n++;
        return n;
    }

    public int getCount()
    {
        return cos().getInt(COSName.COUNT, 0);
    }

    public void setCount(int count)
    {
        cos().setInt(COSName.COUNT, count);
    }
}
