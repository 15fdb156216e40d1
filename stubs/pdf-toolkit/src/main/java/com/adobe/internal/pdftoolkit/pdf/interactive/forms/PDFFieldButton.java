// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. A button field (/FT /Btn): push button, check box or radio button.
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFFieldButton extends PDFField
{
    PDFFieldButton(CosObject cosObject)
    {
        super(cosObject);
    }
}
