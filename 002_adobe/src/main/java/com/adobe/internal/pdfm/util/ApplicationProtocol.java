/*
 * Protocol handler for the application scheme, reading stored application resources through
 * ApplicationURLStreamHandler and ApplicationURLConnection. get parses the URL with that handler,
 * opens the connection and returns its input stream; an IOException, including a malformed URL,
 * becomes an ExFull holding the read error for the URL with the system message nested inside.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.xfa.protocol.AuthenticationHandler;
import com.adobe.xfa.protocol.Protocol;
import com.adobe.xfa.ut.ExFull;
import com.adobe.xfa.ut.MsgFormat;
import com.adobe.xfa.ut.ResId;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;

public class ApplicationProtocol implements Protocol {
    
    /**
     * ApplicationURLConnection compares each URL's protocol to this field, and scheme() returns
     * it.
     */
    public static String  PROTOCOL  = "application";
    
    protected final URLStreamHandler  urlHandler  = new ApplicationURLStreamHandler();
    protected final AuthenticationHandler authHandler;
    
    public ApplicationProtocol() {
        authHandler = null;
    }
    
    public ApplicationProtocol( AuthenticationHandler authenticationHandler ) {
        authHandler = authenticationHandler;    
    }
    
    public InputStream get( String sUrl ) {
        
        URL               url         = null;
        InputStream       iStream     = null;
        URLConnection     connection  = null;
        
        try {
            // The explicit handler means the application scheme need not be registered with the
            // JVM for the URL to parse and open.
            url = new URL( null, sUrl, urlHandler );
            connection = url.openConnection();
            connection.setUseCaches(true);
            // Can be null when the application or resource is not found, since the connection
            // reports those cases without throwing.
            iStream = connection.getInputStream();
        }
        catch ( IOException e ) {
            ExFull oEx    = new ExFull( new MsgFormat(ResId.PROTOCOL_ERR_READ,sUrl));
            ExFull oSysEx = new ExFull( new MsgFormat(ResId.PROTOCOL_ERR_SYS,e.getMessage()));
            oEx.insert(oSysEx, true);
            // ExFull must be unchecked, as get declares no exceptions.
            throw oEx;
        }
        
        return iStream;
    }
    
    public AuthenticationHandler getAuthenticationHandler() {
        return authHandler;
    }
    
    public URLStreamHandler getURLStreamHandler() {
        return urlHandler;
    }
    
    public boolean isTrusted( String referenceURL,TrustType trustType,boolean isContentUrl ) {
        return true;
    }
    
    public PostRsvp post( SimplePostData postData, String url ) {
        return null;
    }
    
    public PostRsvp post( List<? extends MultiPartDesc> parts, String url ) {
        return null;
    }
    
    public void put( String dataSrc, String dataSink ) {
    }
    
    public void put( InputStream dataSrc, String dataSink ) {
    }

    public String scheme() {
        return PROTOCOL;
    }
    
    public boolean isUrlEncoded( String sUrl ) {
        return false;
    }
}
