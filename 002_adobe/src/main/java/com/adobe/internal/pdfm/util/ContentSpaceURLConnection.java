/*
 * Resolves a contentspace URL to document content. getInputStream checks the URL and its protocol,
 * prefixes the URL path with the store name and decodes it, then asks the document management
 * client for the node-type attribute. It retrieves the stream only when the type is the content
 * type. Every other outcome is logged or silently yields null rather than an exception, except
 * IOException from the client calls, which propagates.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.idp.dsc.clientsdk.ServiceClientFactory;
import com.adobe.livecycle.contentservices.client.CRCResult;
import com.adobe.livecycle.contentservices.client.DocumentManagementServiceClient;
import com.adobe.livecycle.contentservices.client.exceptions.ContentServicesException;
import com.adobe.livecycle.contentservices.client.impl.DocumentManagementServiceClientImpl;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.logging.Level;

public class ContentSpaceURLConnection extends URLConnection
{
    private final static String STORE_NAME = "SpacesStore";
    private final static String LATEST_VERSION = ""; //blank means default to latest version
    private final static PDFMLogger LOGGER =
        PDFMLogger.getPDFMLogger( ContentSpaceURLConnection.class );
    
    private ServiceClientFactory factory = null;
    private DocumentManagementServiceClient client = null;
    /**
     * Constructs a ContentSpaceURLConnection with a specified URL.
     * 
     */
    protected ContentSpaceURLConnection(URL url)
    {
        super(url);
        this.factory = ServiceClientFactory.createInstance();
        this.client = new DocumentManagementServiceClientImpl(factory);
    }
    
    /**
     * Nothing is set up here because all client calls happen in getInputStream, so callers need
     * not call connect first.
     */
    @Override
    public void connect() throws IOException { }

    @Override
    public InputStream getInputStream() throws IOException
    {
        // Stays null for a null URL, a foreign protocol, a non-content node, a missing document or
        // a ContentServicesException; callers must test for null.
        InputStream iStream = null;

        if (this.url == null)
        {
            LOGGER.log(PDFMMsgSet.PDFM_W00007_NULL_URL);
            return iStream;
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer("Resolving URL: " + url);
        }

        if (!ContentSpaceProtocol.PROTOCOL.equals(url.getProtocol()))
        {
            LOGGER.log(PDFMMsgSet.PDFM_W00008_INVALID_PROTOCOL_FOR_URL, this.url,
                    ContentSpaceProtocol.PROTOCOL);
            return iStream;
        }

        // The store name is prepended before decoding, so path /folder/doc.pdf becomes
        // SpacesStore/folder/doc.pdf, and that decoded path serves both client calls.
        try
        {
            // decode and resolve the content space path
            String csPath = Util.decodeURL(getContentSpacePath(this.url));
            
            // check the 'cm:node-type' property value, make sure it's content
            String nodeType = getNodeType(csPath);
            // A node without the attribute yields null here and is logged the same way as any
            // other non-content type.
            if ("{http://www.alfresco.org/model/content/1.0}content".equals(nodeType))
            {
                // retrieve the CRCResult
                CRCResult content = this.client.retrieveContent(STORE_NAME, csPath, LATEST_VERSION);
                // A null result or a result without a document leaves the stream null with no log
                // entry.
                if (content != null && content.getDocument() != null)
                {
                    iStream = content.getDocument().getInputStream();
                }
            }
            else
            {
                LOGGER.log(PDFMMsgSet.PDFM_W00011_CONTENT_NOT_FILE_OR_DOCUMENT, this.url);
            }
        }
        catch (ContentServicesException cse)
        {
            LOGGER.log(cse, PDFMMsgSet.PDFM_W00009_RESOURCE_NOT_FOUND, ContentSpaceProtocol.PROTOCOL, this.url);
        }

        return iStream;
    }

    /**
     * Extract the node-type from the content space resource.
     * 
     * @param csPath the decoded content space path
     */
    private String getNodeType(String csPath) throws ContentServicesException, IOException
    {
        // Returns null when the attribute map lacks the node-type key.
        Map<String, Object> attr = this.client.getContentAttributes(STORE_NAME, csPath, LATEST_VERSION);
        if (attr.containsKey("{http://www.alfresco.org/model/content/1.0}node-type"))
        {
            return (String)attr.get("{http://www.alfresco.org/model/content/1.0}node-type");
        }
        return null;
    }
    
    /**
     * Parse the URL to get the 'content space' path.
     * 
     * @param url a contentspace URL.
     */
    private String getContentSpacePath(URL url) throws ContentServicesException, IOException
    {
        // Only the URL path is used, so host, query and fragment play no part in the lookup.
        String csPath = new String(STORE_NAME+url.getPath());
        return csPath;
    }
}
