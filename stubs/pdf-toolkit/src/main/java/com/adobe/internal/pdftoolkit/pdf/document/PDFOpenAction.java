// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// A document's open action: an action dictionary or a destination.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;

public class PDFOpenAction extends PDFObject
{
    private final PDFDocument document;

    private PDFOpenAction(CosObject cos, PDFDocument document)
    {
        super(cos);
        this.document = document;
    }

    /** The open action over the catalog's value; the value may be null (no open action). */
    public static PDFOpenAction getInstance(CosObject value, PDFDocument document)
    {
        return new PDFOpenAction(value, document);
    }

    public static PDFOpenAction newInstance(PDFDocument doc, PDFAction action)
    {
        return new PDFOpenAction(action.getCosObject(), doc);
    }

    public PDFDocument getPDFDocument()
    {
        return document;
    }

    public boolean isAction()
    {
        return getCosObject() instanceof CosDictionary;
    }

    public PDFAction getAction()
    {
        return isAction() ? PDFAction.getInstance(getCosObject()) : null;
    }
}
