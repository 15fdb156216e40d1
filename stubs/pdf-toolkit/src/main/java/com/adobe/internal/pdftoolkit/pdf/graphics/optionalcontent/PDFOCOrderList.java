// Stand-in for the PDF toolkit library (pdf.graphics.optionalcontent), written for this project from its
// callers; hands on to Apache PDFBox. A list of the optional content /Order array: layers, nested lists and, first, an optional label.
// The iterator hands out the same item objects every time, so callers may compare items with ==.
package com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PDFOCOrderList extends PDFObject
{
    private List<Object> items;

    private PDFOCOrderList(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFOCOrderList getInstance(CosObject cosObject)
    {
        return cosObject instanceof CosArray ? new PDFOCOrderList(cosObject) : null;
    }

    public static PDFOCOrderList newInstance(PDFDocument pdfDocument)
    {
        return new PDFOCOrderList(pdfDocument.getCosDocument().createCosArray());
    }

    private CosArray array()
    {
        return (CosArray) getCosObject();
    }

    private boolean hasLabel()
    {
        return array().size() > 0 && array().get(0) instanceof CosString;
    }

    private List<Object> items()
    {
        if (items == null)
        {
            items = new ArrayList<Object>();
            for (int i = hasLabel() ? 1 : 0; i < array().size(); i++)
            {
                CosObject element = array().get(i);
                if (element instanceof CosArray)
                {
                    items.add(new PDFOCOrderList(element));
                }
                else if (element instanceof CosDictionary)
                {
                    items.add(PDFOCGroup.getInstance(element));
                }
                else
                {
                    items.add(null);
                }
            }
        }
        return items;
    }

    /** The layers (PDFOCGroup) and nested lists (PDFOCOrderList) of this list, without its label. */
    public Iterator iterator()
    {
        return Collections.unmodifiableList(items()).iterator();
    }

    public PDFOCOrderLabel getLabel()
    {
        return hasLabel() ? PDFOCOrderLabel.getInstance(array().get(0)) : null;
    }

    public void setLabel(PDFOCOrderLabel label)
    {
        items();
        if (hasLabel())
        {
            array().set(0, label.getCosObject());
        }
        else
        {
            array().add(0, label.getCosObject());
        }
    }

    public void removeLabel()
    {
        items();
        if (hasLabel())
        {
            array().remove(0);
        }
    }

    /** Appends the list as a nested list of this one. */
    public void addOrderList(PDFOCOrderList orderList)
    {
        items().add(orderList);
        array().add(orderList.getCosObject());
    }

    /** Removes the item (as handed out by the iterator) from this list. */
    public void remove(Object item)
    {
        List<Object> list = items();
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) == item)
            {
                list.remove(i);
                array().remove(hasLabel() ? i + 1 : i);
                return;
            }
        }
    }
}
