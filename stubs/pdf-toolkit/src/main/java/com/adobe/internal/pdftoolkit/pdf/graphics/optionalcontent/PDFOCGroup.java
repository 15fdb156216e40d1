// Stand-in for the PDF toolkit library (pdf.graphics.optionalcontent), written for this project from its
// callers; hands on to Apache PDFBox. An optional content group (a layer).
package com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFOCGroup extends PDFOCObject
{
    private static final ASName K_NAME = ASName.create("Name");

    private PDFOCGroup(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFOCGroup getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFOCGroup(cosObject);
    }

    /** The name of the layer as shown to the user. */
    public String getName()
    {
        return ((CosDictionary) getCosObject()).getText(K_NAME);
    }
}
