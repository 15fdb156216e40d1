// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a URL scheme the
// engine reads referenced packages and assets through (registered with ut.Resolver).
package com.adobe.xfa.protocol;

import java.io.InputStream;
import java.net.URLStreamHandler;
import java.util.List;

public interface Protocol
{
    enum TrustType
    {
        Data, Content
    }

    class SimplePostData
    {
    }

    class MultiPartDesc
    {
    }

    class PostRsvp
    {
    }

    InputStream get(String url);

    AuthenticationHandler getAuthenticationHandler();

    URLStreamHandler getURLStreamHandler();

    boolean isTrusted(String url, TrustType trustType, boolean flag);

    PostRsvp post(SimplePostData postData, String url);

    PostRsvp post(List<? extends MultiPartDesc> parts, String url);

    void put(String dataSrc, String dataSink);

    void put(InputStream dataSrc, String dataSink);

    String scheme();

    boolean isUrlEncoded(String url);
}
