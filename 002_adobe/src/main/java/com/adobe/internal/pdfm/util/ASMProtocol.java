/*
 * Protocol handler for the asm scheme that reads content through ASMURLStreamHandler and
 * ASMURLConnection. get builds the URL with that handler, opens its connection and returns the
 * connection's input stream, turning an IOException into an ExFull carrying both the read error
 * for the URL and the underlying message.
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

public class ASMProtocol implements Protocol {
    
    /**
     * Returned by scheme() and compared by ASMURLConnection against each URL's protocol, so both
     * read the same value.
     */
    public static String  PROTOCOL  = "asm";
    
    protected final URLStreamHandler  urlHandler  = new ASMURLStreamHandler();
    protected final AuthenticationHandler authHandler;
    
    public ASMProtocol() {
        authHandler = null;
    }
    
    public ASMProtocol( AuthenticationHandler authenticationHandler ) {
        authHandler = authenticationHandler;    
    }
    
    public InputStream get( String sUrl ) {
        
        URL               url         = null;
        InputStream       iStream     = null;
        URLConnection     connection  = null;
        
        try {
            // Passing the handler explicitly lets the asm scheme parse and open without being
            // registered with the JVM's URL handler lookup.
            url = new URL( null, sUrl, urlHandler );
            connection = url.openConnection();
            connection.setUseCaches(true);
            // May be null: the connection returns null instead of throwing when the URL or its
            // fragment cannot be resolved.
            iStream = connection.getInputStream();
        }
        catch ( IOException e ) {
            ExFull oEx    = new ExFull( new MsgFormat(ResId.PROTOCOL_ERR_READ,sUrl));
            ExFull oSysEx = new ExFull( new MsgFormat(ResId.PROTOCOL_ERR_SYS,e.getMessage()));
            // The system error is nested inside the read error before throwing; ExFull is
            // unchecked, since get declares no exceptions.
            oEx.insert(oSysEx, true);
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
