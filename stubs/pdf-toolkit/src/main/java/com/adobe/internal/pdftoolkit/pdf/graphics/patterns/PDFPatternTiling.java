// Stand-in for the PDF toolkit library (pdf.graphics.patterns), written for this project from its
// callers; hands on to Apache PDFBox. A tiling pattern (PatternType 1).
package com.adobe.internal.pdftoolkit.pdf.graphics.patterns;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFPatternTiling extends PDFPattern
{
    private static final ASName K_TILINGTYPE = ASName.create("TilingType");

    PDFPatternTiling(CosObject cosObject)
    {
        super(cosObject);
    }

    /** 1, 2 or 3: how the cells are spaced. */
    public int getTilingType()
    {
        return ((CosDictionary) getCosObject()).getInt(K_TILINGTYPE, 0);
    }
}
