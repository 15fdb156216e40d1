// Stand-in for the PDF toolkit library, written for this project from its callers;
// hands on to Apache PDFBox.
// An output intent dictionary (/Type /OutputIntent).
package com.adobe.internal.pdftoolkit.pdf.interchange.prepress;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFOutputIntent extends PDFObject
{
    private static final ASName k_OutputIntent = ASName.create("OutputIntent");
    private static final ASName k_OutputCondition = ASName.create("OutputCondition");
    private static final ASName k_OutputConditionIdentifier = ASName.create("OutputConditionIdentifier");
    private static final ASName k_RegistryName = ASName.create("RegistryName");
    private static final ASName k_DestOutputProfile = ASName.create("DestOutputProfile");

    private PDFOutputIntent(CosObject cos)
    {
        super(cos);
    }

    public static PDFOutputIntent getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFOutputIntent(cos) : null;
    }

    /** A new output intent of the subtype (e.g. GTS_PDFA1) and condition identifier given. */
    public static PDFOutputIntent newInstance(PDFDocument doc, String subtype, String outputConditionIdentifier)
    {
        CosDictionary d = doc.getCosDocument().createCosDictionary();
        d.setName(ASName.k_Type, k_OutputIntent);
        d.setName(ASName.k_S, ASName.create(subtype));
        d.setText(k_OutputConditionIdentifier, outputConditionIdentifier);
        return new PDFOutputIntent(d);
    }

    public void setOutputCondition(String condition)
    {
        getDictionary().setText(k_OutputCondition, condition);
    }

    public void setOutputConditionIdentifier(String identifier)
    {
        getDictionary().setText(k_OutputConditionIdentifier, identifier);
    }

    public void setRegistryName(String registry)
    {
        getDictionary().setText(k_RegistryName, registry);
    }

    /** Sets the ICC profile stream (a PDFICCProfile or any stream wrapper); null removes it. */
    public void setDestOutputProfile(PDFObject profile)
    {
        getDictionary().put(k_DestOutputProfile, profile == null ? null : profile.getCosObject());
    }

}
