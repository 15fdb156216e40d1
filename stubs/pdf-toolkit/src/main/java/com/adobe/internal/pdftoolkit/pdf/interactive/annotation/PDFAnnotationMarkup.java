// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A markup annotation: author, subject, popup, replies, opacity.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFAnnotationMarkup extends PDFAnnotation
{
    private static final COSName REPLY_TYPE = COSName.getPDFName("RT");

    PDFAnnotationMarkup(CosObject cosObject)
    {
        super(cosObject);
    }

    /** The author (/T). */
    public String getTitle()
    {
        return cos().getString(COSName.T);
    }

    public void setTitle(String title)
    {
        setText(COSName.T, title);
    }

    public boolean hasSubject()
    {
        return cos().containsKey(COSName.SUBJ);
    }

    public void setSubject(String subject)
    {
        setText(COSName.SUBJ, subject);
    }

    public boolean hasCreationDate()
    {
        return cos().containsKey(COSName.CREATION_DATE);
    }

    /** Sets /CreationDate from a PDF date string. */
    public void setCreationDate(String date)
    {
        setText(COSName.CREATION_DATE, date);
    }

    public void setOpacity(double opacity)
    {
        cos().setItem(COSName.CA, new COSFloat((float) opacity));
    }

    public boolean hasPopup()
    {
        return cos().containsKey(COSName.POPUP);
    }

    public PDFAnnotation getPopup()
    {
        return PDFAnnotation.getInstance(wrap(cos().getDictionaryObject(COSName.POPUP)));
    }

    /** The rich text (/RC), or null. */
    public String getRichContents()
    {
        COSBase rc = cos().getDictionaryObject(COSName.RC);
        if (rc instanceof COSString)
            return ((COSString) rc).getString();
        if (rc instanceof COSStream)
            return ((COSStream) rc).toTextString();
        return null;
    }

    /** The annotation this one replies to (/IRT), or null. */
    public PDFAnnotation getInReplyTo()
    {
        return PDFAnnotation.getInstance(wrap(cos().getDictionaryObject(COSName.IRT)));
    }

    public ASName getReplyType()
    {
        COSName rt = cos().getCOSName(REPLY_TYPE);
        return rt == null ? null : ASName.create(rt);
    }

    public ASName getIntent()
    {
        COSName it = cos().getCOSName(COSName.IT);
        return it == null ? null : ASName.create(it);
    }
}
