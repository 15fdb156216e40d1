// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;

/** Keeps every byte writer in memory. */
public class SimpleByteWriterFactory implements ByteWriterFactory
{
    public SimpleByteWriterFactory()
    {
    }

    public ByteWriter getByteWriter(Longevity longevity, EncryptionStatus encryption, Fixed fixed, long size)
        throws IOException
    {
        return new ByteArrayByteWriter();
    }
}
