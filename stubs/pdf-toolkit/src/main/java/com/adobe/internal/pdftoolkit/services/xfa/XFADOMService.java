// Stand-in for the PDF toolkit library (services.xfa), written for this project from its callers: takes a
// document's XFA into the form engine stand-in (com.adobe.xfa) as an XDP package; no layout, no data merge.
package com.adobe.internal.pdftoolkit.services.xfa;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.xfa.AppModel;
import com.adobe.xfa.Document;
import com.adobe.xfa.configuration.ConfigurationModelFactory;
import com.adobe.xfa.connectionset.ConnectionSetModelFactory;
import com.adobe.xfa.data.DataModelFactory;
import com.adobe.xfa.localeset.LocaleSetModelFactory;
import com.adobe.xfa.template.TemplateModelFactory;
import com.adobe.xfa.ut.ExFull;

import java.io.ByteArrayInputStream;

public final class XFADOMService
{
    private XFADOMService()
    {
    }

    /** The XFA of the document as an XDP package, or null when it has none. */
    public static Document getXFADOM(PDFDocument pdf, XFAProcessingOptions options)
    {
        byte[] xfa = XFAPackets.read(pdf);
        if (xfa == null)
            return null;
        AppModel appModel = new AppModel(null);
        appModel.addFactory(new TemplateModelFactory());
        appModel.addFactory(new DataModelFactory());
        appModel.addFactory(new ConfigurationModelFactory());
        appModel.addFactory(new LocaleSetModelFactory());
        appModel.addFactory(new ConnectionSetModelFactory());
        Document document = new Document(appModel);
        try
        {
            document.load(new ByteArrayInputStream(xfa), null, false);
        }
        catch (ExFull e)
        {
            throw new PDFInvalidXMLException(e.getMessage(), e);
        }
        return document;
    }
}
