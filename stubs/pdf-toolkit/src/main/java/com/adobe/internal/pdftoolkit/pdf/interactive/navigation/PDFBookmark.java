// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. An outline item: title, links to its parent and siblings,
// destination or action, colour, style flags and structure element.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interchange.structure.PDFStructureElement;

public class PDFBookmark extends PDFBookmarkNode
{
    private PDFBookmark(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFBookmark getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return InteractiveCos.cached(cos, PDFBookmark.class, PDFBookmark::new);
    }

    public static PDFBookmark newInstance(PDFDocument doc, String title)
    {
        PDFBookmark bookmark = getInstance(InteractiveCos.newDictionary(doc, null));
        bookmark.cos().setItem(COSName.TITLE, new COSString(title == null ? "" : title));
        return bookmark;
    }

    public String getTitle()
    {
        return cos().getString(COSName.TITLE);
    }

    public PDFBookmark getNext()
    {
        return linked(COSName.NEXT);
    }

    public PDFBookmark getPrevious()
    {
        return linked(COSName.PREV);
    }

    public PDFBookmarkNode getParent()
    {
        return getNode(getCosObject().getDocument().wrap(cos().getDictionaryObject(COSName.PARENT)));
    }

    public void setNext(PDFBookmark next)
    {
        link(COSName.NEXT, next);
    }

    public void setPrevious(PDFBookmark previous)
    {
        link(COSName.PREV, previous);
    }

    public void setParent(PDFBookmarkNode parent)
    {
        link(COSName.PARENT, parent);
    }

    public boolean hasDestination()
    {
        return cos().containsKey(COSName.DEST);
    }

    public PDFDestination getDestination()
    {
        return PDFDestination.getInstance(getCosObject().getDocument().wrap(cos().getDictionaryObject(COSName.DEST)));
    }

    public void setDestination(PDFDestination dest)
    {
        link(COSName.DEST, dest);
    }

    public boolean hasAction()
    {
        return cos().containsKey(COSName.A);
    }

    public PDFAction getAction()
    {
        return PDFAction.getInstance(getCosObject().getDocument().wrap(cos().getDictionaryObject(COSName.A)));
    }

    public void setAction(PDFAction action)
    {
        link(COSName.A, action);
    }

    public boolean hasColor()
    {
        return cos().containsKey(COSName.C);
    }

    /** The colour as three RGB components, or null. */
    public double[] getColor()
    {
        COSArray c = cos().getCOSArray(COSName.C);
        if (c == null)
            return null;
        float[] f = c.toFloatArray();
        double[] rgb = new double[3];
        for (int i = 0; i < 3 && i < f.length; i++)
            rgb[i] = f[i];
        return rgb;
    }

    public void setColor(double r, double g, double b)
    {
        COSArray c = new COSArray();
        c.add(new COSFloat((float) r));
        c.add(new COSFloat((float) g));
        c.add(new COSFloat((float) b));
        cos().setItem(COSName.C, c);
    }

    public boolean hasStyles()
    {
        return cos().containsKey(COSName.F);
    }

    /** The style flags (1 italic, 2 bold). */
    public int getStyles()
    {
        return cos().getInt(COSName.F, 0);
    }

    public void setStyles(int styles)
    {
        cos().setInt(COSName.F, styles);
    }

    public boolean hasStructureElement()
    {
        return cos().containsKey(COSName.SE);
    }

    public PDFStructureElement getStructureElement()
    {
        return PDFStructureElement.getInstance(getCosObject().getDocument().wrap(cos().getDictionaryObject(COSName.SE)));
    }

    public void setStructureElement(PDFStructureElement element)
    {
        link(COSName.SE, element);
    }

    public void removeValue(ASName key)
    {
        cos().removeItem(key.getCOSName());
    }
}
