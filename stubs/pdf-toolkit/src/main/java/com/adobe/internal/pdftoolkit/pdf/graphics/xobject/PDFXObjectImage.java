// Stand-in for the PDF toolkit library (pdf.graphics.xobject), written for this project from its callers;
// hands on to Apache PDFBox. An image XObject.
package com.adobe.internal.pdftoolkit.pdf.graphics.xobject;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFXObjectImage extends PDFXObject
{
    PDFXObjectImage(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFXObjectImage getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFXObjectImage(cosObject);
    }
}
