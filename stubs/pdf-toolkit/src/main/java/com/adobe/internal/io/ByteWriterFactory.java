// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;

/** Makes byte writers for temporary data. */
public interface ByteWriterFactory
{
    enum Longevity { SHORT, MEDIUM, LONG }

    enum EncryptionStatus { CLEAR, ENCRYPTED }

    enum Fixed { FIXED, GROWABLE }

    ByteWriter getByteWriter(Longevity longevity, EncryptionStatus encryption, Fixed fixed, long size)
        throws IOException;
}
