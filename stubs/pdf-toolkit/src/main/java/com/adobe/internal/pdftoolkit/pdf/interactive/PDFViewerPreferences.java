// Stand-in for the PDF toolkit library (pdf.interactive), written for this project from its callers;
// hands on to Apache PDFBox. The viewer preferences dictionary (/ViewerPreferences of the catalog).
package com.adobe.internal.pdftoolkit.pdf.interactive;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageMode;

public class PDFViewerPreferences extends PDFObject
{
    private PDFViewerPreferences(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFViewerPreferences getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return new PDFViewerPreferences(cos);
    }

    public static PDFViewerPreferences newInstance(PDFDocument doc)
    {
        return new PDFViewerPreferences(InteractiveCos.newDictionary(doc, null));
    }

    private COSDictionary cos()
    {
        return InteractiveCos.dict(this);
    }

    public boolean getCenterWindow()
    {
        return cos().getBoolean(COSName.CENTER_WINDOW, false);
    }

    public void setCenterWindow(boolean b)
    {
        cos().setBoolean(COSName.CENTER_WINDOW, b);
    }

    public boolean getFitWindow()
    {
        return cos().getBoolean(COSName.FIT_WINDOW, false);
    }

    public void setFitWindow(boolean b)
    {
        cos().setBoolean(COSName.FIT_WINDOW, b);
    }

    public boolean getDisplayDocTitle()
    {
        return cos().getBoolean(COSName.DISPLAY_DOC_TITLE, false);
    }

    public void setDisplayDocTitle(boolean b)
    {
        cos().setBoolean(COSName.DISPLAY_DOC_TITLE, b);
    }

    public boolean getHideToolbar()
    {
        return cos().getBoolean(COSName.HIDE_TOOLBAR, false);
    }

    public void setHideToolbar(boolean b)
    {
        cos().setBoolean(COSName.HIDE_TOOLBAR, b);
    }

    public boolean getHideMenubar()
    {
        return cos().getBoolean(COSName.HIDE_MENUBAR, false);
    }

    public void setHideMenubar(boolean b)
    {
        cos().setBoolean(COSName.HIDE_MENUBAR, b);
    }

    public boolean getHideWindowUI()
    {
        return cos().getBoolean(COSName.HIDE_WINDOWUI, false);
    }

    public void setHideWindowUI(boolean b)
    {
        cos().setBoolean(COSName.HIDE_WINDOWUI, b);
    }

    /** The page mode on leaving full-screen mode (/NonFullScreenPageMode), or null. */
    public PDFPageMode getPageMode()
    {
        COSName mode = cos().getCOSName(COSName.NON_FULL_SCREEN_PAGE_MODE);
        return mode == null ? null : PDFPageMode.getInstance(ASName.create(mode));
    }

    public void setPageMode(PDFPageMode mode)
    {
        if (mode == null)
            cos().removeItem(COSName.NON_FULL_SCREEN_PAGE_MODE);
        else
            cos().setItem(COSName.NON_FULL_SCREEN_PAGE_MODE, mode.getValue().getCOSName());
    }
}
