// Stand-in for the PDF toolkit library (pdf.graphics.patterns), written for this project from its
// callers; hands on to Apache PDFBox. A shading pattern (PatternType 2).
package com.adobe.internal.pdftoolkit.pdf.graphics.patterns;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFPatternShading extends PDFPattern
{
    PDFPatternShading(CosObject cosObject)
    {
        super(cosObject);
    }
}
