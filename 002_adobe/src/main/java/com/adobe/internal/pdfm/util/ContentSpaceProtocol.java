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

/**
 * Read-only handler for "contentspace" URLs. The put methods do nothing and the post methods
 * return null.
 */
public class ContentSpaceProtocol implements Protocol {

    public static String PROTOCOL = "contentspace";
    
    protected final URLStreamHandler urlHandler;

    /**
     * authHandler. Set by the constructor. provides authentication information for resources
     *  addressed by this protocol
     */
    protected final AuthenticationHandler authHandler;
    
    /**
     * Default constructor. It does no authentication.
     * 
     * Use this constructor when it is not necessary to specify authentication information
     */
    public ContentSpaceProtocol() {
        this.authHandler = null;
        this.urlHandler = new ContentSpaceURLStreamHandler();
    }

    /**
     * Alternative constructor. It set the AuthenticationHandler used for providing authentication
     * information for this protocol
     *
     * @param authenticationHandler
     */
    public ContentSpaceProtocol( AuthenticationHandler authenticationHandler ) {
        this.authHandler = authenticationHandler;
        this.urlHandler = new ContentSpaceURLStreamHandler();
    }

    /** @see com.adobe.xfa.protocol.Protocol#get */
    public InputStream get(String sUrl) {
        URL url = null;
        InputStream iStream     = null;
        URLConnection connection = null;
        try {
            // The handler is passed in explicitly, so the scheme is resolved without registering
            // it with java.net.URL.
            url = new URL(null, sUrl, urlHandler );
            connection = url.openConnection();
            connection.setUseCaches(true);
            iStream = connection.getInputStream();
        }
        catch (IOException e) {
            ExFull oEx = new ExFull(new MsgFormat(ResId.PROTOCOL_ERR_READ, sUrl));
            ExFull oSysEx = new ExFull(new MsgFormat(ResId.PROTOCOL_ERR_SYS, e.getMessage()));
            oEx.insert(oSysEx, true);
            // The IOException is wrapped as an ExFull that holds both the URL and the system
            // message. This means failures come out unchecked.
            throw oEx;
        }
        return iStream;
    }

    /** @see com.adobe.xfa.protocol.Protocol#put **/
    public void put(String name, String dataName) {
        
    }

    /** @see com.adobe.xfa.protocol.Protocol#put **/
    public void put(InputStream stream, String dataName) {
        
    }

    /** @see com.adobe.xfa.protocol.Protocol#post **/
    public PostRsvp post(SimplePostData postData, String targetUrl) {
        return null;
    }

    /** @see com.adobe.xfa.protocol.Protocol#post **/
    public PostRsvp post(List<? extends MultiPartDesc> parts, String targetUrl) {
        return null;
    }

    /** @see com.adobe.xfa.protocol.Protocol#scheme **/
    public String scheme() {
        return PROTOCOL;
    }

    @Override
    public AuthenticationHandler getAuthenticationHandler() {
        return authHandler;
    }

    /** @see com.adobe.xfa.protocol.Protocol#getURLStreamHandler **/
    public URLStreamHandler getURLStreamHandler() {
        return urlHandler;
    }

    /** @see com.adobe.xfa.protocol.Protocol#isTrusted **/
    public boolean isTrusted(String url, TrustType trustType, boolean doCheckSignature) {
        // Every URL is reported as trusted, whatever the trust type or the signature flag.
        return true;
    }
    
    public boolean isUrlEncoded(String url) {
        return false;
    }

}
