/*
 * URLConnection that resolves application URLs to repository resources. getInputStream checks the
 * scheme, decodes %20 in the path, takes its first segment as an application name and looks it up
 * ignoring case among the applications from ApplicationManager, loaded once per connection. The
 * whole path is then prefixed with /Applications and read from the cache when enabled, or else
 * from ResourceRepositoryClient. Only plain resources yield content; missing applications, missing
 * resources, collections and repository errors are logged and give a null stream.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.idp.applicationmanager.application.Application;
import com.adobe.idp.applicationmanager.application.ApplicationId;
import com.adobe.idp.applicationmanager.application.ApplicationManagerException;
import com.adobe.idp.applicationmanager.client.ApplicationManager;
import com.adobe.idp.dsc.clientsdk.ServiceClientFactory;
import com.adobe.internal.pdfm.cache.CacheService;
import com.adobe.internal.pdfm.cache.CachedObject;
import com.adobe.logging.Msg0;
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class ApplicationURLConnection extends URLConnection {

    private static final PDFMLogger LOGGER = PDFMLogger.getPDFMLogger( ApplicationURLConnection.class );
    
    /**
     * The factory, application manager and repository client are created anew for every connection
     * instance when it is constructed.
     */
    private ServiceClientFactory factory = ServiceClientFactory.createInstance();
    
    private ApplicationManager applicationManager = new ApplicationManager(factory); 
    
    private ResourceRepositoryClient client = new ResourceRepositoryClient(factory);
    
    /**
     * Filled lazily by getApplications and kept for the life of this connection.
     */
    private LinkedList<Application> applications = null;

    protected ApplicationURLConnection( URL url ) {
        super(url);
    }

    /**
     * Nothing is opened here; all lookup work happens in getInputStream.
     */
    public void connect() throws IOException {
    }

    public InputStream getInputStream() throws IOException {

        InputStream iStream = null;
        if( url == null ) {
        	LOGGER.log( PDFMMsgSet.PDFM_W00007_NULL_URL );
            return iStream;
        }
        
        if( LOGGER.isLoggable(Level.FINER) ) {
            LOGGER.finer( "Resolving URL: "+url );
        }

        // Check if the URL for application protocol.
        if( !ApplicationProtocol.PROTOCOL.equals( url.getProtocol()) ) {
            LOGGER.log( PDFMMsgSet.PDFM_W00008_INVALID_PROTOCOL_FOR_URL, url, ApplicationProtocol.PROTOCOL );
            return iStream;
        }
        
        Application theApp = null;
        
        String urlPath = url.getPath();
        // Only %20 is decoded; other percent escapes stay as written. Example:
        // /My%20App/forms/a.xdp becomes /My App/forms/a.xdp.
        urlPath = urlPath.replaceAll("%20", " ");
        
        // For /My App/forms/a.xdp the name is My App.
        String applicationName = getAppNameFromPath( urlPath );
        
        Iterator<Application> itr = getApplications().iterator();
        // The first application whose name matches ignoring case wins; entries without an
        // ApplicationId are skipped.
        while( itr.hasNext() ) {
            Application app = (Application) itr.next();
            ApplicationId appId = app.getApplicationId();
            if( appId != null ) {
                if( appId.getApplicationName().equalsIgnoreCase(applicationName)) {
                    theApp = app;
                    break;
                }
            }
        }
        
        if( theApp == null ) {
            LOGGER.log(Level.WARNING, "Application with name "+"\""+applicationName+"\""+" not found in repository" );
            return iStream;
        }

        // Get the resource from repository
        String repositoryURL = "/Applications";
        repositoryURL= repositoryURL.concat( urlPath);
        
        try {
            Resource resource = null;
            if(CacheService.isCacheEnabled()){
	            final String key = "repository://" + repositoryURL;
	           
	            //check if the resource exists in the cache
	            final Object obj = CacheService.readRepositoryResource(key);
	
	            if (obj != null) {
	                // A cached byte copy is served directly without touching the repository, a
	                // cached Resource goes through the same type checks as a fresh one, and any
	                // other cached object is ignored.
	                if (obj instanceof CachedObject) {
	                    final CachedObject cachedobject = (CachedObject) obj;
	                    iStream = new ByteArrayInputStream(cachedobject.getByteArray());
	                    return iStream;
	                }
	
	                else if(obj instanceof Resource){
	                   resource = (Resource) obj;
	                }
	            }
            }
            
            // Reached with a null resource whenever the cache is off, missed, or held something
            // other than a CachedObject or Resource.
            if(!CacheService.isCacheEnabled() || resource == null){
                 resource = client.readResource(repositoryURL);
            }
            
            if( resource == null ) {
                LOGGER.log( PDFMMsgSet.PDFM_W00009_RESOURCE_NOT_FOUND, ApplicationProtocol.PROTOCOL, url );
                return iStream;
            }
            // 23 marks a resource collection, 31 a plain resource
            if ( resource.getObjectType() == 23 ) {
                LOGGER.log( PDFMMsgSet.PDFM_W00010_RESOLVE_RESOURCE_COLLECTION_URL_FAILED, url );
            }
            else if ( resource.getObjectType() == 31 ) {
                iStream = resource.getContent().getDataDocument().getInputStream();
            }
        } 
        catch (RepositoryException e) {
            // Repository failures are logged with the exception but not rethrown, so callers see a
            // null stream.
            LOGGER.log( e, PDFMMsgSet.PDFM_W00009_RESOURCE_NOT_FOUND, ApplicationProtocol.PROTOCOL, url );
        }
        return iStream;
    }
    
    
    /**
     * Retrieves all the applications in the repository.
     * 
     * @return the list of applications
     */
    private List<Application> getApplications() {
        
        // A failure is logged at FINE and replaced by an empty list, which is then kept, so this
        // connection reports every application as not found without asking again.
        if( applications ==  null ) {
            try {
            applications = new LinkedList<Application>( applicationManager.getApplications() ); 
            }
            catch ( ApplicationManagerException ame ) {
                LOGGER.log( ame, new Msg0("ASM-INTERNAL",Level.FINE, "Error getting Applications from ApplicationManager."));
                applications = new LinkedList<Application>();
            }
        }
        return applications;
    }
    
    /**
     * get the application name from path
     * @param path
     * @return
     */
    private String getAppNameFromPath( String path ) {
        String appname = null;
        // Same rule as the asm key lookup: with a leading slash the second split element is used,
        // otherwise the first.
        String[] parts = path.split("/");
        int ndx = path.startsWith("/") ? 1 : 0;
        if( parts[ndx] != null ) {
            appname = parts[ndx];
        }
        return appname;
    }
}
