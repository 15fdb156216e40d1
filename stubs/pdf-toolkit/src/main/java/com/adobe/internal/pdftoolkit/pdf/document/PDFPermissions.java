// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// The catalog's permissions dictionary (/Perms): DocMDP and UR signatures.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFPermissions extends PDFObject
{
    private static final ASName k_DocMDP = ASName.create("DocMDP");

    private PDFPermissions(CosObject cos)
    {
        super(cos);
    }

    public static PDFPermissions getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFPermissions(cos) : null;
    }

    /** Sets the DocMDP signature dictionary; null removes it. */
    public void setDocMDP(PDFObject signature)
    {
        getDictionary().put(k_DocMDP, signature == null ? null : signature.getCosObject());
    }
}
