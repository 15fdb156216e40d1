package com.adobe.internal.pdfm.embeddedfiles;

import com.adobe.internal.pdfm.PDFMException;

import java.util.ArrayList;
import java.util.List;

/**
 * An exception occurring during addition, replacement or removal of an embedded file
 * 
 * 
 */
public class PDFMEmbeddedFilesException extends PDFMException
{
    static final long serialVersionUID = 1L;
    /**
     * Starts empty and grows only through addCorruptAttachment; duplicates and nulls are kept as
     * given.
     */
    private List<String> corruptAttachments = new ArrayList<String>();

    /**
     * Create a PDFMEmbeddedFilesException without message or root cause.
     */
    public PDFMEmbeddedFilesException()
    {
        super();
    }

    /**
     * Create a PDFMEmbeddedFilesException with the given message.
     */
    public PDFMEmbeddedFilesException(String s)
    {
        super(s);
    }

    /**
     * Create a PDFMEmbeddedFilesException with the given message and root cause.
     */
    public PDFMEmbeddedFilesException(String s, Throwable cause)
    {
        super(s, cause);
    }

    /**
     * Create a PDFMEmbeddedFilesException with the given root cause.
     */
    public PDFMEmbeddedFilesException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Get the list of corrupt attachments.
     * 
     * @return the attachments that PDFMtk identified as corrupt
     */
    public List<String> getCorruptAttachments()
    {
        // Returns the live list, so changes made by the caller also change getMessage output.
        return corruptAttachments;
    }

    /**
     * Adds an attachment name to the list of attachments that PDFMtk determined
     * to be corrupt.
     * 
     * @param attachmentName
     */
    public void addCorruptAttachment(String attachmentName)
    {
        this.corruptAttachments.add(attachmentName);
    }

    /*
     * Appends the names of the corrupt attachments to the message.
     */
    @Override
    public String getMessage()
    {
        // The bracket is always appended, even when no attachments are listed, e.g. "msg [Corrupt
        // Files: ]". A null message becomes "null [...]".
        return super.getMessage() + " [Corrupt Files: " + getFileNames() + "]";
    }

    /**
     * @return the corrupt attachment names as a comma separated list
     */
    private String getFileNames()
    {
        StringBuffer buffer = new StringBuffer();
        String files = "";
        if (this.corruptAttachments.size() > 0)
        {
            for (String attachmentName :  corruptAttachments)
            {
                buffer.append(attachmentName);
                buffer.append(", ");
            }
            // trim() removes the trailing space, and the next check removes the final comma, e.g.
            // "a, b, " becomes "a, b".
            files = buffer.toString().trim();
            if (files.endsWith(","))
                files = files.substring(0, files.length() - 1);
        }
        return files;
    }

}
