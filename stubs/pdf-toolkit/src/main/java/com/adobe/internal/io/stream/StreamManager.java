// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io.stream), written for this project from its callers.
package com.adobe.internal.io.stream;

import com.adobe.internal.io.ByteWriterFactory;

/** Hands out byte streams; the stand-in keeps them in memory. */
public class StreamManager
{
    private StreamManager()
    {
    }

    /** The factory and cache are not needed: the streams are kept in memory. */
    public static StreamManager newInstance(ByteWriterFactory factory, Object cache)
    {
        return new StreamManager();
    }

    public OutputByteStream getOutputByteStream(ByteWriterFactory.Longevity longevity,
        ByteWriterFactory.EncryptionStatus encryption, ByteWriterFactory.Fixed fixed, long size, boolean something)
    {
        return new OutputByteStream();
    }
}
