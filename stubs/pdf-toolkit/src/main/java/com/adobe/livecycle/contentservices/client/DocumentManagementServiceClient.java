// Stand-in for the application server's content services client, written for this project from its callers.
package com.adobe.livecycle.contentservices.client;

import com.adobe.livecycle.contentservices.client.exceptions.ContentServicesException;

import java.util.Map;

public interface DocumentManagementServiceClient
{
    Map<String, Object> getContentAttributes(String storeName, String path, String version)
            throws ContentServicesException;

    CRCResult retrieveContent(String storeName, String path, String version) throws ContentServicesException;
}
