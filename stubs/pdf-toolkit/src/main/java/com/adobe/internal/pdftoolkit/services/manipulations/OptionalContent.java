// Stand-in for the PDF toolkit library (services.manipulations), written for this project from its callers;
// hands on to Apache PDFBox.
// The optional content (layer) side of copying pages.
package com.adobe.internal.pdftoolkit.services.manipulations;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentGroup;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties;

import com.adobe.internal.pdftoolkit.core.cos.CosCloner;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

final class OptionalContent
{
    private OptionalContent()
    {
    }

    private static COSDictionary props(PDDocument pd, boolean create)
    {
        COSDictionary root = pd.getDocumentCatalog().getCOSObject();
        COSDictionary oc = root.getCOSDictionary(COSName.OCPROPERTIES);
        if (oc == null && create)
        {
            PDOptionalContentProperties p = new PDOptionalContentProperties();
            pd.getDocumentCatalog().setOCProperties(p);
            oc = p.getCOSObject();
        }
        return oc;
    }

    private static COSArray array(COSDictionary d, COSName key)
    {
        COSArray a = d.getCOSArray(key);
        if (a == null)
        {
            a = new COSArray();
            d.setItem(key, a);
        }
        return a;
    }

    private static boolean contains(COSArray a, COSBase o)
    {
        for (int i = 0; i < a.size(); i++)
        {
            if (a.getObject(i) == o)
                return true;
        }
        return false;
    }

    /**
     * Registers in dest the groups of src that the copy brought along; with merge their place in
     * the layer order and their OFF state come along too.
     */
    static void addCopiedGroups(PDDocument src, PDDocument dest, CosCloner cloner, boolean merge)
    {
        COSDictionary srcProps = props(src, false);
        COSArray srcGroups = srcProps == null ? null : srcProps.getCOSArray(COSName.OCGS);
        if (srcGroups == null)
            return;
        COSDictionary srcD = srcProps.getCOSDictionary(COSName.D);
        COSArray srcOff = srcD == null ? null : srcD.getCOSArray(COSName.OFF);
        for (int i = 0; i < srcGroups.size(); i++)
        {
            COSBase group = srcGroups.getObject(i);
            COSBase copy = cloner.copyOf(group);
            if (!(copy instanceof COSDictionary))
                continue;
            COSDictionary destProps = props(dest, true);
            COSArray groups = array(destProps, COSName.OCGS);
            if (contains(groups, copy))
                continue;
            groups.add(copy);
            COSDictionary d = destProps.getCOSDictionary(COSName.D);
            if (d == null)
            {
                d = new COSDictionary();
                destProps.setItem(COSName.D, d);
            }
            if (merge || d.getDictionaryObject(COSName.ORDER) != null)
                array(d, COSName.ORDER).add(copy);
            if (merge && srcOff != null && contains(srcOff, group))
                array(d, COSName.OFF).add(copy);
        }
    }

    /** Puts the pages' content in a new layer (under a new parent layer where parentName is not null). */
    static void putInLayer(PDFDocument doc, List<COSDictionary> pages, String parentName, String name)
    {
        PDDocument pd = doc.getPDDocument();
        props(pd, true);
        PDOptionalContentProperties p = pd.getDocumentCatalog().getOCProperties();
        PDOptionalContentGroup group = new PDOptionalContentGroup(name);
        p.addGroup(group);
        if (parentName != null)
        {
            PDOptionalContentGroup parent = new PDOptionalContentGroup(parentName);
            p.addGroup(parent);
            COSArray order = p.getCOSObject().getCOSDictionary(COSName.D).getCOSArray(COSName.ORDER);
            if (order != null)
            {
                for (int i = order.size() - 1; i >= 0; i--)
                {
                    if (order.getObject(i) == group.getCOSObject())
                        order.remove(i);
                }
                int at = -1;
                for (int i = 0; i < order.size(); i++)
                {
                    if (order.getObject(i) == parent.getCOSObject())
                        at = i;
                }
                COSArray kids = new COSArray();
                kids.add(group);
                order.add(at + 1, kids);
            }
        }
        for (COSDictionary page : pages)
        {
            PDPage pg = new PDPage(page);
            PDResources res = pg.getResources();
            if (res == null)
            {
                res = new PDResources();
                pg.setResources(res);
            }
            COSName tag = res.add(group);
            PageContent.wrap(doc, page, ("/OC /" + tag.getName() + " BDC\n").getBytes(StandardCharsets.US_ASCII),
                "\nEMC\n".getBytes(StandardCharsets.US_ASCII));
        }
    }

    /** Removes repeated groups from /OCGs and the default configuration's ON and OFF lists. */
    static void dedupe(PDDocument pd)
    {
        COSDictionary oc = props(pd, false);
        if (oc == null)
            return;
        dedupe(oc.getCOSArray(COSName.OCGS));
        COSDictionary d = oc.getCOSDictionary(COSName.D);
        if (d != null)
        {
            dedupe(d.getCOSArray(COSName.ON));
            dedupe(d.getCOSArray(COSName.OFF));
        }
    }

    private static void dedupe(COSArray a)
    {
        if (a == null)
            return;
        for (int i = a.size() - 1; i > 0; i--)
        {
            COSBase o = a.getObject(i);
            for (int j = 0; j < i; j++)
            {
                if (a.getObject(j) == o)
                {
                    a.remove(i);
                    break;
                }
            }
        }
    }
}
