// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. Orders embedded file entries by the collection items
// of their file specifications, along the keys of a collection sort: numbers by value, dates by time,
// text with the collator; file name and description fields read the file specification itself.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.Comparator;
import java.util.Date;

import com.adobe.agl.text.Collator;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;

public class PDFCollectionItemComparator implements Comparator<PDFTree.Entry>
{
    private final PDFCollectionSort sort;
    private final Collator collator;

    public PDFCollectionItemComparator(PDFCollectionSort sort, Collator collator)
    {
        this.sort = sort;
        this.collator = collator;
    }

    public int compare(PDFTree.Entry a, PDFTree.Entry b)
    {
        PDFFileSpecification fa = (PDFFileSpecification) a.getValue();
        PDFFileSpecification fb = (PDFFileSpecification) b.getValue();
        for (PDFCollectionSortIterator it = sort.getSortIterator(); it.hasNext();)
        {
            PDFCollectionSortItem item = it.nextItem();
            int c = compareValues(value(fa, item.getName()), value(fb, item.getName()));
            if (c != 0)
                return item.getOrder() ? c : -c;
        }
        return 0;
    }

    /** The value of the field for the file: a Number, a Date, a String or null. */
    private static Object value(PDFFileSpecification fs, ASName key)
    {
        if (fs == null || key == null)
            return null;
        PDFPortableCollection collection = fs.getPDFDocument().requireCatalog().getCollection();
        PDFCollectionSchema schema = collection == null ? null : collection.getSchema();
        PDFCollectionField field = schema == null ? null : schema.get(key);
        PDFCollectionFieldType type = field == null ? null : field.getFieldType();
        if (type == PDFCollectionFieldType.file)
            return fs.getUnicodeName() != null ? fs.getUnicodeName()
                    : (fs.getFilename() == null ? null : fs.getFilename().asString());
        if (type == PDFCollectionFieldType.Desc)
            return fs.getDescription();
        PDFCollectionItem ci = fs.getCollectionItem();
        if (ci == null)
            return null;
        PDFCollectionItemData data = ci.isSubItem(key) ? ci.getSubItem(key).getData() : ci.getData(key);
        if (data == null)
            return null;
        if (data.isNumber())
            return data.getNumber();
        if (data.isDate())
        {
            ASDate d = data.getDate();
            return d == null ? null : d.toDate();
        }
        return data.getText();
    }

    private int compareValues(Object a, Object b)
    {
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Date && b instanceof Date)
            return ((Date) a).compareTo((Date) b);
        return collator.compare(a.toString(), b.toString());
    }
}
