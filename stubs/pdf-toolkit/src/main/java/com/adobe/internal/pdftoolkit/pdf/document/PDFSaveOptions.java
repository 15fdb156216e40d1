// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.securityframework.SecurityLock;

/** What a save writes: version, compression and (for full and linear saves) a security lock. */
public abstract class PDFSaveOptions
{
    /** Object compression: no object streams. */
    public static final int OBJECT_COMPRESSION_NONE = 1;
    /** Object compression: objects go into object streams. */
    public static final int OBJECT_COMPRESSION_STREAMS = 2;

    private PDFVersion version;
    private boolean forceCompress;
    private int objectCompressionMode = OBJECT_COMPRESSION_NONE;
    private final SecurityLock securityLock;

    PDFSaveOptions(SecurityLock securityLock)
    {
        this.securityLock = securityLock;
    }

    public void setVersion(PDFVersion version)
    {
        this.version = version;
    }

    public PDFVersion getVersion()
    {
        return version;
    }

    public void setForceCompress(boolean forceCompress)
    {
        this.forceCompress = forceCompress;
    }

    public boolean getForceCompress()
    {
        return forceCompress;
    }

    public void setObjectCompressionMode(int mode)
    {
        if (mode != OBJECT_COMPRESSION_NONE && mode != OBJECT_COMPRESSION_STREAMS)
            throw new PDFInvalidParameterException("Unknown object compression mode " + mode);
        this.objectCompressionMode = mode;
    }

    public int getObjectCompressionMode()
    {
        return objectCompressionMode;
    }

    public SecurityLock getSecurityLock()
    {
        return securityLock;
    }
}
