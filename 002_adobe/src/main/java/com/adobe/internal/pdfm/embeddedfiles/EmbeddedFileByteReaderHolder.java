package com.adobe.internal.pdfm.embeddedfiles;

import com.adobe.internal.io.ByteReader;

/**
 * An instance of this class contains an embedded file details and the
 * ByteReader to access the contents of the embedded file content stream
 * of the file specification.
 * 
 */
public class EmbeddedFileByteReaderHolder
{
    /**
     * Holds the details and reader of one embedded file together; this class never reads from or
     * closes the reader.
     */
    private ByteReader byteReader = null;
    private EmbeddedFileDetails fileDetails = null;

    /**
     * Constructor.
     * 
     * 
     * @param fileDetails
     *            a given EmbeddedFileDetails instance.
     * @param br
     *            a ByteReader instance.
     */
    public EmbeddedFileByteReaderHolder(EmbeddedFileDetails fileDetails,
            ByteReader br)
    {
        // Both values are stored as given, with no null check, so either getter may return null if
        // the caller passed null.
        this.fileDetails = fileDetails;
        this.byteReader = br;
    }

    /**
     * Gets the associated file details.
     * 
     * @return an instance of EmbeddedFileDetails
     */
    public EmbeddedFileDetails getFileDetails()
    {
        return this.fileDetails;
    }

    /**
     * Gets the associated ByteReader.
     * 
     * @return an instance of ByteReader
     */
    public ByteReader getByteReader()
    {
        return this.byteReader;
    }

}
