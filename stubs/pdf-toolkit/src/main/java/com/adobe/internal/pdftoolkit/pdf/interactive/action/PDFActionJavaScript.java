// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. A JavaScript action (/S /JavaScript /JS script).
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFText;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFActionJavaScript extends PDFAction
{
    PDFActionJavaScript(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFActionJavaScript getInstance(CosObject cos)
    {
        PDFAction action = PDFAction.getInstance(cos);
        return action instanceof PDFActionJavaScript ? (PDFActionJavaScript) action : null;
    }

    public static PDFActionJavaScript newInstance(PDFDocument doc, PDFText script)
    {
        CosDictionary d = InteractiveCos.newDictionary(doc, "Action");
        d.setName(ASName.k_S, ASName.k_JavaScript);
        d.put(ASName.k_JS, script.getCosObject());
        return new PDFActionJavaScript(d);
    }
}
