// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. An additional-actions dictionary (/AA): trigger name to action.
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFAdditionalActions extends PDFObject
{
    protected PDFAdditionalActions(CosObject cosObject)
    {
        super(cosObject);
    }

    /** The action under a trigger name, or null. */
    protected PDFAction getAction(String trigger)
    {
        return PDFAction.getInstance(getCosObject().getDocument().wrap(
                InteractiveCos.dict(this).getDictionaryObject(COSName.getPDFName(trigger))));
    }
}
