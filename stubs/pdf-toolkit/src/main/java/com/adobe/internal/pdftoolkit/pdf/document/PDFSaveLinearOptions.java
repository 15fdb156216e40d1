// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// PDFBox does not linearize; the stand-in writes a plain full save.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.core.securityframework.SecurityLock;

public class PDFSaveLinearOptions extends PDFSaveOptions
{
    private ByteWriter tempByteWriter;

    private PDFSaveLinearOptions(SecurityLock lock)
    {
        super(lock);
    }

    public static PDFSaveLinearOptions newInstance()
    {
        return new PDFSaveLinearOptions(null);
    }

    public static PDFSaveLinearOptions newInstance(SecurityLock lock)
    {
        return new PDFSaveLinearOptions(lock);
    }

    public void setTempByteWriter(ByteWriter tempByteWriter)
    {
        this.tempByteWriter = tempByteWriter;
    }

}
