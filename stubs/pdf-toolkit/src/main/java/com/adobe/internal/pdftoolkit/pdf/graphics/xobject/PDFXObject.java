// Stand-in for the PDF toolkit library (pdf.graphics.xobject), written for this project from its callers;
// hands on to Apache PDFBox. An external object stream (/XObject resource): Form, Image or PS.
package com.adobe.internal.pdftoolkit.pdf.graphics.xobject;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public abstract class PDFXObject extends PDFObject
{
    static final ASName K_SUBTYPE = ASName.create("Subtype");

    protected PDFXObject(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFXObject getInstance(CosObject cosObject)
    {
        if (cosObject == null)
        {
            return null;
        }
        ASName subtype = ((CosDictionary) cosObject).getName(K_SUBTYPE);
        String name = subtype == null ? "" : subtype.asString();
        if (name.equals("Form"))
        {
            return new PDFXObjectForm(cosObject);
        }
        if (name.equals("Image"))
        {
            return new PDFXObjectImage(cosObject);
        }
        return new PDFXObjectPostScript(cosObject);
    }

    /** Form, Image or PS; null when the stream has no /Subtype. */
    public ASName getSubtype()
    {
        return ((CosDictionary) getCosObject()).getName(K_SUBTYPE);
    }
}
