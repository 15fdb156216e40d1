// Stand-in for the PDF toolkit library (services.xobjhandler), written for this project from its callers;
// hands on to Apache PDFBox: turns a page (of any document) into a form XObject of another document, and
// takes stamps of one kind off a page.
package com.adobe.internal.pdftoolkit.services.xobjhandler;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

import org.apache.pdfbox.multipdf.LayerUtility;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;

import java.io.IOException;

public final class PageContentXObject
{
    private PageContentXObject()
    {
    }

    /**
     * A form XObject in the target document that draws the source page (its content and resources,
     * copied over), with the page's crop box as bounding box; its kind comes from the use options.
     */
    public static PDFXObjectForm generateContentXObject(PDFDocument target, PDFPage sourcePage,
        XObjectUseOptions useOptions)
    {
        try
        {
            LayerUtility layers = new LayerUtility(target.getPDDocument());
            PDFormXObject form = layers.importPageAsForm(sourcePage.getPDFDocument().getPDDocument(),
                XObjectApplyOptions.pdPage(sourcePage));
            PDFXObjectForm result = PDFXObjectForm.getInstance(target, form);
            if (useOptions != null)
            {
                useOptions.getContentType().applyPieceInfo(result);
            }
            return result;
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** Removes the stamps of the given kind that were put on the page. */
    public static void removeAppliedContent(PDFPage page, XObjectContentType contentType)
    {
        PageStamps.removeStamps(XObjectApplyOptions.pdPage(page), contentType);
    }
}
