// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A file attachment annotation: a file specification with an icon.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;

public class PDFAnnotationFileAttachment extends PDFAnnotationMarkup
{
    PDFAnnotationFileAttachment(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAnnotationFileAttachment newInstance(PDFDocument doc, PDFRectangle rect,
            PDFFileSpecification fileSpec)
    {
        CosDictionary d = newAnnotation(doc, "FileAttachment", rect);
        PDFAnnotationFileAttachment annot = new PDFAnnotationFileAttachment(d);
        annot.setObject(COSName.FS, fileSpec);
        return annot;
    }

    public PDFFileSpecification getFileSpecification()
    {
        return PDFFileSpecification.getInstance(wrap(cos().getDictionaryObject(COSName.FS)));
    }

    /** The file specification; the same as getFileSpecification, which every attachment has. */
    public PDFFileSpecification procureFileSpecification()
    {
        return getFileSpecification();
    }

    /** The icon (/Name): GraphPushPin, PaperclipTag, ... */
    public void setIconName(String icon)
    {
        if (icon == null)
            cos().removeItem(COSName.NAME);
        else
            cos().setName(COSName.NAME, icon);
    }
}
