// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. A collection item (/CI of a file specification or
// folder): field key to a value (data) or to a subitem with a prefix.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.List;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionItem extends CollectionDict
{
    private PDFCollectionItem(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionItem getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFCollectionItem(cos) : null;
    }

    public static PDFCollectionItem newInstance(PDFDocument doc)
    {
        return new PDFCollectionItem(InteractiveCos.newDictionary(doc, "CollectionItem"));
    }

    private COSBase value(ASName key)
    {
        return cos().getDictionaryObject(key.getCOSName());
    }

    /** The field keys of the item (its /Type left out). */
    public PDFCollectionNameIterator getKeyIterator()
    {
        List<ASName> keys = getDictionary().getKeys();
        keys.remove(ASName.k_Type);
        return new PDFCollectionNameIterator(cos(), keys);
    }

    public boolean containsElement(ASName key)
    {
        return key != null && !ASName.k_Type.equals(key) && value(key) != null;
    }

    /** The key holds a plain value (text, date or number). */
    public boolean isData(ASName key)
    {
        COSBase v = value(key);
        return v instanceof COSString || v instanceof COSNumber;
    }

    /** The key holds a subitem dictionary. */
    public boolean isSubItem(ASName key)
    {
        return value(key) instanceof COSDictionary;
    }

    public PDFCollectionItemData getData(ASName key)
    {
        return isData(key) ? PDFCollectionItemData.getInstance(wrap(value(key)), key) : null;
    }

    public void setData(ASName key, PDFCollectionItemData data)
    {
        put(key.getCOSName(), data);
    }

    public void removeData(ASName key)
    {
        if (isData(key))
            cos().removeItem(key.getCOSName());
    }

    public PDFCollectionSubItem getSubItem(ASName key)
    {
        return isSubItem(key) ? PDFCollectionSubItem.getInstance(wrap(value(key)), key) : null;
    }

    public void setSubItem(ASName key, PDFCollectionSubItem subItem)
    {
        put(key.getCOSName(), subItem);
    }

    public void removeSubItem(ASName key)
    {
        if (isSubItem(key))
            cos().removeItem(key.getCOSName());
    }
}
