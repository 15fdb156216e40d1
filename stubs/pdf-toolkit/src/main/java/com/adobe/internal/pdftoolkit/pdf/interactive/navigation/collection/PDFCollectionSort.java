// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The sort order of a collection (/Sort): field keys
// (/S) and their directions (/A, ascending when absent).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionSort extends CollectionDict
{
    private PDFCollectionSort(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionSort getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFCollectionSort(cos) : null;
    }

    public static PDFCollectionSort newInstance(PDFDocument doc, ASName[] names)
    {
        PDFCollectionSort sort = new PDFCollectionSort(InteractiveCos.newDictionary(doc, "CollectionSort"));
        sort.setNames(names);
        return sort;
    }

    public ASName[] getNames()
    {
        COSBase s = cos().getDictionaryObject(COSName.S);
        if (s instanceof COSName)
            return new ASName[] { ASName.create((COSName) s) };
        List<ASName> names = new ArrayList<ASName>();
        if (s instanceof COSArray)
        {
            for (int i = 0; i < ((COSArray) s).size(); i++)
            {
                COSBase n = ((COSArray) s).getObject(i);
                if (n instanceof COSName)
                    names.add(ASName.create((COSName) n));
            }
        }
        return names.toArray(new ASName[names.size()]);
    }

    public void setNames(ASName[] names)
    {
        COSArray a = new COSArray();
        for (ASName n : names)
            a.add(n.getCOSName());
        cos().setItem(COSName.S, a);
    }

    /** The directions (true ascending), or null when the sort has none. */
    public boolean[] getOrder()
    {
        COSBase a = cos().getDictionaryObject(COSName.A);
        if (a instanceof COSBoolean)
            return new boolean[] { ((COSBoolean) a).getValue() };
        if (!(a instanceof COSArray))
            return null;
        COSArray arr = (COSArray) a;
        boolean[] order = new boolean[arr.size()];
        for (int i = 0; i < arr.size(); i++)
        {
            COSBase b = arr.getObject(i);
            order[i] = !(b instanceof COSBoolean) || ((COSBoolean) b).getValue();
        }
        return order;
    }

    public void setOrder(boolean[] order)
    {
        if (order == null)
        {
            cos().removeItem(COSName.A);
            return;
        }
        COSArray a = new COSArray();
        for (boolean b : order)
            a.add(COSBoolean.getBoolean(b));
        cos().setItem(COSName.A, a);
    }

    public PDFCollectionSortIterator getSortIterator()
    {
        ASName[] names = getNames();
        boolean[] order = getOrder();
        List<PDFCollectionSortItem> items = new ArrayList<PDFCollectionSortItem>();
        for (int i = 0; i < names.length; i++)
            items.add(new PDFCollectionSortItem(names[i], order == null || i >= order.length || order[i]));
        return new PDFCollectionSortIterator(items);
    }
}
