// Stand-in for the PDF toolkit library (pdf.graphics.xobject), written for this project from its callers;
// hands on to Apache PDFBox. A PostScript XObject (Subtype PS), which PDF/A forbids.
package com.adobe.internal.pdftoolkit.pdf.graphics.xobject;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFXObjectPostScript extends PDFXObject
{
    PDFXObjectPostScript(CosObject cosObject)
    {
        super(cosObject);
    }
}
