// Stand-in for the PDF toolkit library (pdf.graphics.patterns), written for this project from its
// callers; hands on to Apache PDFBox. A pattern (/Pattern resource): tiling (type 1) or shading (type 2).
package com.adobe.internal.pdftoolkit.pdf.graphics.patterns;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public abstract class PDFPattern extends PDFObject
{
    private static final ASName K_PATTERNTYPE = ASName.create("PatternType");
    private static final ASName K_SUBTYPE = ASName.create("Subtype");

    protected PDFPattern(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFPattern getInstance(CosObject cosObject)
    {
        if (cosObject == null)
        {
            return null;
        }
        if (((CosDictionary) cosObject).getInt(K_PATTERNTYPE, 1) == 2)
        {
            return new PDFPatternShading(cosObject);
        }
        return new PDFPatternTiling(cosObject);
    }

    /** 1 for a tiling pattern, 2 for a shading pattern. */
    public int getPatternType()
    {
        return ((CosDictionary) getCosObject()).getInt(K_PATTERNTYPE, 0);
    }

    /** The /Subtype entry, which patterns normally do not have; null then. */
    public ASName getSubtype()
    {
        return ((CosDictionary) getCosObject()).getName(K_SUBTYPE);
    }
}
