// Stand-in for the PDF toolkit library (pdf.graphics.optionalcontent), written for this project from its
// callers; hands on to Apache PDFBox. Optional content: a group or a membership dictionary.
package com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public abstract class PDFOCObject extends PDFObject
{
    protected PDFOCObject(CosObject cosObject)
    {
        super(cosObject);
    }
}
