// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox.
// A page label dictionary: numbering style (/S), prefix (/P) and starting number (/St).
package com.adobe.internal.pdftoolkit.pdf.page;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFPageLabel extends PDFObject
{
    private static final ASName k_PageLabel = ASName.create("PageLabel");

    private PDFPageLabel(CosObject cos)
    {
        super(cos);
    }

    public static PDFPageLabel getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFPageLabel(cos) : null;
    }

    /** A new label: no style (numbers left out), no prefix, starting at 1. */
    public static PDFPageLabel newInstance(PDFDocument doc)
    {
        CosDictionary d = doc.getCosDocument().createCosDictionary();
        d.setName(ASName.k_Type, k_PageLabel);
        return new PDFPageLabel(d);
    }

    /** A new label with the style, prefix and starting number of another. */
    public static PDFPageLabel newInstance(PDFDocument doc, PDFPageLabel other)
    {
        PDFPageLabel label = newInstance(doc);
        label.setPageLabelStyle(other.getPageLabelStyle());
        label.setPrefix(other.getPrefix());
        label.setStartingNumber(other.getStartingNumber());
        return label;
    }

    /** The numbering style, or null when the label has no numbers. */
    public PDFPageLabelStyle getPageLabelStyle()
    {
        ASName s = getDictionary().getName(ASName.k_S);
        return s == null ? null : PDFPageLabelStyle.getInstance(s);
    }

    public PDFPageLabelStyle getStyle()
    {
        return getPageLabelStyle();
    }

    public void setPageLabelStyle(PDFPageLabelStyle style)
    {
        getDictionary().setName(ASName.k_S, style == null ? null : style.getValue());
    }

    /** The prefix; an empty string when there is none. */
    public String getPrefix()
    {
        String p = getDictionary().getText(ASName.k_P);
        return p == null ? "" : p;
    }

    public void setPrefix(String prefix)
    {
        getDictionary().setText(ASName.k_P, prefix == null || prefix.isEmpty() ? null : prefix);
    }

    public int getStartingNumber()
    {
        return getDictionary().getInt(ASName.k_St, 1);
    }

    public void setStartingNumber(int start)
    {
        if (start == 1)
            getDictionary().remove(ASName.k_St);
        else
            getDictionary().setInt(ASName.k_St, start);
    }
}
