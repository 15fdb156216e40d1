// Stand-in for the PDF toolkit library (pdf.interactive), written for this project from its callers;
// hands on to Apache PDFBox. Shared internals of the interactive wrappers (not a type of the library):
// reaching the PDFBox object of a wrapper, making new dictionaries, and one wrapper per PDF object
// where callers compare wrappers with ==.
package com.adobe.internal.pdftoolkit.pdf.interactive;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public final class InteractiveCos
{
    private static final Map<CosObject, WeakReference<Object>> WRAPPERS = new WeakHashMap<CosObject, WeakReference<Object>>();

    private InteractiveCos()
    {
    }

    /** The PDFBox dictionary under a wrapper over a dictionary or stream. */
    public static COSDictionary dict(PDFObject o)
    {
        return ((CosDictionary) o.getCosObject()).getPDFBoxObject();
    }

    /** The PDFBox object under a wrapper, null for null. */
    public static COSBase pdfbox(PDFObject o)
    {
        return o == null ? null : o.getCosObject().getPDFBoxObject();
    }

    /** The Cos wrapper of a PDFBox object of the document. */
    public static CosObject wrap(PDFDocument doc, COSBase base)
    {
        return doc.getCosDocument().wrap(base);
    }

    /** A new dictionary of the document, with /Type set when type is not null. */
    public static CosDictionary newDictionary(PDFDocument doc, String type)
    {
        CosDictionary d = doc.getCosDocument().createCosDictionary();
        if (type != null)
            d.setName(ASName.k_Type, ASName.create(type));
        return d;
    }

    /**
     * The one wrapper of the given class for a Cos object: made by the factory the first time,
     * handed out again while it is in use.
     */
    public static <T> T cached(CosObject cos, Class<T> cls, Function<CosObject, T> factory)
    {
        if (cos == null)
            return null;
        synchronized (WRAPPERS)
        {
            WeakReference<Object> ref = WRAPPERS.get(cos);
            Object w = ref == null ? null : ref.get();
            if (cls.isInstance(w))
                return cls.cast(w);
            T made = factory.apply(cos);
            if (made != null)
                WRAPPERS.put(cos, new WeakReference<Object>(made));
            return made;
        }
    }
}
