// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
// Reads the whole stream into memory on construction.
package com.adobe.internal.io;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamByteReader extends ByteArrayByteReader
{
    public InputStreamByteReader(InputStream in) throws IOException
    {
        super(in.readAllBytes());
    }
}
