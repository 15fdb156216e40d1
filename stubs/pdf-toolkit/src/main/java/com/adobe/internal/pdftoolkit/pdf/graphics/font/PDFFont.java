// Stand-in for the PDF toolkit library (pdf.graphics.font), written for this project from its callers;
// hands on to Apache PDFBox. A font dictionary (/Font resource).
package com.adobe.internal.pdftoolkit.pdf.graphics.font;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFFont extends PDFObject
{
    private static final ASName K_SUBTYPE = ASName.create("Subtype");
    private static final ASName K_BASEFONT = ASName.create("BaseFont");

    private PDFFont(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFFont getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFFont(cosObject);
    }

    /** The font type (Type1, TrueType, Type0, ...), or null. */
    public ASName getSubtype()
    {
        return ((CosDictionary) getCosObject()).getName(K_SUBTYPE);
    }

    /** The PostScript name of the font, or null. */
    public ASName getBaseFont()
    {
        return ((CosDictionary) getCosObject()).getName(K_BASEFONT);
    }
}
