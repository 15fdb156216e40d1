// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. A collection field: the name, type, order, visibility
// and editability of one column of a portfolio.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionField extends CollectionDict
{
    private PDFCollectionField(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionField getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFCollectionField(cos) : null;
    }

    public static PDFCollectionField newInstance(PDFDocument doc, PDFCollectionFieldType type, String name)
    {
        CosDictionary d = InteractiveCos.newDictionary(doc, "CollectionField");
        d.setName(ASName.k_Subtype, ASName.create(type.getSubtypeName()));
        PDFCollectionField field = new PDFCollectionField(d);
        field.putText(COSName.N, name);
        return field;
    }

    public String getName()
    {
        return cos().getString(COSName.N);
    }

    public PDFCollectionFieldType getFieldType()
    {
        return PDFCollectionFieldType.fromSubtypeName(cos().getNameAsString(COSName.SUBTYPE));
    }

    public boolean hasOrder()
    {
        return cos().containsKey(COSName.O);
    }

    public int getOrder()
    {
        return cos().getInt(COSName.O, 0);
    }

    public void setOrder(int order)
    {
        cos().setInt(COSName.O, order);
    }

    public void removeOrder()
    {
        cos().removeItem(COSName.O);
    }

    public boolean hasVisibility()
    {
        return cos().containsKey(COSName.V);
    }

    /** Whether the field is shown (/V, true when absent). */
    public boolean getVisibility()
    {
        return cos().getBoolean(COSName.V, true);
    }

    public void setVisibility(boolean visible)
    {
        cos().setBoolean(COSName.V, visible);
    }

    /** Whether the field may be edited (/E, false when absent). */
    public boolean getAllowEdit()
    {
        return cos().getBoolean(COSName.E, false);
    }

    public void setAllowEdit(boolean allow)
    {
        cos().setBoolean(COSName.E, allow);
    }
}
