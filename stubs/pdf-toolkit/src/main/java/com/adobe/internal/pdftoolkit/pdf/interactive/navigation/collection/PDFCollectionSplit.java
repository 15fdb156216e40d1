// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The split of a portfolio window (/Split): direction
// (/Direction H or V) and position (/Position, a fraction).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionSplit extends CollectionDict
{
    private static final COSName POSITION = COSName.getPDFName("Position");

    private PDFCollectionSplit(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionSplit getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFCollectionSplit(cos) : null;
    }

    public static PDFCollectionSplit newInstance(PDFDocument doc)
    {
        return new PDFCollectionSplit(InteractiveCos.newDictionary(doc, "CollectionSplit"));
    }

    public ASName getDirection()
    {
        COSName d = cos().getCOSName(COSName.DIRECTION);
        return d == null ? null : ASName.create(d);
    }

    public void setDirection(ASName direction)
    {
        getDictionary().setName(ASName.create("Direction"), direction);
    }

    /** The position, or null when the split has none. */
    public Double getPostion()
    {
        COSBase p = cos().getDictionaryObject(POSITION);
        return p instanceof COSNumber ? Double.valueOf(((COSNumber) p).floatValue()) : null;
    }

    public void setPosition(double position)
    {
        cos().setItem(POSITION, new COSFloat((float) position));
    }
}
