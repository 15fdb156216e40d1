// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. A collection schema: field key to collection field
// (/Schema of a collection).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionSchema extends CollectionDict
{
    public static final ASName k_CollectionSchema = ASName.create("CollectionSchema");

    private PDFCollectionSchema(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionSchema getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFCollectionSchema(cos) : null;
    }

    /** An empty schema dictionary. */
    public static PDFCollectionSchema newInstance(PDFDocument doc)
    {
        return new PDFCollectionSchema(InteractiveCos.newDictionary(doc, null));
    }

    /** The field under the key, or null (also for /Type). */
    public PDFCollectionField get(ASName key)
    {
        return PDFCollectionField.getInstance(entry(key.getCOSName()));
    }

    public void set(ASName key, PDFCollectionField field)
    {
        put(key.getCOSName(), field);
    }

    public void remove(ASName key)
    {
        cos().removeItem(key.getCOSName());
    }

    public boolean containsKey(ASName key)
    {
        return cos().containsKey(key.getCOSName());
    }

    /** The number of entries, /Type included. */
    public int size()
    {
        return cos().size();
    }

    public boolean isEmpty()
    {
        return cos().size() == 0;
    }

    /** All keys of the dictionary, /Type included. */
    public PDFCollectionNameIterator getKeyIterator()
    {
        return new PDFCollectionNameIterator(cos(), getDictionary().getKeys());
    }

    public void setDictionaryNameValue(ASName key, ASName value)
    {
        getDictionary().setName(key, value);
    }
}
