// Stand-in for the PDF toolkit library (services.imageconversion), written for this project from its
// callers; hands on to Apache PDFBox: makes an image XObject of a Java image.
package com.adobe.internal.pdftoolkit.services.imageconversion;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;

import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.awt.image.BufferedImage;
import java.io.IOException;

public final class ImageManager
{
    private ImageManager()
    {
    }

    /** The image as a losslessly (Flate) compressed image XObject of the document. */
    public static PDFXObjectImage getPDFImage(BufferedImage image, PDFDocument document)
    {
        try
        {
            PDImageXObject xobject = LosslessFactory.createFromImage(document.getPDDocument(), image);
            return PDFXObjectImage.getInstance(document.getCosDocument().wrap(xobject.getCOSObject()));
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }
}
