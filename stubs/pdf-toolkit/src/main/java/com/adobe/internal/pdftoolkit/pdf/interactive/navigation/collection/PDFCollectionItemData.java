// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. One value of a collection item: a text string, a
// date string or a number. Whether a string is a date is read from the collection schema's field for
// the value's key; without one, a string in PDF date form counts as a date.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFCollectionItemData extends PDFObject
{
    private final ASName key;

    private PDFCollectionItemData(CosObject cosObject, ASName key)
    {
        super(cosObject);
        this.key = key;
    }

    static PDFCollectionItemData getInstance(CosObject cos, ASName key)
    {
        return cos == null ? null : new PDFCollectionItemData(cos, key);
    }

    public static PDFCollectionItemData newInstance(PDFDocument doc, String text, ASName key)
    {
        return new PDFCollectionItemData(doc.getCosDocument().wrap(new COSString(text)), key);
    }

    public static PDFCollectionItemData newInstance(PDFDocument doc, ASDate date, ASName key)
    {
        return new PDFCollectionItemData(doc.getCosDocument().wrap(new COSString(date.toString())), key);
    }

    public static PDFCollectionItemData newInstance(PDFDocument doc, Number number, ASName key)
    {
        COSNumber n;
        if (number instanceof Integer || number instanceof Long || number.doubleValue() == Math.rint(number.doubleValue()))
            n = COSInteger.get(number.longValue());
        else
            n = new COSFloat(number.floatValue());
        return new PDFCollectionItemData(doc.getCosDocument().wrap(n), key);
    }

    private COSBase value()
    {
        return getCosObject().getPDFBoxObject();
    }

    /** The schema's type for this value's key, or null. */
    private PDFCollectionFieldType schemaType()
    {
        if (key == null)
            return null;
        COSDictionary catalog = getCosObject().getDocument().getPDDocument().getDocumentCatalog().getCOSObject();
        COSDictionary collection = catalog.getCOSDictionary(COSName.COLLECTION);
        COSDictionary schema = collection == null ? null : collection.getCOSDictionary(COSName.SCHEMA);
        COSDictionary field = schema == null ? null : schema.getCOSDictionary(key.getCOSName());
        return field == null ? null : PDFCollectionFieldType.fromSubtypeName(field.getNameAsString(COSName.SUBTYPE));
    }

    /** The value is present and of a kind a collection item holds. */
    public boolean isValid()
    {
        return value() instanceof COSString || value() instanceof COSNumber;
    }

    public boolean isNumber()
    {
        return value() instanceof COSNumber;
    }

    public boolean isDate()
    {
        if (!(value() instanceof COSString))
            return false;
        PDFCollectionFieldType t = schemaType();
        if (t != null)
            return t == PDFCollectionFieldType.date || t == PDFCollectionFieldType.ModDate
                    || t == PDFCollectionFieldType.CreationDate;
        return ((COSString) value()).getString().matches("D:\\d{4}.*");
    }

    public boolean isText()
    {
        return value() instanceof COSString && !isDate();
    }

    public String getText()
    {
        return value() instanceof COSString ? ((COSString) value()).getString() : null;
    }

    public ASDate getDate()
    {
        return value() instanceof COSString ? new ASDate(((COSString) value()).getString()) : null;
    }

    public Number getNumber()
    {
        if (value() instanceof COSInteger)
            return Integer.valueOf(((COSInteger) value()).intValue());
        if (value() instanceof COSNumber)
            return Double.valueOf(((COSNumber) value()).floatValue());
        return null;
    }
}
