// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;

public class ByteArrayByteReader implements ByteReader
{
    private byte[] bytes;

    public ByteArrayByteReader(byte[] bytes)
    {
        this.bytes = bytes;
    }

    public int read(long position) throws IOException
    {
        return position < 0 || position >= bytes.length ? EOF : bytes[(int) position] & 0xff;
    }

    public int read(long position, byte[] b, int offset, int length) throws IOException
    {
        if (position >= bytes.length)
            return EOF;
        int n = (int) Math.min(length, bytes.length - position);
        System.arraycopy(bytes, (int) position, b, offset, n);
        return n;
    }

    public long length() throws IOException
    {
        return bytes.length;
    }

    public void close() throws IOException
    {
    }
}
