// Stand-in for the PDF toolkit library (services.manipulations), written for this project from its callers;
// hands on to Apache PDFBox.
// The interactive form side of copying pages: the fields of copied widgets join the target's form.
package com.adobe.internal.pdftoolkit.services.manipulations;

import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;

import com.adobe.internal.pdftoolkit.core.cos.CosCloner;

final class Forms
{
    private Forms()
    {
    }

    private static COSDictionary acroForm(PDDocument pd, boolean create)
    {
        COSDictionary root = pd.getDocumentCatalog().getCOSObject();
        COSDictionary form = root.getCOSDictionary(COSName.ACRO_FORM);
        if (form == null && create)
        {
            form = new COSDictionary();
            form.setItem(COSName.FIELDS, new COSArray());
            root.setItem(COSName.ACRO_FORM, form);
        }
        return form;
    }

    /** Adds the root fields of the widget annotations to the document's /AcroForm /Fields. */
    static void addFields(PDDocument pd, COSDictionary unused, List<COSDictionary> annots)
    {
        for (COSDictionary a : annots)
        {
            if (!COSName.WIDGET.equals(a.getCOSName(COSName.SUBTYPE)))
                continue;
            COSDictionary field = a;
            for (int depth = 0; depth < 32; depth++)
            {
                COSBase parent = field.getDictionaryObject(COSName.PARENT);
                if (!(parent instanceof COSDictionary))
                    break;
                field = (COSDictionary) parent;
            }
            COSDictionary form = acroForm(pd, true);
            COSArray fields = form.getCOSArray(COSName.FIELDS);
            if (fields == null)
            {
                fields = new COSArray();
                form.setItem(COSName.FIELDS, fields);
            }
            boolean present = false;
            for (int i = 0; i < fields.size() && !present; i++)
                present = fields.getObject(i) == field;
            if (!present)
                fields.add(field);
        }
    }

    /** Gives the target's form the source form's defaults it lacks (DA, DR fonts, NeedAppearances, SigFlags). */
    static void copyFormDefaults(PDDocument src, PDDocument dest, boolean fieldsCopied)
    {
        COSDictionary from = acroForm(src, false);
        COSDictionary to = acroForm(dest, false);
        if (from == null || to == null || !fieldsCopied)
            return;
        CosCloner cloner = new CosCloner(dest);
        if (to.getDictionaryObject(COSName.DA) == null && from.getDictionaryObject(COSName.DA) != null)
            to.setItem(COSName.DA, cloner.copy(from.getDictionaryObject(COSName.DA)));
        COSDictionary fromDr = from.getCOSDictionary(COSName.DR);
        if (fromDr != null)
        {
            COSDictionary toDr = to.getCOSDictionary(COSName.DR);
            if (toDr == null)
            {
                toDr = new COSDictionary();
                to.setItem(COSName.DR, toDr);
            }
            COSDictionary fromFonts = fromDr.getCOSDictionary(COSName.FONT);
            if (fromFonts != null)
            {
                COSDictionary toFonts = toDr.getCOSDictionary(COSName.FONT);
                if (toFonts == null)
                {
                    toFonts = new COSDictionary();
                    toDr.setItem(COSName.FONT, toFonts);
                }
                for (COSName key : fromFonts.keySet())
                {
                    if (toFonts.getDictionaryObject(key) == null)
                        toFonts.setItem(key, cloner.copy(fromFonts.getDictionaryObject(key)));
                }
            }
        }
        if (from.getBoolean(COSName.NEED_APPEARANCES, false))
            to.setItem(COSName.NEED_APPEARANCES, COSBoolean.TRUE);
        int flags = from.getInt(COSName.SIG_FLAGS, 0) | to.getInt(COSName.SIG_FLAGS, 0);
        if (flags != 0)
            to.setInt(COSName.SIG_FLAGS, flags);
    }
}
