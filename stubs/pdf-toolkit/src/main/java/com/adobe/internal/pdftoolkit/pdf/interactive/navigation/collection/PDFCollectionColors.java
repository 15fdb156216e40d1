// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The colours of a portfolio (/Colors): RGB triples
// for background, card background, card border, primary and secondary text.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionColors extends CollectionDict
{
    private static final COSName BACKGROUND = COSName.getPDFName("Background");
    private static final COSName CARD_BACKGROUND = COSName.getPDFName("CardBackground");
    private static final COSName CARD_BORDER = COSName.getPDFName("CardBorder");
    private static final COSName PRIMARY_TEXT = COSName.getPDFName("PrimaryText");
    private static final COSName SECONDARY_TEXT = COSName.getPDFName("SecondaryText");

    private PDFCollectionColors(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionColors getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFCollectionColors(cos) : null;
    }

    public static PDFCollectionColors newInstance(PDFDocument doc)
    {
        return new PDFCollectionColors(InteractiveCos.newDictionary(doc, "CollectionColors"));
    }

    private double[] color(COSName key)
    {
        COSArray a = cos().getCOSArray(key);
        if (a == null)
            return null;
        float[] f = a.toFloatArray();
        double[] rgb = new double[f.length];
        for (int i = 0; i < f.length; i++)
            rgb[i] = f[i];
        return rgb;
    }

    private void setColor(COSName key, double[] rgb)
    {
        if (rgb == null)
        {
            cos().removeItem(key);
            return;
        }
        COSArray a = new COSArray();
        for (double v : rgb)
            a.add(new COSFloat((float) v));
        cos().setItem(key, a);
    }

    public boolean hasBackground()
    {
        return cos().containsKey(BACKGROUND);
    }

    public double[] getBackground()
    {
        return color(BACKGROUND);
    }

    public void setBackground(double[] rgb)
    {
        setColor(BACKGROUND, rgb);
    }

    public boolean hasCardBackground()
    {
        return cos().containsKey(CARD_BACKGROUND);
    }

    public double[] getCardBackground()
    {
        return color(CARD_BACKGROUND);
    }

    public void setCardBackground(double[] rgb)
    {
        setColor(CARD_BACKGROUND, rgb);
    }

    public boolean hasCardBorder()
    {
        return cos().containsKey(CARD_BORDER);
    }

    public double[] getCardBorder()
    {
        return color(CARD_BORDER);
    }

    public void setCardBorder(double[] rgb)
    {
        setColor(CARD_BORDER, rgb);
    }

    public boolean hasPrimaryText()
    {
        return cos().containsKey(PRIMARY_TEXT);
    }

    public double[] getPrimaryText()
    {
        return color(PRIMARY_TEXT);
    }

    public void setPrimaryText(double[] rgb)
    {
        setColor(PRIMARY_TEXT, rgb);
    }

    public boolean hasSecondaryText()
    {
        return cos().containsKey(SECONDARY_TEXT);
    }

    public double[] getSecondaryText()
    {
        return color(SECONDARY_TEXT);
    }

    public void setSecondaryText(double[] rgb)
    {
        setColor(SECONDARY_TEXT, rgb);
    }
}
