// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io.stream), written for this project from its callers.
package com.adobe.internal.io.stream;

import java.io.ByteArrayOutputStream;

/** A writable stream of bytes held in memory; closeAndConvert turns it into an InputByteStream. */
public class OutputByteStream extends ByteArrayOutputStream
{
    public OutputByteStream()
    {
        super();
    }

    public InputByteStream closeAndConvert()
    {
        return new InputByteStream(toByteArray());
    }
}
