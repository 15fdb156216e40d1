// Stand-in for the PDF toolkit library (pdf.graphics.colorspaces), written for this project from its
// callers; hands on to Apache PDFBox. An ICC profile stream (with /N, the number of colour components).
package com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosStream;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

import java.awt.color.ICC_Profile;
import java.io.IOException;

public class PDFICCProfile extends PDFObject
{
    private static final ASName K_N = ASName.create("N");

    private PDFICCProfile(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFICCProfile getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFICCProfile(cosObject);
    }

    public static PDFICCProfile newInstance(PDFDocument pdfDocument, ICC_Profile profile)
    {
        CosStream stream = pdfDocument.getCosDocument().createCosStream();
        stream.setDecodedBytes(profile.getData());
        stream.setInt(K_N, profile.getNumComponents());
        return new PDFICCProfile(stream);
    }

    /**
     * The number of colour components: the stream's /N, or, without it, what the profile itself says.
     * @throws IOException when the profile has to be read and cannot be
     */
    public int getNumberOfComponents() throws IOException
    {
        CosStream stream = (CosStream) getCosObject();
        int components = stream.getInt(K_N, 0);
        if (components > 0)
        {
            return components;
        }
        try
        {
            return ICC_Profile.getInstance(stream.getDecodedBytes()).getNumComponents();
        }
        catch (IllegalArgumentException e)
        {
            throw new IOException("Not an ICC profile: " + e.getMessage(), e);
        }
    }
}
