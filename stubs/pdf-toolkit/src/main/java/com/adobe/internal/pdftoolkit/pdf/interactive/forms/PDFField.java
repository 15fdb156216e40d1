// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. A form field dictionary; getInstance gives the subclass of its type.
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import org.apache.pdfbox.cos.COSDictionary;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFField extends PDFFieldNode
{
    PDFField(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFField getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return InteractiveCos.cached(cos, PDFField.class, c -> {
            PDFField probe = new PDFField(c);
            if (probe.kidsArray() == null || probe.childFields().isEmpty())
            {
                if (probe.getFieldType() == PDFFieldType.Signature)
                    return new PDFFieldSignature(c);
                if (probe.getFieldType() == PDFFieldType.Button)
                    return new PDFFieldButton(c);
            }
            return probe;
        });
    }

    /** This field as a signature field, or null when it is not one. */
    public PDFFieldSignature getPDFFieldSignature()
    {
        return this instanceof PDFFieldSignature ? (PDFFieldSignature) this : null;
    }
}
