// Stand-in for the PDF toolkit library (services.formflattener), written for this project from its
// callers; hands on to Apache PDFBox. Burns the appearances of form fields into the page contents and
// takes the fields and their widgets out of the document (PDFBox's form flattening); appearances are
// built first when the context asks for them and the form needs them.
package com.adobe.internal.pdftoolkit.services.formflattener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldList;
import com.adobe.internal.pdftoolkit.services.ap.AppearanceService;
import com.adobe.internal.pdftoolkit.services.ap.spi.APContext;

public final class FormFlattener
{
    private FormFlattener()
    {
    }

    /** Flattens the fields (all fields of the form when null). */
    public static void flattenDocument(APContext context, PDFDocument pdf, PDFFieldList fields)
    {
        try
        {
            PDAcroForm form = pdf.getPDDocument().getDocumentCatalog().getAcroForm();
            if (form == null)
                return;
            if (context != null && context.getGenerateAppearances() && form.getNeedAppearances())
                AppearanceService.generateAppearances(pdf, context, fields);
            if (fields == null)
            {
                form.flatten();
                return;
            }
            List<PDField> list = new ArrayList<PDField>(AppearanceService.terminalFields(form, fields));
            form.flatten(list, false);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }
}
