// Stand-in for the PDF toolkit library (services.xobjhandler), written for this project from its callers;
// hands on to Apache PDFBox. Where and how a form XObject is stamped: the position of its lower left corner,
// its scales, a rotation (degrees, anticlockwise, about the centre of the stamp) and its opacity.
package com.adobe.internal.pdftoolkit.services.xobjhandler;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.interchange.structure.PDFStructureRole;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;

import java.awt.geom.AffineTransform;
import java.io.IOException;

public class XObjectApplyOptions
{
    private double x;
    private double y;
    private double hScale = 1.0;
    private double vScale = 1.0;
    private double rotation;
    private double opacity = 1.0;

    public XObjectApplyOptions()
    {
    }

    public void setPosition(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void setHScale(double hScale)
    {
        if (!(hScale > 0))
        {
            throw new PDFInvalidParameterException("Horizontal scale must be greater than 0: " + hScale);
        }
        this.hScale = hScale;
    }

    public void setVScale(double vScale)
    {
        if (!(vScale > 0))
        {
            throw new PDFInvalidParameterException("Vertical scale must be greater than 0: " + vScale);
        }
        this.vScale = vScale;
    }

    public void setRotation(double rotation)
    {
        this.rotation = rotation;
    }

    public void setOpacity(double opacity)
    {
        this.opacity = Math.max(0.0, Math.min(1.0, opacity));
    }

    /** Stamps the form on the page, over or under its content as the use options say. */
    public void applyXObjectForm(PDFPage page, PDFXObjectForm form, XObjectUseOptions useOptions)
    {
        stamp(page, form, useOptions);
    }

    /** Draws the form into another form XObject (a graphic inside formatted text). */
    public void applyXObjectForm(PDFXObjectForm target, PDFXObjectForm form, XObjectUseOptions useOptions)
    {
        PDFormXObject targetForm = target.getPDFormXObject();
        PDFormXObject drawn = form.getPDFormXObject();
        PDResources resources = targetForm.getResources();
        if (resources == null)
        {
            resources = new PDResources();
            targetForm.setResources(resources);
        }
        AffineTransform matrix = PageStamps.placement(drawn, x, y, hScale, vScale, rotation, null);
        try
        {
            PageStamps.appendToForm(targetForm, PageStamps.drawing(resources, drawn, matrix, opacity, null));
        }
        catch (IOException e)
        {
            throw new com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException(e);
        }
    }

    /** Stamps a form that holds Bates numbers; the numbers are already in its text. */
    public void applyXObjectFormBatesNumber(PDFPage page, PDFXObjectForm form, XObjectUseOptions useOptions,
        String[] batesNumbers)
    {
        stamp(page, form, useOptions);
    }

    /**
     * Stamps the form as tagged content: a structure element of the tag (mapped to the role) with the
     * alternate text and language, whose content is the form XObject (an object reference).
     * @throws PDFInvalidDocumentException when the document has no structure tree
     * @throws PDFInvalidParameterException when the tag is already mapped to another role
     */
    public void applyAccessibleXObjectForm(PDFPage page, PDFXObjectForm form, String alternateText, String language,
        XObjectUseOptions useOptions, ASName tag, PDFStructureRole role)
    {
        PDDocument document = page.getPDFDocument().getPDDocument();
        PDStructureTreeRoot root = document.getDocumentCatalog().getStructureTreeRoot();
        if (root == null)
        {
            throw new PDFInvalidDocumentException("The document has no structure tree");
        }
        COSName tagName = COSName.getPDFName(tag.asString());
        COSName roleName = COSName.getPDFName(role.getName().asString());
        COSDictionary roleMap = root.getCOSObject().getCOSDictionary(COSName.ROLE_MAP);
        if (roleMap == null)
        {
            roleMap = new COSDictionary();
            root.getCOSObject().setItem(COSName.ROLE_MAP, roleMap);
        }
        COSName mapped = roleMap.getCOSName(tagName);
        if (mapped != null && !mapped.equals(roleName))
        {
            throw new PDFInvalidParameterException("Tag " + tag.asString() + " is mapped to " + mapped.getName());
        }
        roleMap.setItem(tagName, roleName);
        stamp(page, form, useOptions);

        PDPage pdPage = pdPage(page);
        COSDictionary formDict = form.getPDFormXObject().getCOSObject();
        COSDictionary objectReference = new COSDictionary();
        objectReference.setItem(COSName.TYPE, COSName.getPDFName("OBJR"));
        objectReference.setItem(COSName.getPDFName("Obj"), formDict);
        objectReference.setItem(COSName.PG, pdPage.getCOSObject());
        COSDictionary element = new COSDictionary();
        element.setItem(COSName.TYPE, COSName.getPDFName("StructElem"));
        element.setItem(COSName.S, tagName);
        element.setItem(COSName.P, root.getCOSObject());
        element.setItem(COSName.PG, pdPage.getCOSObject());
        element.setItem(COSName.K, objectReference);
        element.setItem(COSName.ALT, new COSString(alternateText));
        if (language != null)
        {
            element.setItem(COSName.LANG, new COSString(language));
        }
        COSBase kids = root.getCOSObject().getDictionaryObject(COSName.K);
        COSArray kidArray;
        if (kids instanceof COSArray)
        {
            kidArray = (COSArray) kids;
        }
        else
        {
            kidArray = new COSArray();
            if (kids != null)
            {
                kidArray.add(kids);
            }
            root.getCOSObject().setItem(COSName.K, kidArray);
        }
        kidArray.add(element);
        if (!formDict.containsKey(COSName.STRUCT_PARENT))
        {
            int key = Math.max(0, root.getParentTreeNextKey());
            addToParentTree(root, key, element);
            formDict.setInt(COSName.STRUCT_PARENT, key);
            root.setParentTreeNextKey(key + 1);
        }
    }

    /** Adds key -> element to the structure parent tree (a number tree), as a new leaf. */
    private static void addToParentTree(PDStructureTreeRoot root, int key, COSDictionary element)
    {
        COSDictionary tree = root.getCOSObject().getCOSDictionary(COSName.PARENT_TREE);
        if (tree == null)
        {
            tree = new COSDictionary();
            tree.setItem(COSName.NUMS, new COSArray());
            root.getCOSObject().setItem(COSName.PARENT_TREE, tree);
        }
        COSArray nums = tree.getCOSArray(COSName.NUMS);
        if (nums == null)
        {
            COSDictionary leaf = new COSDictionary();
            nums = new COSArray();
            leaf.setItem(COSName.NUMS, nums);
            COSArray limits = new COSArray();
            limits.add(COSInteger.get(key));
            limits.add(COSInteger.get(key));
            leaf.setItem(COSName.LIMITS, limits);
            COSArray kids = tree.getCOSArray(COSName.KIDS);
            if (kids == null)
            {
                kids = new COSArray();
                tree.setItem(COSName.KIDS, kids);
            }
            kids.add(leaf);
        }
        nums.add(COSInteger.get(key));
        nums.add(element);
    }

    private void stamp(PDFPage page, PDFXObjectForm form, XObjectUseOptions useOptions)
    {
        PDPage pdPage = pdPage(page);
        PDFormXObject pdForm = form.getPDFormXObject();
        useOptions.applyOptionalContent(form);
        useOptions.getContentType().applyPieceInfo(form);
        AffineTransform matrix = PageStamps.placement(pdForm, x, y, hScale, vScale, rotation, pdPage);
        try
        {
            PageStamps.addStamp(pdPage, pdForm, matrix, opacity, useOptions.getContentType(),
                useOptions.isForeground());
        }
        catch (IOException e)
        {
            throw new com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException(e);
        }
    }

    static PDPage pdPage(PDFPage page)
    {
        return new PDPage((COSDictionary) page.getCosObject().getPDFBoxObject());
    }
}
