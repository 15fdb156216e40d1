// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The navigator of a portfolio (/Navigator of the
// collection, Adobe extension level 3): its locale, initial fields, resources and strings.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.Locale;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFCollectionNavigator extends CollectionDict
{
    static final COSName LOCALE = COSName.getPDFName("Locale");
    static final COSName INITIAL_FIELDS = COSName.getPDFName("InitialFields");
    static final COSName STRINGS = COSName.getPDFName("Strings");

    private PDFCollectionNavigator(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionNavigator getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFCollectionNavigator(cos) : null;
    }

    /** The navigator's locale (/Locale, e.g. "en_US"), or null. */
    public Locale getLocale()
    {
        String locale = cos().getString(LOCALE);
        if (locale == null || locale.length() == 0)
            return null;
        return Locale.forLanguageTag(locale.replace('_', '-'));
    }

    public PDFCollectionSchema getInitialFields()
    {
        return PDFCollectionSchema.getInstance(entry(INITIAL_FIELDS));
    }

    public void setInitialFields(PDFCollectionSchema fields)
    {
        put(INITIAL_FIELDS, fields);
    }

    public PDFCollectionResourcesTree getResources()
    {
        return PDFCollectionResourcesTree.getInstance(entry(COSName.RESOURCES));
    }

    public void setResources(PDFCollectionResourcesTree resources)
    {
        put(COSName.RESOURCES, resources);
    }

    public PDFCollectionNavigatorStringsTree getStrings()
    {
        return PDFCollectionNavigatorStringsTree.getInstance(entry(STRINGS));
    }

    public void setStrings(PDFCollectionNavigatorStringsTree strings)
    {
        put(STRINGS, strings);
    }
}
