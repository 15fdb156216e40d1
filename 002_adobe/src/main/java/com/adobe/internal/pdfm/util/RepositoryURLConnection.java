/*
 * Resolves repository URLs to input streams. getInputStream decodes the URL path and rebuilds the
 * URL around a RepositoryURLStreamHandler. After checking the protocol, it looks the resource up
 * in CacheService when caching is enabled, and otherwise reads it through
 * ResourceRepositoryClient. A cached byte array is served directly, and a data-document resource
 * yields its document's stream. Each failure path logs a warning and returns null instead of
 * throwing, so callers must check the stream for null.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.idp.dsc.clientsdk.ServiceClientFactory;
import com.adobe.internal.pdfm.cache.CacheService;
import com.adobe.internal.pdfm.cache.CachedObject;
import com.adobe.logging.PDFMLogger;
import com.adobe.repository.RepositoryException;
import com.adobe.repository.bindings.dsc.client.ResourceRepositoryClient;
import com.adobe.repository.infomodel.bean.Resource;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.logging.Level;

public class RepositoryURLConnection extends URLConnection {
    
    private static final PDFMLogger LOGGER =
            PDFMLogger.getPDFMLogger(RepositoryURLConnection.class);
    
    /**
     * Each connection builds its own factory and repository client at construction, so no client
     * is shared between instances.
     */
    private ServiceClientFactory factory = ServiceClientFactory.createInstance();
    private ResourceRepositoryClient client = new ResourceRepositoryClient(factory);

    protected RepositoryURLConnection(URL url) {
        super(url);
    }

    /**
     * Has no work to do: all lookup happens in getInputStream, so callers may read without
     * connecting first.
     */
    public void connect() throws IOException {
    }
    
    public InputStream getInputStream() throws IOException {
        InputStream iStream = null;
        if (url == null) {
            LOGGER.log(PDFMMsgSet.PDFM_W00007_NULL_URL);
            return iStream;
        }
        // The decoded path becomes both the repository path and part of the cache key. For
        // example, %20 in the path turns into a space.
        String decodedURL = URLDecoder.decode(url.getPath());
        // Replaces the url field so that logging, the cache key and readResource all see the
        // decoded path. Host, port and protocol are kept, but any query is dropped because only
        // getPath is passed on.
        url = new URL(url.getProtocol(), url.getHost(), url.getPort(), decodedURL, new RepositoryURLStreamHandler());

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer("Resolving URL: " + url);
        }
        
        if (!RepositoryProtocol.PROTOCOL.equals(url.getProtocol())) {
            LOGGER.log(PDFMMsgSet.PDFM_W00008_INVALID_PROTOCOL_FOR_URL, url,
                    RepositoryProtocol.PROTOCOL);
            return iStream;
        }
        try {
            Resource resource = null;
            if (CacheService.isCacheEnabled()) {
                // The key omits host and port, so URLs that differ only there share one cache
                // entry. A path /forms/a.xdp gives the protocol followed by :// and then
                // /forms/a.xdp.
                String key = url.getProtocol()+"://"+url.getPath();
                Object obj = CacheService.readRepositoryResource(key);
                if(obj != null) {
                    // A cached byte array is returned before any object-type check.
                    if(obj instanceof CachedObject) {
                        CachedObject cachedobject = (CachedObject) obj;
                        iStream = new ByteArrayInputStream(cachedobject.getByteArray());
                        return iStream;
                    }
                    // A cached Resource still goes through the type checks below. Any other cached
                    // object leaves resource null and forces a repository read.
                    if(obj instanceof Resource) {
                        resource = (Resource) obj;
                    }
                }
            }

            // Runs on a cache miss or when caching is disabled.
            if (!CacheService.isCacheEnabled() || resource == null) {
                resource = client.readResource(url.getPath());
            }
            if (resource == null) {
                LOGGER.log(PDFMMsgSet.PDFM_W00009_RESOURCE_NOT_FOUND,
                        RepositoryProtocol.PROTOCOL, url);
                return iStream;
            }
            // 23: resource collection, 31: data document
            if (resource.getObjectType() == 23) {
                LOGGER.log(PDFMMsgSet.PDFM_W00010_RESOLVE_RESOURCE_COLLECTION_URL_FAILED, url);
            }
            else if (resource.getObjectType() == 31) {
                // A data document without content, or an object type other than 23 or 31, returns
                // null without a warning.
                if (resource.getContent().getDataDocument() != null) {
                    iStream = resource.getContent().getDataDocument().getInputStream();
                }
            }
        }
        catch (RepositoryException e) {
            // Repository failures are logged as not found and yield null. IOExceptions from the
            // data document stream still propagate to the caller.
            LOGGER.log(e, PDFMMsgSet.PDFM_W00009_RESOURCE_NOT_FOUND,
                    RepositoryProtocol.PROTOCOL, url);
        }
        return iStream;
    }
}
