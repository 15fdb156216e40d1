// Stand-in for the application server's content services client, written for this project from its callers.
// No content services run beside this code, so each call reports that with a ContentServicesException,
// which the callers log as a resource not found.
package com.adobe.livecycle.contentservices.client.impl;

import com.adobe.idp.dsc.clientsdk.ServiceClientFactory;
import com.adobe.livecycle.contentservices.client.CRCResult;
import com.adobe.livecycle.contentservices.client.DocumentManagementServiceClient;
import com.adobe.livecycle.contentservices.client.exceptions.ContentServicesException;

import java.util.Map;

public class DocumentManagementServiceClientImpl implements DocumentManagementServiceClient
{
    public DocumentManagementServiceClientImpl(ServiceClientFactory factory)
    {
    }

    public Map<String, Object> getContentAttributes(String storeName, String path, String version)
            throws ContentServicesException
    {
        throw new ContentServicesException("content services are not available in this stand-in; cannot read " + path);
    }

    public CRCResult retrieveContent(String storeName, String path, String version) throws ContentServicesException
    {
        throw new ContentServicesException("content services are not available in this stand-in; cannot read " + path);
    }
}
