// Stand-in for the application server's document type, written for this project from its callers:
// a document held as bytes in memory.
package com.adobe.idp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class Document
{
    private final byte[] data;

    public Document(byte[] data)
    {
        this.data = data;
    }

    public InputStream getInputStream()
    {
        return new ByteArrayInputStream(data);
    }
}
