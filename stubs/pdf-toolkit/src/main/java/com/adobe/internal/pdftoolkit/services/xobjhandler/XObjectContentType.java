// Stand-in for the PDF toolkit library (services.xobjhandler), written for this project from its callers;
// hands on to Apache PDFBox. The kind of page content a form XObject carries (header, footer, watermark,
// background, Bates number or general page content). The kind is recorded in the form's /PieceInfo and
// on each stamp placed on a page, so that removeAppliedContent can find the stamps of one kind again.
package com.adobe.internal.pdftoolkit.services.xobjhandler;

import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.util.DateConverter;

import java.util.Calendar;

public final class XObjectContentType
{
    /** The /PieceInfo entry (and the key on stamp streams) under which the kind is recorded. */
    static final COSName PAGE_CONTENT = COSName.getPDFName("PageContent");

    public static final XObjectContentType Header = new XObjectContentType("Header");
    public static final XObjectContentType Footer = new XObjectContentType("Footer");
    public static final XObjectContentType Watermark = new XObjectContentType("Watermark");
    public static final XObjectContentType Background = new XObjectContentType("Background");
    public static final XObjectContentType BatesN = new XObjectContentType("BatesN");
    public static final XObjectContentType General = new XObjectContentType("General");

    private final String name;

    private XObjectContentType(String name)
    {
        this.name = name;
    }

    COSName getCOSName()
    {
        return COSName.getPDFName(name);
    }

    /**
     * Records this kind in the /PieceInfo of the form XObject; the form gets the /LastModified a form with
     * /PieceInfo must have.
     */
    public void applyPieceInfo(PDFXObjectForm form)
    {
        COSDictionary formDict = form.getPDFormXObject().getCOSObject();
        COSDictionary pieceInfo = formDict.getCOSDictionary(COSName.PIECE_INFO);
        if (pieceInfo == null)
        {
            pieceInfo = new COSDictionary();
            formDict.setItem(COSName.PIECE_INFO, pieceInfo);
        }
        COSString modified = new COSString(DateConverter.toString(Calendar.getInstance()));
        formDict.setItem(COSName.LAST_MODIFIED, modified);
        COSDictionary data = new COSDictionary();
        data.setItem(COSName.LAST_MODIFIED, modified);
        COSDictionary privateData = new COSDictionary();
        privateData.setItem(COSName.TYPE, getCOSName());
        data.setItem(COSName.PRIVATE, privateData);
        pieceInfo.setItem(PAGE_CONTENT, data);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof XObjectContentType && ((XObjectContentType) obj).name.equals(name);
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    @Override
    public String toString()
    {
        return name;
    }
}
