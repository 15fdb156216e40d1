// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. The top-level fields of an interactive form.
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import java.util.Iterator;
import java.util.List;

public class PDFFieldList
{
    private final List<PDFField> fields;

    PDFFieldList(List<PDFField> fields)
    {
        this.fields = fields;
    }

    public boolean isEmpty()
    {
        return fields.isEmpty();
    }

    public Iterator<PDFField> iterator()
    {
        return fields.iterator();
    }
}
