// Stand-in for the application server's resource repository, written for this project from its callers.
package com.adobe.repository.infomodel.bean;

import com.adobe.idp.Document;

public class ResourceContent
{
    private final byte[] data;

    public ResourceContent(byte[] data)
    {
        this.data = data;
    }

    public int getSize()
    {
        return data.length;
    }

    public Document getDataDocument()
    {
        return new Document(data);
    }
}
