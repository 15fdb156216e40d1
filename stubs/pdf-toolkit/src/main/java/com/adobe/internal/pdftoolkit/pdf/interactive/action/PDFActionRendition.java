// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. a rendition action (/S /Rendition).
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFActionRendition extends PDFAction
{
    PDFActionRendition(CosObject cosObject)
    {
        super(cosObject);
    }
}
