// Stand-in for the PDF toolkit library (services.xobjhandler), written for this project from its callers;
// hands on to Apache PDFBox. How stamped page content is used: its kind, whether it goes over (foreground)
// or under (background) the page content, and whether it shows on screen and in print. Content that is not
// shown in both gets an optional content group whose usage says so, with the document's /AS rules for the
// View and Print events.
package com.adobe.internal.pdftoolkit.services.xobjhandler;

import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentGroup;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties;

public class XObjectUseOptions
{
    private static final COSName K_EVENT = COSName.getPDFName("Event");
    private static final COSName K_CATEGORY = COSName.getPDFName("Category");

    private XObjectContentType contentType = XObjectContentType.General;
    private boolean foreground = true;
    private boolean printOn = true;
    private boolean viewOn = true;

    public XObjectUseOptions()
    {
    }

    public XObjectContentType getContentType()
    {
        return contentType;
    }

    public void setContentType(XObjectContentType contentType)
    {
        this.contentType = contentType;
    }

    public void makeForeground()
    {
        foreground = true;
    }

    public void makeBackground()
    {
        foreground = false;
    }

    public boolean isForeground()
    {
        return foreground;
    }

    public void setPrintOn(boolean printOn)
    {
        this.printOn = printOn;
    }

    public void setViewOn(boolean viewOn)
    {
        this.viewOn = viewOn;
    }

    /**
     * Puts the form under an optional content group when it is not to show both on screen and in print;
     * otherwise leaves it as it is.
     */
    public void applyOptionalContent(PDFXObjectForm form)
    {
        COSDictionary formDict = form.getPDFormXObject().getCOSObject();
        if (printOn && viewOn)
        {
            formDict.removeItem(COSName.OC);
            return;
        }
        PDDocument document = form.getPDFDocument().getPDDocument();
        formDict.setItem(COSName.OC, group(document));
    }

    /** The group for this kind and usage, made (and registered in the catalog) the first time. */
    private COSDictionary group(PDDocument document)
    {
        String name = contentType + (viewOn ? "" : " (not on screen)") + (printOn ? "" : " (not printed)");
        PDDocumentCatalog catalog = document.getDocumentCatalog();
        PDOptionalContentProperties properties = catalog.getOCProperties();
        if (properties == null)
        {
            properties = new PDOptionalContentProperties();
            catalog.setOCProperties(properties);
        }
        PDOptionalContentGroup group = properties.getGroup(name);
        if (group != null)
        {
            return group.getCOSObject();
        }
        group = new PDOptionalContentGroup(name);
        COSDictionary usage = new COSDictionary();
        COSDictionary view = new COSDictionary();
        view.setItem(COSName.VIEW_STATE, viewOn ? COSName.ON : COSName.OFF);
        usage.setItem(COSName.VIEW, view);
        COSDictionary print = new COSDictionary();
        print.setItem(COSName.PRINT_STATE, printOn ? COSName.ON : COSName.OFF);
        usage.setItem(COSName.PRINT, print);
        group.getCOSObject().setItem(COSName.USAGE, usage);
        properties.addGroup(group);
        properties.setGroupEnabled(group, viewOn);
        addAutoState(properties, "View", group);
        addAutoState(properties, "Print", group);
        return group.getCOSObject();
    }

    /** Adds the group to the /AS rule of the default configuration for the event (View or Print). */
    private static void addAutoState(PDOptionalContentProperties properties, String event, PDOptionalContentGroup group)
    {
        COSDictionary config = properties.getCOSObject().getCOSDictionary(COSName.D);
        COSArray autoStates = config.getCOSArray(COSName.AS);
        if (autoStates == null)
        {
            autoStates = new COSArray();
            config.setItem(COSName.AS, autoStates);
        }
        COSName eventName = COSName.getPDFName(event);
        COSDictionary rule = null;
        for (int i = 0; i < autoStates.size(); i++)
        {
            if (autoStates.getObject(i) instanceof COSDictionary
                && eventName.equals(((COSDictionary) autoStates.getObject(i)).getCOSName(K_EVENT)))
            {
                rule = (COSDictionary) autoStates.getObject(i);
            }
        }
        if (rule == null)
        {
            rule = new COSDictionary();
            rule.setItem(K_EVENT, eventName);
            COSArray category = new COSArray();
            category.add(eventName);
            rule.setItem(K_CATEGORY, category);
            rule.setItem(COSName.OCGS, new COSArray());
            autoStates.add(rule);
        }
        rule.getCOSArray(COSName.OCGS).add(group.getCOSObject());
    }
}
