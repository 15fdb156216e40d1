// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;
import java.util.Arrays;

public class ByteArrayByteWriter implements ByteWriter
{
    private byte[] bytes = new byte[8192];
    private int length;

    public ByteArrayByteWriter()
    {
    }

    private void ensure(long end)
    {
        if (end > bytes.length)
            bytes = Arrays.copyOf(bytes, (int) Math.max(end, bytes.length * 2L));
        if (end > length)
            length = (int) end;
    }

    public void write(long position, int b) throws IOException
    {
        ensure(position + 1);
        bytes[(int) position] = (byte) b;
    }

    public void write(long position, byte[] b, int offset, int len) throws IOException
    {
        ensure(position + len);
        System.arraycopy(b, offset, bytes, (int) position, len);
    }

    public void flush() throws IOException
    {
    }

    public int read(long position) throws IOException
    {
        return position < 0 || position >= length ? EOF : bytes[(int) position] & 0xff;
    }

    public int read(long position, byte[] b, int offset, int len) throws IOException
    {
        if (position >= length)
            return EOF;
        int n = (int) Math.min(len, length - position);
        System.arraycopy(bytes, (int) position, b, offset, n);
        return n;
    }

    public long length() throws IOException
    {
        return length;
    }

    public void close() throws IOException
    {
    }

    public byte[] toByteArray()
    {
        return Arrays.copyOf(bytes, length);
    }
}
