// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. A node of the form field tree: the interactive form or a field.
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public abstract class PDFFieldNode extends PDFObject
{
    protected PDFFieldNode(CosObject cosObject)
    {
        super(cosObject);
    }

    COSDictionary cos()
    {
        return InteractiveCos.dict(this);
    }

    /** The array of child fields: /Kids of a field, /Fields of the form. */
    COSArray kidsArray()
    {
        return cos().getCOSArray(COSName.KIDS);
    }

    /** A kid that is a field, not a bare widget annotation. */
    static boolean isField(COSDictionary d)
    {
        return d.containsKey(COSName.T) || d.containsKey(COSName.FT) || d.containsKey(COSName.KIDS)
                || !COSName.WIDGET.equals(d.getCOSName(COSName.SUBTYPE));
    }

    /** The child fields of this node, in order. */
    List<PDFField> childFields()
    {
        List<PDFField> kids = new ArrayList<PDFField>();
        COSArray a = kidsArray();
        if (a != null)
        {
            for (int i = 0; i < a.size(); i++)
            {
                COSBase k = a.getObject(i);
                if (k instanceof COSDictionary && isField((COSDictionary) k))
                    kids.add(PDFField.getInstance(getCosObject().getDocument().wrap(k)));
            }
        }
        return kids;
    }

    /** All fields below this node, depth first (parents before their kids). */
    public Iterator<PDFFieldNode> iterator()
    {
        List<PDFFieldNode> all = new ArrayList<PDFFieldNode>();
        collect(this, all, 0);
        return all.iterator();
    }

    private static void collect(PDFFieldNode node, List<PDFFieldNode> all, int depth)
    {
        if (depth > 64)
            return;
        for (PDFField kid : node.childFields())
        {
            all.add(kid);
            collect(kid, all, depth + 1);
        }
    }

    /** The partial name (/T) of this node, or null. */
    public String getInheritedPartialName()
    {
        return cos().getString(COSName.T);
    }

    public void setPartialName(String name)
    {
        if (name == null)
            cos().removeItem(COSName.T);
        else
            cos().setItem(COSName.T, new COSString(name));
    }

    /** The partial names from the top of the field tree down to this field, joined with '.'. */
    public String getQualifiedName()
    {
        StringBuilder name = new StringBuilder();
        COSDictionary d = cos();
        for (int depth = 0; d != null && depth < 64; depth++)
        {
            String t = d.getString(COSName.T);
            if (t != null)
            {
                if (name.length() > 0)
                    name.insert(0, '.');
                name.insert(0, t);
            }
            d = d.getCOSDictionary(COSName.PARENT);
        }
        return name.toString();
    }

    /** The field type, inherited from the parents; null where no field of the chain has one. */
    public PDFFieldType getFieldType()
    {
        COSDictionary d = cos();
        for (int depth = 0; d != null && depth < 64; depth++)
        {
            COSName ft = d.getCOSName(COSName.FT);
            if (ft != null)
                return PDFFieldType.fromFT(ft.getName());
            d = d.getCOSDictionary(COSName.PARENT);
        }
        return null;
    }
}
