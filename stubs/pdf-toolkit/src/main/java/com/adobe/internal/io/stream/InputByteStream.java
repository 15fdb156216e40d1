// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io.stream), written for this project from its callers.
package com.adobe.internal.io.stream;

import java.io.ByteArrayInputStream;

/** A readable stream of bytes held in memory. */
public class InputByteStream extends ByteArrayInputStream
{
    public InputByteStream(byte[] bytes)
    {
        super(bytes);
    }

    public long length()
    {
        return count;
    }

    /** The bytes as a java.io stream (this stream itself). */
    public java.io.InputStream toInputStream()
    {
        return this;
    }

    /** All the bytes, whatever has been read already. */
    public byte[] toByteArray()
    {
        return java.util.Arrays.copyOf(buf, count);
    }
}
