// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. The interactive form dictionary (/AcroForm of the catalog): its
// fields, NeedAppearances and XFA.
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFInteractiveForm extends PDFFieldNode
{
    private PDFInteractiveForm(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFInteractiveForm getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return InteractiveCos.cached(cos, PDFInteractiveForm.class, PDFInteractiveForm::new);
    }

    COSArray kidsArray()
    {
        return cos().getCOSArray(COSName.FIELDS);
    }

    /** The form has no name of its own. */
    public String getInheritedPartialName()
    {
        return null;
    }

    public String getQualifiedName()
    {
        return "";
    }

    public PDFFieldType getFieldType()
    {
        return null;
    }

    /** The top-level fields. */
    public PDFFieldList getChildren()
    {
        return new PDFFieldList(childFields());
    }

    public boolean getNeedAppearances()
    {
        return cos().getBoolean(COSName.NEED_APPEARANCES, false);
    }

    public void setNeedAppearances(boolean need)
    {
        cos().setBoolean(COSName.NEED_APPEARANCES, need);
    }

    public boolean hasXFA()
    {
        return cos().getDictionaryObject(COSName.XFA) != null;
    }

    public void removeXFA()
    {
        cos().removeItem(COSName.XFA);
    }

    /** The XFA packets when /XFA is an array of names and streams; null otherwise. */
    public PDFXFAArray getXFAAsArray()
    {
        COSBase xfa = cos().getDictionaryObject(COSName.XFA);
        return xfa instanceof COSArray ? new PDFXFAArray(getCosObject().getDocument().wrap(xfa)) : null;
    }
}
