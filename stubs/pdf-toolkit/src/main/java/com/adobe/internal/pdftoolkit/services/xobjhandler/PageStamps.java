// Stand-in for the PDF toolkit library (services.xobjhandler), written for this project: puts stamps (form
// XObjects) on pages and takes them off again, on Apache PDFBox. Each stamp is its own content stream,
// "q <matrix> cm [/GS gs] /Fm Do Q" (wrapped as an /Artifact for headers, footers, watermarks), marked with its kind;
// a foreground stamp goes after the page content (which is first put between q and Q), a background stamp
// before it.
package com.adobe.internal.pdftoolkit.services.xobjhandler;

import com.adobe.internal.pdftoolkit.pdf.content.InstructionFactory;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

import java.awt.geom.AffineTransform;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class PageStamps
{
    /** Key on the q and Q streams put around the original page content. */
    private static final COSName WRAPPER = COSName.getPDFName("PageContentWrapper");

    private PageStamps()
    {
    }

    /**
     * The matrix that places the form: its bounding box's lower left at (x, y), scaled, rotated about
     * the centre of the scaled box. Coordinates are those of the page as shown (rotation of the page
     * taken into account), from the crop box's lower left.
     */
    static AffineTransform placement(PDFormXObject form, double x, double y, double hScale, double vScale,
        double rotation, PDPage page)
    {
        AffineTransform matrix = new AffineTransform();
        if (page != null)
        {
            PDRectangle crop = page.getCropBox();
            switch (((page.getRotation() % 360) + 360) % 360)
            {
            case 90:
                matrix.concatenate(new AffineTransform(0, 1, -1, 0, crop.getUpperRightX(), crop.getLowerLeftY()));
                break;
            case 180:
                matrix.concatenate(new AffineTransform(-1, 0, 0, -1, crop.getUpperRightX(), crop.getUpperRightY()));
                break;
            case 270:
                matrix.concatenate(new AffineTransform(0, -1, 1, 0, crop.getLowerLeftX(), crop.getUpperRightY()));
                break;
            default:
                matrix.translate(crop.getLowerLeftX(), crop.getLowerLeftY());
                break;
            }
        }
        PDRectangle bbox = form.getBBox();
        double width = bbox == null ? 0 : bbox.getWidth() * hScale;
        double height = bbox == null ? 0 : bbox.getHeight() * vScale;
        matrix.translate(x + width / 2, y + height / 2);
        matrix.rotate(Math.toRadians(rotation));
        matrix.translate(-width / 2, -height / 2);
        matrix.scale(hScale, vScale);
        if (bbox != null)
        {
            matrix.translate(-bbox.getLowerLeftX(), -bbox.getLowerLeftY());
        }
        return matrix;
    }

    /** The operations that draw the form with the matrix and opacity, its names taken from resources. */
    static byte[] drawing(PDResources resources, PDFormXObject form, AffineTransform matrix, double opacity,
        COSName artifactType)
    {
        COSName formName = resources.add(form, "Fm");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            if (artifactType != null)
            {
                COSDictionary properties = new COSDictionary();
                properties.setItem(COSName.TYPE, COSName.getPDFName("Pagination"));
                properties.setItem(COSName.SUBTYPE, artifactType);
                InstructionFactory.newBeginMarkedContent(COSName.getPDFName("Artifact"), properties).writeTo(out);
            }
            InstructionFactory.newSaveGState().writeTo(out);
            if (opacity < 1.0)
            {
                PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
                gs.setStrokingAlphaConstant((float) opacity);
                gs.setNonStrokingAlphaConstant((float) opacity);
                InstructionFactory.newSetExtGState(resources.add(gs)).writeTo(out);
            }
            double[] m = new double[6];
            matrix.getMatrix(m);
            InstructionFactory.newConcatMatrix(m[0], m[1], m[2], m[3], m[4], m[5]).writeTo(out);
            InstructionFactory.newXObject(formName).writeTo(out);
            InstructionFactory.newRestoreGState().writeTo(out);
            if (artifactType != null)
            {
                InstructionFactory.newEndMarkedContent().writeTo(out);
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Puts a stamp stream of the given kind on the page, over or under its content. */
    static void addStamp(PDPage page, PDFormXObject form, AffineTransform matrix, double opacity,
        XObjectContentType type, boolean foreground) throws IOException
    {
        PDResources resources = page.getResources();
        if (resources == null)
        {
            resources = new PDResources();
            page.setResources(resources);
        }
        COSName artifactType = XObjectContentType.Header.equals(type) || XObjectContentType.Footer.equals(type)
            || XObjectContentType.Watermark.equals(type) ? type.getCOSName() : null;
        byte[] bytes = drawing(resources, form, matrix, opacity, artifactType);
        COSStream stamp = newStream(bytes);
        stamp.setItem(XObjectContentType.PAGE_CONTENT, type.getCOSName());
        COSArray contents = contentsArray(page);
        if (foreground)
        {
            wrapOriginalContent(contents);
            contents.add(stamp);
        }
        else
        {
            contents.add(0, stamp);
        }
        page.getCOSObject().setItem(COSName.CONTENTS, contents);
        // the page's resources may be shared with other pages; the page keeps its own from now on
        page.setResources(resources);
    }

    /**
     * Removes the page's stamps of the given kind. The forms they drew stay in the resources, which other
     * pages may share.
     */
    static void removeStamps(PDPage page, XObjectContentType type)
    {
        COSArray contents = contentsArray(page);
        COSName typeName = type.getCOSName();
        for (int i = contents.size() - 1; i >= 0; i--)
        {
            COSBase item = contents.getObject(i);
            if (item instanceof COSStream && typeName.equals(((COSStream) item).getCOSName(XObjectContentType.PAGE_CONTENT)))
            {
                contents.remove(i);
            }
        }
        page.getCOSObject().setItem(COSName.CONTENTS, contents);
    }

    /** The page's /Contents as an array (a single stream becomes a one-element array). */
    private static COSArray contentsArray(PDPage page)
    {
        COSBase contents = page.getCOSObject().getDictionaryObject(COSName.CONTENTS);
        if (contents instanceof COSArray)
        {
            return (COSArray) contents;
        }
        COSArray array = new COSArray();
        if (contents instanceof COSStream)
        {
            array.add(page.getCOSObject().getItem(COSName.CONTENTS));
        }
        return array;
    }

    /** Puts q before and Q after the original content (the streams that are not stamps), once. */
    private static void wrapOriginalContent(COSArray contents)
    {
        int first = -1;
        int last = -1;
        for (int i = 0; i < contents.size(); i++)
        {
            COSBase item = contents.getObject(i);
            if (item instanceof COSStream && ((COSStream) item).getItem(WRAPPER) != null)
            {
                return;
            }
            if (item instanceof COSStream && ((COSStream) item).getItem(XObjectContentType.PAGE_CONTENT) == null)
            {
                if (first < 0)
                {
                    first = i;
                }
                last = i;
            }
        }
        if (first < 0)
        {
            return;
        }
        COSStream open = newStream("q\n".getBytes());
        open.setBoolean(WRAPPER, true);
        COSStream close = newStream("\nQ\n".getBytes());
        close.setBoolean(WRAPPER, true);
        contents.add(last + 1, close);
        contents.add(first, open);
    }

    static COSStream newStream(byte[] bytes)
    {
        COSStream stream = new COSStream();
        try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE))
        {
            out.write(bytes);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        return stream;
    }

    /** Appends drawing operations to a form XObject's content stream. */
    static void appendToForm(PDFormXObject target, byte[] bytes) throws IOException
    {
        byte[] old;
        try (java.io.InputStream in = target.getContentStream().createInputStream())
        {
            old = in.readAllBytes();
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        all.write(old);
        all.write('\n');
        all.write(bytes);
        try (OutputStream out = target.getContentStream().getCOSObject().createOutputStream(COSName.FLATE_DECODE))
        {
            out.write(all.toByteArray());
        }
    }

}
