// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// An embedded file's parameters (/Params): size and dates.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFEmbeddedFileInfo extends PDFObject
{
    private PDFEmbeddedFileInfo(CosObject cos)
    {
        super(cos);
    }

    public static PDFEmbeddedFileInfo getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFEmbeddedFileInfo(cos) : null;
    }

    public static PDFEmbeddedFileInfo newInstance(PDFDocument doc)
    {
        CosDictionary d = doc.getCosDocument().createCosDictionary();
        d.getPDFBoxObject().setDirect(true);
        return new PDFEmbeddedFileInfo(d);
    }

    /** Parameters with the size and dates given (a null date is left out). */
    public static PDFEmbeddedFileInfo newInstance(PDFDocument doc, int size, ASDate creationDate, ASDate modDate)
    {
        PDFEmbeddedFileInfo info = newInstance(doc);
        info.setSize(size);
        info.setCreationDate(creationDate);
        info.setModificationDate(modDate);
        return info;
    }

    public boolean hasSize()
    {
        return getDictionary().containsKey(ASName.k_Size);
    }

    public int getSize()
    {
        return getDictionary().getInt(ASName.k_Size, 0);
    }

    public void setSize(int size)
    {
        getDictionary().setInt(ASName.k_Size, size);
    }

    public void setSize(String size)
    {
        setSize(Integer.parseInt(size.trim()));
    }

    public boolean hasCreationDate()
    {
        return getDictionary().containsKey(ASName.k_CreationDate);
    }

    public ASDate getCreationDate()
    {
        String s = getDictionary().getText(ASName.k_CreationDate);
        return s == null ? null : new ASDate(s);
    }

    public void setCreationDate(ASDate date)
    {
        getDictionary().setText(ASName.k_CreationDate, date == null ? null : date.toString());
    }

    public boolean hasModificationDate()
    {
        return getDictionary().containsKey(ASName.k_ModDate);
    }

    public ASDate getModificationDate()
    {
        String s = getDictionary().getText(ASName.k_ModDate);
        return s == null ? null : new ASDate(s);
    }

    public void setModificationDate(ASDate date)
    {
        getDictionary().setText(ASName.k_ModDate, date == null ? null : date.toString());
    }
}
