// Stand-in for the PDF toolkit library (services.digsig), written for this project from its callers;
// hands on to Apache PDFBox. Finds, unsigns and removes the signature fields of a document, and its
// permission (DocMDP) and usage-rights (UR3) signatures in the catalog's /Perms. It does not sign or
// verify.
package com.adobe.internal.pdftoolkit.services.digsig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldNode;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldSignature;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;

public class SignatureManager
{
    private static final COSName UR = COSName.getPDFName("UR");
    private static final COSName UR3 = COSName.getPDFName("UR3");
    private static final COSName REFERENCE = COSName.getPDFName("Reference");
    private static final COSName TRANSFORM_METHOD = COSName.getPDFName("TransformMethod");

    private final PDFDocument doc;

    private SignatureManager(PDFDocument doc)
    {
        this.doc = doc;
    }

    public static SignatureManager newInstance(PDFDocument doc)
    {
        return new SignatureManager(doc);
    }

    private static final class Field implements SignatureFieldInterface
    {
        private final PDFFieldSignature field;

        Field(PDFFieldSignature field)
        {
            this.field = field;
        }

        public PDFField getPDFField()
        {
            return field;
        }

        public String getQualifiedName()
        {
            return field.getQualifiedName();
        }
    }

    private List<SignatureFieldInterface> signatureFields()
    {
        List<SignatureFieldInterface> list = new ArrayList<SignatureFieldInterface>();
        PDFInteractiveForm form = doc.getInteractiveForm();
        if (form != null)
        {
            for (Iterator<PDFFieldNode> it = form.iterator(); it.hasNext();)
            {
                PDFFieldNode node = it.next();
                if (node instanceof PDFFieldSignature)
                    list.add(new Field((PDFFieldSignature) node));
            }
        }
        return list;
    }

    private COSDictionary perms()
    {
        return doc.getPDDocument().getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.PERMS);
    }

    public Iterator<SignatureFieldInterface> getDocSignatureFieldIterator()
    {
        return signatureFields().iterator();
    }

    public Iterator<SignatureFieldInterface> getPDFSignatureFieldIterator()
    {
        return signatureFields().iterator();
    }

    public boolean hasSignatureFields()
    {
        return !signatureFields().isEmpty();
    }

    public boolean hasSignedSignatureFields()
    {
        for (SignatureFieldInterface f : signatureFields())
        {
            if (f.getPDFField().getPDFFieldSignature().getSignature() != null)
                return true;
        }
        return false;
    }

    /** A DocMDP (certifying) signature is named in the catalog's /Perms. */
    public boolean hasPermissionsSignature()
    {
        COSDictionary perms = perms();
        return perms != null && perms.getDictionaryObject(COSName.DOCMDP) != null;
    }

    public boolean hasUsageRights()
    {
        COSDictionary perms = perms();
        return perms != null && (perms.getDictionaryObject(UR3) != null || perms.getDictionaryObject(UR) != null);
    }

    public void removeUsageRights()
    {
        COSDictionary perms = perms();
        if (perms != null)
        {
            perms.removeItem(UR3);
            perms.removeItem(UR);
            if (perms.size() == 0)
                doc.getPDDocument().getDocumentCatalog().getCOSObject().removeItem(COSName.PERMS);
        }
    }

    /** The field whose signature certifies the document (a DocMDP reference), or null. */
    public SignatureFieldInterface getCertifiedSignatureField()
    {
        COSDictionary perms = perms();
        COSBase docMDP = perms == null ? null : perms.getDictionaryObject(COSName.DOCMDP);
        for (SignatureFieldInterface f : signatureFields())
        {
            COSDictionary v = InteractiveCos.dict(f.getPDFField()).getCOSDictionary(COSName.V);
            if (v == null)
                continue;
            if (v == docMDP)
                return f;
            COSArray refs = v.getCOSArray(REFERENCE);
            for (int i = 0; refs != null && i < refs.size(); i++)
            {
                COSBase ref = refs.getObject(i);
                if (ref instanceof COSDictionary
                        && COSName.DOCMDP.equals(((COSDictionary) ref).getCOSName(TRANSFORM_METHOD)))
                    return f;
            }
        }
        return null;
    }

    public void removeCertifiedSignatureField()
    {
        SignatureFieldInterface f = getCertifiedSignatureField();
        if (f != null)
        {
            removeField(f);
            COSDictionary perms = perms();
            if (perms != null)
                perms.removeItem(COSName.DOCMDP);
        }
    }

    /** Clears the signature value of the field; the field stays. */
    public void unsignSignatureField(SignatureFieldInterface f)
    {
        COSDictionary field = InteractiveCos.dict(f.getPDFField());
        COSBase v = field.getDictionaryObject(COSName.V);
        field.removeItem(COSName.V);
        COSDictionary perms = perms();
        if (perms != null && v != null && perms.getDictionaryObject(COSName.DOCMDP) == v)
            perms.removeItem(COSName.DOCMDP);
    }

    public void unsignAllPDFSignatureFields()
    {
        for (SignatureFieldInterface f : signatureFields())
            unsignSignatureField(f);
    }

    public void removeAllSignatureFields()
    {
        for (SignatureFieldInterface f : signatureFields())
            removeField(f);
    }

    /** Takes the field out of the field tree and its widgets off their pages. */
    private void removeField(SignatureFieldInterface f)
    {
        COSDictionary field = InteractiveCos.dict(f.getPDFField());
        List<COSDictionary> widgets = new ArrayList<COSDictionary>();
        if (COSName.WIDGET.equals(field.getCOSName(COSName.SUBTYPE)))
            widgets.add(field);
        COSArray kids = field.getCOSArray(COSName.KIDS);
        for (int i = 0; kids != null && i < kids.size(); i++)
        {
            if (kids.getObject(i) instanceof COSDictionary)
                widgets.add((COSDictionary) kids.getObject(i));
        }
        for (COSDictionary w : widgets)
            removeFromPages(w);

        COSDictionary parent = field.getCOSDictionary(COSName.PARENT);
        COSArray siblings = parent != null ? parent.getCOSArray(COSName.KIDS)
                : doc.getPDDocument().getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.ACRO_FORM)
                        .getCOSArray(COSName.FIELDS);
        if (siblings != null)
            removeFrom(siblings, field);
    }

    private void removeFromPages(COSDictionary widget)
    {
        for (PDPage page : doc.getPDDocument().getPages())
        {
            COSArray annots = page.getCOSObject().getCOSArray(COSName.ANNOTS);
            if (annots != null)
            {
                removeFrom(annots, widget);
                if (annots.size() == 0)
                    page.getCOSObject().removeItem(COSName.ANNOTS);
            }
        }
    }

    private static void removeFrom(COSArray array, COSDictionary item)
    {
        for (int i = array.size() - 1; i >= 0; i--)
        {
            if (array.getObject(i) == item)
                array.remove(i);
        }
    }
}
