// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;

/** Random-access reading of bytes. */
public interface ByteReader
{
    int EOF = -1;

    /** The byte at the position, or EOF past the end. */
    int read(long position) throws IOException;

    /** Reads up to length bytes at the position; the count read, or EOF past the end. */
    int read(long position, byte[] b, int offset, int length) throws IOException;

    long length() throws IOException;

    void close() throws IOException;
}
