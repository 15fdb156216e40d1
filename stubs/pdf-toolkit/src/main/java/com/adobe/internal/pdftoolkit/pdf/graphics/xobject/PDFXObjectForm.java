// Stand-in for the PDF toolkit library (pdf.graphics.xobject), written for this project from its callers;
// hands on to Apache PDFBox. A form XObject: a content stream with its own bounding box, matrix and
// resources, drawn onto pages with the Do operator.
package com.adobe.internal.pdftoolkit.pdf.graphics.xobject;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosStream;
import com.adobe.internal.io.stream.InputByteStream;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;

import java.io.IOException;
import java.io.OutputStream;

public class PDFXObjectForm extends PDFXObject
{
    PDFXObjectForm(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFXObjectForm getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFXObjectForm(cosObject);
    }

    /** Wraps a PDFBox form XObject of the document; for the stand-in's own use. */
    public static PDFXObjectForm getInstance(PDFDocument pdfDocument, PDFormXObject form)
    {
        return new PDFXObjectForm(pdfDocument.getCosDocument().wrap(form.getCOSObject()));
    }

    public static PDFXObjectForm newInstance(PDFDocument pdfDocument, PDFRectangle bbox, PDFResources resources,
        InputByteStream contents)
    {
        return newInstance(pdfDocument, bbox, resources, contents == null ? new byte[0] : contents.toByteArray());
    }

    /** A form of the given content bytes; for the stand-in's own use. */
    public static PDFXObjectForm newInstance(PDFDocument pdfDocument, PDFRectangle bbox, PDFResources resources,
        byte[] contents)
    {
        CosStream stream = pdfDocument.getCosDocument().createCosStream();
        COSStream cos = stream.getPDFBoxObject();
        cos.setItem(COSName.TYPE, COSName.XOBJECT);
        cos.setItem(COSName.SUBTYPE, COSName.FORM);
        cos.setInt(COSName.FORMTYPE, 1);
        cos.setItem(COSName.BBOX, bbox.getCosObject().getPDFBoxObject());
        if (resources != null)
        {
            cos.setItem(COSName.RESOURCES, resources.getCosObject().getPDFBoxObject());
        }
        try (OutputStream out = cos.createOutputStream(COSName.FLATE_DECODE))
        {
            out.write(contents);
        }
        catch (IOException e)
        {
            throw new com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException(e);
        }
        return new PDFXObjectForm(stream);
    }

    public void setMatrix(double[] matrix)
    {
        COSArray array = new COSArray();
        for (double value : matrix)
        {
            array.add(new org.apache.pdfbox.cos.COSFloat((float) value));
        }
        getPDFormXObject().getCOSObject().setItem(COSName.MATRIX, array);
    }

    /** The PDFBox form XObject over the same stream; for the stand-in's own use. */
    public PDFormXObject getPDFormXObject()
    {
        return new PDFormXObject((COSStream) getCosObject().getPDFBoxObject());
    }
}
