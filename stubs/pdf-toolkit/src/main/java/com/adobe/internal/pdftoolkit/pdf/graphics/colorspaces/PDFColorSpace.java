// Stand-in for the PDF toolkit library (pdf.graphics.colorspaces), written for this project from its
// callers; hands on to Apache PDFBox. A colour space is a name (/DeviceRGB) or an array whose first
// element names its family ([/ICCBased stream]).
package com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosName;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFColorSpace extends PDFObject
{
    static final ASName K_ICCBASED = ASName.create("ICCBased");

    protected PDFColorSpace(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFColorSpace getInstance(CosObject cosObject)
    {
        if (cosObject == null)
        {
            return null;
        }
        PDFColorSpace colorSpace = new PDFColorSpace(cosObject);
        if (K_ICCBASED.equals(colorSpace.getName()))
        {
            return new PDFColorSpaceICCBased(cosObject);
        }
        return colorSpace;
    }

    /** The colour space family name, e.g. DeviceRGB or ICCBased. */
    public ASName getName()
    {
        CosObject cos = getCosObject();
        if (cos instanceof CosName)
        {
            return ((CosName) cos).nameValue();
        }
        if (cos instanceof CosArray && ((CosArray) cos).size() > 0)
        {
            return ((CosArray) cos).getName(0);
        }
        return null;
    }
}
