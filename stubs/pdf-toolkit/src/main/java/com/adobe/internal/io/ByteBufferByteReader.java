// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferByteReader implements ByteReader
{
    private final ByteBuffer buffer;

    public ByteBufferByteReader(ByteBuffer buffer)
    {
        this.buffer = buffer.duplicate();
    }

    public ByteBufferByteReader(byte[] bytes)
    {
        this(ByteBuffer.wrap(bytes));
    }

    public int read(long position) throws IOException
    {
        return position < 0 || position >= buffer.limit() ? EOF : buffer.get((int) position) & 0xff;
    }

    public int read(long position, byte[] b, int offset, int length) throws IOException
    {
        if (position >= buffer.limit())
            return EOF;
        int n = (int) Math.min(length, buffer.limit() - position);
        for (int i = 0; i < n; i++)
            b[offset + i] = buffer.get((int) position + i);
        return n;
    }

    public long length() throws IOException
    {
        return buffer.limit();
    }

    public void close() throws IOException
    {
    }
}
