// Stand-in for the application server's content services client, written for this project from its callers.
package com.adobe.livecycle.contentservices.client;

import com.adobe.idp.Document;

public class CRCResult
{
    private final Document document;

    public CRCResult(Document document)
    {
        this.document = document;
    }

    public Document getDocument()
    {
        return document;
    }
}
