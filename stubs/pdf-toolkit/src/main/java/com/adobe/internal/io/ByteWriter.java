// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;

/** Random-access writing (and reading back) of bytes. */
public interface ByteWriter extends ByteReader
{
    void write(long position, int b) throws IOException;

    void write(long position, byte[] b, int offset, int length) throws IOException;

    void flush() throws IOException;
}
