package com.adobe.internal.pdfm.embeddedfiles;

import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;

/**
 * This is a utility class which is used internally by Embedded File related
 * functions, to return a combination of Handle (Which could be a PDFMDocHandle
 * instance) and the Embedded file details associated with the embedded file.
 * 
 */

public class EmbeddedFileDocHolder
{
    private Handle handle = null;
    private EmbeddedFileDetails fileDetails = null;
    private boolean pdf = false;

    /**
     * Constructor for PDF type
     * 
     * @param fileDetails
     * @param handle
     */
    public EmbeddedFileDocHolder(EmbeddedFileDetails fileDetails,
            PDFMDocHandle handle)
    {
        // This constructor's parameter type guarantees a PDFMDocHandle, so the holder is always
        // marked as PDF.
        this.fileDetails = fileDetails;
        this.handle = handle;
        pdf = true;
    }

    /**
     * Constructor for non PDF type
     * 
     * @param fileDetails
     * @param handle
     */
    public EmbeddedFileDocHolder(EmbeddedFileDetails fileDetails, Handle handle)
    {
        this.fileDetails = fileDetails;
        this.handle = handle;
        // The PDF flag comes from the runtime type of the handle, so a PDFMDocHandle passed
        // through this overload is still treated as PDF. A null handle leaves the flag false.
        if (handle instanceof PDFMDocHandle)
        {
            pdf = true;
        }
    }

    /**
     * Gets the associated Handle instance.
     * 
     * @return an instance of Handle(that could have first part as PDFMDocHandle
     *         also)
     */
    public Handle getHandle()
    {
        return handle;
    }

    /**
     * Returns the associated PDFMDocHandle handle
     * 
     * @return an instance of PDFMDocHandle
     */
    public PDFMDocHandle getPDFMDocHandle()
    {
        // this will return null if the embedded file is not PDF type.
        if (this.pdf)
        {
            // The cast is safe because the pdf flag is set only when the handle is a
            // PDFMDocHandle.
            return (PDFMDocHandle) handle;
        }
        else
        return null;
    }

    /**
     * Gets the associated EmbeddedFileDetails instance.
     * 
     * @return an instance of EmbeddedFileDetails
     */
    public EmbeddedFileDetails getFileDetails()
    {
        return fileDetails;
    }

    /**
     * Returns a boolean true if the embedded file is of type PDF,
     * so that the client can behave accordingly
     * 
     * @return boolean true for PDF type, false otherwise.
     */
    public boolean isPDF()
    {
        return pdf;
    }

}
