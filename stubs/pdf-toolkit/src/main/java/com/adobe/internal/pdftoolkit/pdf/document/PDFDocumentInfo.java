// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox: the document information dictionary (trailer /Info).
package com.adobe.internal.pdftoolkit.pdf.document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFDocumentInfo extends PDFObject
{
    private static final List<String> STANDARD = Arrays.asList("Title", "Author", "Subject", "Keywords", "Creator",
        "Producer", "CreationDate", "ModDate", "Trapped");

    private PDFDocumentInfo(CosObject cos)
    {
        super(cos);
    }

    public static PDFDocumentInfo getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFDocumentInfo(cos) : null;
    }

    /** A new, empty information dictionary (set it with PDFDocument.setDocumentInfo). */
    public static PDFDocumentInfo newInstance(PDFDocument doc)
    {
        return new PDFDocumentInfo(doc.getCosDocument().createCosDictionary());
    }

    public String getTitle()
    {
        return getDictionary().getText(ASName.k_Title);
    }

    public void setTitle(String s)
    {
        getDictionary().setText(ASName.k_Title, s);
    }

    public String getAuthor()
    {
        return getDictionary().getText(ASName.k_Author);
    }

    public void setAuthor(String s)
    {
        getDictionary().setText(ASName.k_Author, s);
    }

    public String getSubject()
    {
        return getDictionary().getText(ASName.k_Subject);
    }

    public void setSubject(String s)
    {
        getDictionary().setText(ASName.k_Subject, s);
    }

    public String getKeywords()
    {
        return getDictionary().getText(ASName.k_Keywords);
    }

    public void setKeywords(String s)
    {
        getDictionary().setText(ASName.k_Keywords, s);
    }

    public String getCreator()
    {
        return getDictionary().getText(ASName.k_Creator);
    }

    public void setCreator(String s)
    {
        getDictionary().setText(ASName.k_Creator, s);
    }

    public String getProducer()
    {
        return getDictionary().getText(ASName.k_Producer);
    }

    public void setProducer(String s)
    {
        getDictionary().setText(ASName.k_Producer, s);
    }

    private ASDate getDate(ASName key)
    {
        String s = getDictionary().getText(key);
        return s == null ? null : new ASDate(s);
    }

    private void setDate(ASName key, ASDate date)
    {
        getDictionary().setText(key, date == null ? null : date.toString());
    }

    public ASDate getCreationDate()
    {
        return getDate(ASName.k_CreationDate);
    }

    public void setCreationDate(ASDate date)
    {
        setDate(ASName.k_CreationDate, date);
    }

    public ASDate getModificationDate()
    {
        return getDate(ASName.k_ModDate);
    }

    public void setModificationDate(ASDate date)
    {
        setDate(ASName.k_ModDate, date);
    }

    /** The /Trapped value (True, False or Unknown), or null. */
    public String getTrapped()
    {
        ASName n = getDictionary().getName(ASName.k_Trapped);
        return n == null ? getDictionary().getText(ASName.k_Trapped) : n.asString();
    }

    public void setTrapped(String s)
    {
        getDictionary().setName(ASName.k_Trapped, s == null ? null : ASName.create(s));
    }

    /** The entries beyond the standard ones, each a String[] {name, value}; null when there are none. */
    public List<String[]> getCustomProperties()
    {
        List<String[]> props = new ArrayList<String[]>();
        for (ASName key : getDictionary().getKeys())
        {
            String value = getDictionary().getText(key);
            if (!STANDARD.contains(key.asString()) && value != null)
                props.add(new String[] { key.asString(), value });
        }
        return props.isEmpty() ? null : props;
    }

    /** Replaces the custom entries with the String[] {name, value} pairs given (none for null). */
    public void setCustomProperties(List<?> props)
    {
        CosDictionary dict = getDictionary();
        for (ASName key : dict.getKeys())
        {
            if (!STANDARD.contains(key.asString()))
                dict.remove(key);
        }
        if (props == null)
            return;
        for (Object o : props)
        {
            String[] p = (String[]) o;
            dict.setText(ASName.create(p[0]), p[1]);
        }
    }
}
