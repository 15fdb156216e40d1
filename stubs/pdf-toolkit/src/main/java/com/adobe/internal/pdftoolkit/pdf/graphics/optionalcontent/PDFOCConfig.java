// Stand-in for the PDF toolkit library (pdf.graphics.optionalcontent), written for this project from its
// callers; hands on to Apache PDFBox. An optional content configuration dictionary (the /D entry of /OCProperties).
package com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFOCConfig extends PDFObject
{
    private static final ASName K_ORDER = ASName.create("Order");

    private PDFOCConfig(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFOCConfig getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFOCConfig(cosObject);
    }

    /** The /Order array, or null when there is none. */
    public PDFOCOrderList getOrderList()
    {
        return PDFOCOrderList.getInstance(((CosDictionary) getCosObject()).get(K_ORDER));
    }

    public void setOrderList(PDFOCOrderList orderList)
    {
        if (orderList == null)
        {
            ((CosDictionary) getCosObject()).remove(K_ORDER);
        }
        else
        {
            ((CosDictionary) getCosObject()).put(K_ORDER, orderList.getCosObject());
        }
    }
}
