// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. a set-OCG-state action (/S /SetOCGState).
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFActionOCG extends PDFAction
{
    PDFActionOCG(CosObject cosObject)
    {
        super(cosObject);
    }
}
