// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. A collection subitem: a value (/D) with a prefix (/P)
// shown before it.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionSubItem extends CollectionDict
{
    private final ASName key;

    private PDFCollectionSubItem(CosObject cosObject, ASName key)
    {
        super(cosObject);
        this.key = key;
    }

    static PDFCollectionSubItem getInstance(CosObject cos, ASName key)
    {
        return isDict(cos) ? new PDFCollectionSubItem(cos, key) : null;
    }

    public static PDFCollectionSubItem newInstance(PDFDocument doc, PDFCollectionItemData data, String prefix, ASName key)
    {
        PDFCollectionSubItem sub = new PDFCollectionSubItem(InteractiveCos.newDictionary(doc, "CollectionSubitem"), key);
        sub.put(COSName.D, data);
        sub.putText(COSName.P, prefix);
        return sub;
    }

    public PDFCollectionItemData getData()
    {
        return PDFCollectionItemData.getInstance(entry(COSName.D), key);
    }

    public String getPrefix()
    {
        return cos().getString(COSName.P);
    }
}
