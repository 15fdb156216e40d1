// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// The catalog's name dictionary (/Names): the name trees of the document.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFNamedJavaScripts;

public class PDFNameDictionary extends PDFObject
{
    private static final ASName k_XFAResources = ASName.create("XFAResources");

    private PDFNameDictionary(CosObject cos)
    {
        super(cos);
    }

    public static PDFNameDictionary getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFNameDictionary(cos) : null;
    }

    public static PDFNameDictionary newInstance(PDFDocument doc)
    {
        return new PDFNameDictionary(doc.getCosDocument().createCosDictionary());
    }

    public PDFNamedEmbeddedFiles getNamedEmbeddedFiles()
    {
        return PDFNamedEmbeddedFiles.getInstance(getDictionary().get(ASName.k_EmbeddedFiles));
    }

    public PDFNamedEmbeddedFiles procureNamedEmbeddedFiles()
    {
        PDFNamedEmbeddedFiles files = getNamedEmbeddedFiles();
        if (files == null)
        {
            files = PDFNamedEmbeddedFiles.newInstance(getPDFDocument());
            setNamedEmbeddedFiles(files);
        }
        return files;
    }

    public void setNamedEmbeddedFiles(PDFNamedEmbeddedFiles files)
    {
        getDictionary().put(ASName.k_EmbeddedFiles, files == null ? null : files.getCosObject());
    }

    public void removeNamedEmbeddedFiles()
    {
        getDictionary().remove(ASName.k_EmbeddedFiles);
    }

    public PDFNamedJavaScripts getNamedJavaScripts()
    {
        CosObject o = getDictionary().get(ASName.k_JavaScript);
        return o == null ? null : PDFNamedJavaScripts.getInstance(o);
    }

    public PDFNamedJavaScripts procureNamedJavaScripts()
    {
        PDFNamedJavaScripts js = getNamedJavaScripts();
        if (js == null)
        {
            js = PDFNamedJavaScripts.newInstance(getPDFDocument());
            getDictionary().put(ASName.k_JavaScript, js.getCosObject());
        }
        return js;
    }

    public void removeNamedJavaScripts()
    {
        getDictionary().remove(ASName.k_JavaScript);
    }

    public PDFNamedXFAResources getNamedXFAResources()
    {
        return PDFNamedXFAResources.getInstance(getDictionary().get(k_XFAResources));
    }

    public void setNamedXFAResources(PDFNamedXFAResources resources)
    {
        getDictionary().put(k_XFAResources, resources == null ? null : resources.getCosObject());
    }
}
