// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. An annotation dictionary; getInstance gives the subclass of its
// /Subtype.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import java.util.Arrays;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActionsAnnotation;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

public class PDFAnnotation extends PDFObject
{
    /** Flag bits of /F. */
    static final int INVISIBLE = 1;
    static final int HIDDEN = 2;

    private static final String[] MARKUP = { "Text", "FreeText", "Line", "Square", "Circle", "Polygon", "PolyLine",
            "Highlight", "Underline", "Squiggly", "StrikeOut", "Caret", "Ink", "Sound", "Redact" };

    protected PDFAnnotation(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAnnotation getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        String subtype = ((COSDictionary) cos.getPDFBoxObject()).getNameAsString(COSName.SUBTYPE);
        if ("Link".equals(subtype))
            return new PDFAnnotationLink(cos);
        if ("Widget".equals(subtype))
            return new PDFAnnotationWidget(cos);
        if ("FileAttachment".equals(subtype))
            return new PDFAnnotationFileAttachment(cos);
        if ("Stamp".equals(subtype))
            return new PDFAnnotationStamp(cos);
        if ("RichMedia".equals(subtype))
            return new PDFAnnotationRichMedia(cos);
        if (subtype != null && Arrays.asList(MARKUP).contains(subtype))
            return new PDFAnnotationMarkup(cos);
        return new PDFAnnotation(cos);
    }

    /** A new annotation dictionary of the subtype with the rectangle (may be null). */
    static CosDictionary newAnnotation(PDFDocument doc, String subtype, PDFRectangle rect)
    {
        CosDictionary d = InteractiveCos.newDictionary(doc, "Annot");
        d.setName(ASName.k_Subtype, ASName.create(subtype));
        if (rect != null)
            d.put(ASName.k_Rect, rect.getCosObject());
        return d;
    }

    COSDictionary cos()
    {
        return InteractiveCos.dict(this);
    }

    CosObject wrap(COSBase b)
    {
        return getCosObject().getDocument().wrap(b);
    }

    void setText(COSName key, String value)
    {
        if (value == null)
            cos().removeItem(key);
        else
            cos().setItem(key, new COSString(value));
    }

    void setObject(COSName key, PDFObject value)
    {
        if (value == null)
            cos().removeItem(key);
        else
            cos().setItem(key, value.getCosObject().getPDFBoxObject());
    }

    public ASName getSubtype()
    {
        return getDictionary().getName(ASName.k_Subtype);
    }

    /** The annotation name (/NM). */
    public String getName()
    {
        return cos().getString(COSName.NM);
    }

    public void setName(String name)
    {
        setText(COSName.NM, name);
    }

    public boolean hasName()
    {
        return cos().containsKey(COSName.NM);
    }

    public String getContents()
    {
        return cos().getString(COSName.CONTENTS);
    }

    public void setContents(String contents)
    {
        setText(COSName.CONTENTS, contents);
    }

    public ASDate getModificationDate()
    {
        String m = cos().getString(COSName.M);
        return m == null ? null : new ASDate(m);
    }

    /** Sets /M from a PDF date string. */
    public void setModificationDate(String date)
    {
        setText(COSName.M, date);
    }

    public int getFlags()
    {
        return cos().getInt(COSName.F, 0);
    }

    public void setFlags(int flags)
    {
        cos().setInt(COSName.F, flags);
    }

    public boolean isHidden()
    {
        return (getFlags() & HIDDEN) != 0;
    }

    public boolean isInvisible()
    {
        return (getFlags() & INVISIBLE) != 0;
    }

    /** The colour components (/C), or null. */
    public double[] getColor()
    {
        COSArray c = cos().getCOSArray(COSName.C);
        if (c == null)
            return null;
        float[] f = c.toFloatArray();
        double[] d = new double[f.length];
        for (int i = 0; i < f.length; i++)
            d[i] = f[i];
        return d;
    }

    public void setColor(double[] color)
    {
        if (color == null)
        {
            cos().removeItem(COSName.C);
            return;
        }
        COSArray c = new COSArray();
        for (double v : color)
            c.add(new COSFloat((float) v));
        cos().setItem(COSName.C, c);
    }

    public PDFRectangle getRect()
    {
        return PDFRectangle.getInstance(wrap(cos().getDictionaryObject(COSName.RECT)));
    }

    public void setRect(PDFRectangle rect)
    {
        setObject(COSName.RECT, rect);
    }

    public void setRect(double llx, double lly, double urx, double ury)
    {
        setRect(PDFRectangle.newInstance(getPDFDocument(), llx, lly, urx, ury));
    }

    public PDFAppearance getAppearance()
    {
        return PDFAppearance.getInstance(wrap(cos().getDictionaryObject(COSName.AP)));
    }

    public void setAppearance(PDFAppearance appearance)
    {
        setObject(COSName.AP, appearance);
    }

    /** The border array (/Border), or null. */
    public CosArray getBorder()
    {
        CosObject b = wrap(cos().getDictionaryObject(COSName.BORDER));
        return b instanceof CosArray ? (CosArray) b : null;
    }

    public void setBorder(CosArray border)
    {
        if (border == null)
            cos().removeItem(COSName.BORDER);
        else
            cos().setItem(COSName.BORDER, border.getPDFBoxObject());
    }

    public PDFBorderStyle getBorderStyle()
    {
        return PDFBorderStyle.getInstance(wrap(cos().getDictionaryObject(COSName.BS)));
    }

    public void setBorderStyle(PDFBorderStyle style)
    {
        setObject(COSName.BS, style);
    }

    public PDFPage getPage()
    {
        return PDFPage.getInstance(wrap(cos().getDictionaryObject(COSName.P)));
    }

    public void setPage(PDFPage page)
    {
        setObject(COSName.P, page);
    }

    public boolean hasAction()
    {
        return cos().containsKey(COSName.A);
    }

    public PDFAction getAction()
    {
        return PDFAction.getInstance(wrap(cos().getDictionaryObject(COSName.A)));
    }

    public void setAction(PDFAction action)
    {
        setObject(COSName.A, action);
    }

    public PDFAdditionalActions getAdditionalActions()
    {
        return PDFAdditionalActionsAnnotation.getInstance(wrap(cos().getDictionaryObject(COSName.AA)));
    }

    public boolean hasOptionalContent()
    {
        return cos().containsKey(COSName.OC);
    }
}
