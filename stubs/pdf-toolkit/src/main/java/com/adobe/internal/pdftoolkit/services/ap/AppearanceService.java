// Stand-in for the PDF toolkit library (services.ap), written for this project from its callers;
// hands on to Apache PDFBox. Builds the appearance streams of form fields with PDFBox's appearance
// generator (text and choice fields); a registered button provider builds the buttons' appearances;
// the widgets of a signature field that has none get an empty appearance (the field is not signed, or
// its signature shows nothing).
// Afterwards the form no longer asks the viewer for appearances (NeedAppearances false).
package com.adobe.internal.pdftoolkit.services.ap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldButton;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldList;
import com.adobe.internal.pdftoolkit.services.ap.extension.ButtonApProvider;
import com.adobe.internal.pdftoolkit.services.ap.spi.APContext;

public final class AppearanceService
{
    private AppearanceService()
    {
    }

    /** The terminal fields to work on: those of the list (all of the form when null). */
    public static List<PDTerminalField> terminalFields(PDAcroForm form, PDFFieldList fields)
    {
        List<PDTerminalField> result = new ArrayList<PDTerminalField>();
        List<String> names = null;
        if (fields != null)
        {
            names = new ArrayList<String>();
            for (java.util.Iterator<PDFField> it = fields.iterator(); it.hasNext();)
                names.add(it.next().getQualifiedName());
        }
        for (PDField f : form.getFieldTree())
        {
            if (f instanceof PDTerminalField && (names == null || names.contains(f.getFullyQualifiedName())
                    || names.stream().anyMatch(n -> f.getFullyQualifiedName().startsWith(n + "."))))
                result.add((PDTerminalField) f);
        }
        return result;
    }

    /** Builds the appearances of the fields (all fields of the form when null). */
    public static void generateAppearances(PDFDocument pdf, APContext context, PDFFieldList fields)
    {
        try
        {
            PDAcroForm form = pdf.getPDDocument().getDocumentCatalog().getAcroForm();
            if (form == null)
                return;
            ButtonApProvider buttons = context == null || context.getExtensionOptions() == null ? null
                    : context.getExtensionOptions().getButtonApProvider();
            List<PDField> generated = new ArrayList<PDField>();
            for (PDTerminalField f : terminalFields(form, fields))
            {
                if (f instanceof PDButton && buttons != null)
                    buttons.generateAppearance((PDFFieldButton) PDFField.getInstance(
                            pdf.getCosDocument().wrap(f.getCOSObject())));
                else if (f instanceof PDSignatureField)
                    emptyAppearances(pdf, (PDSignatureField) f);
                else
                    generated.add(f);
            }
            form.refreshAppearances(generated);
            form.setNeedAppearances(false);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** Gives each widget of the signature field that has no appearance an empty one of its size. */
    private static void emptyAppearances(PDFDocument pdf, PDSignatureField field) throws IOException
    {
        for (PDAnnotationWidget widget : field.getWidgets())
        {
            if (widget.getAppearance() != null)
                continue;
            PDRectangle rect = widget.getRectangle();
            PDAppearanceStream stream = new PDAppearanceStream(pdf.getPDDocument());
            stream.setBBox(new PDRectangle(rect == null ? 0 : rect.getWidth(), rect == null ? 0 : rect.getHeight()));
            try (OutputStream out = stream.getContentStream().createOutputStream())
            {
                // no content: the field shows nothing
            }
            PDAppearanceDictionary ap = new PDAppearanceDictionary();
            ap.setNormalAppearance(stream);
            widget.setAppearance(ap);
        }
    }
}
