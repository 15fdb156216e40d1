// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
// A CosDocument holds one PDFBox PDDocument and gives one wrapper per PDFBox container object.
package com.adobe.internal.pdftoolkit.core.cos;

import java.util.IdentityHashMap;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSDocument;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class CosDocument
{
    private final PDDocument pdDocument;
    private final PDFDocument pdfDocument;
    private final CosOpenOptions options;
    private final Map<COSBase, CosObject> wrappers = new IdentityHashMap<COSBase, CosObject>();
    private CosCloner cloner;

    public CosDocument(PDDocument pdDocument, PDFDocument pdfDocument, CosOpenOptions options)
    {
        this.pdDocument = pdDocument;
        this.pdfDocument = pdfDocument;
        this.options = options == null ? new CosOpenOptions() : options;
    }

    public PDDocument getPDDocument()
    {
        return pdDocument;
    }

    public PDFDocument getPDFDocument()
    {
        return pdfDocument;
    }

    public CosOpenOptions getOptions()
    {
        return options;
    }

    public boolean isLinearized()
    {
        return pdDocument.getDocument().getLinearizedDictionary() != null;
    }

    /**
     * The wrapper of a PDFBox object: the same wrapper every time for the same dictionary,
     * array or stream; null for null or the null object. References are resolved.
     */
    public CosObject wrap(COSBase base)
    {
        if (base instanceof COSObject)
            base = ((COSObject) base).getObject();
        if (base == null)
            return null;
        if (base instanceof COSDictionary || base instanceof COSArray)
        {
            synchronized (wrappers)
            {
                CosObject w = wrappers.get(base);
                if (w == null)
                {
                    if (base instanceof COSStream)
                        w = new CosStream(this, (COSStream) base);
                    else if (base instanceof COSDictionary)
                        w = new CosDictionary(this, (COSDictionary) base);
                    else
                        w = new CosArray(this, (COSArray) base);
                    wrappers.put(base, w);
                }
                return w;
            }
        }
        if (base instanceof COSName)
            return new CosName(this, (COSName) base);
        if (base instanceof COSString)
            return new CosString(this, (COSString) base);
        if (base instanceof COSNumber)
            return new CosNumeric(this, (COSNumber) base);
        if (base instanceof COSBoolean)
            return new CosBoolean(this, (COSBoolean) base);
        return null;
    }

    /**
     * A deep copy in this document of another document's object (streams with their data);
     * the same foreign object always gives the same copy, so shared objects stay shared.
     * An object of this document is returned as it is.
     */
    public CosObject importObject(CosObject foreign)
    {
        if (foreign == null || foreign.getDocument() == this)
            return foreign;
        return wrap(getCloner().copy(foreign.getPDFBoxObject()));
    }

    /** The document's copier of other documents' objects (stand-in helper). */
    public CosCloner getCloner()
    {
        if (cloner == null)
            cloner = new CosCloner(pdDocument);
        return cloner;
    }

    public CosDictionary createCosDictionary()
    {
        return (CosDictionary) wrap(new COSDictionary());
    }

    public CosArray createCosArray()
    {
        return (CosArray) wrap(new COSArray());
    }

    public CosStream createCosStream()
    {
        return (CosStream) wrap(pdDocument.getDocument().createCOSStream());
    }

    public CosObject createCosName(com.adobe.internal.pdftoolkit.core.types.ASName name)
    {
        return wrap(name.getCOSName());
    }

}
