// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: opens URLs, through
// a registered Protocol for its scheme, else through java.net.URL.
package com.adobe.xfa.ut;

import com.adobe.xfa.protocol.Protocol;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class Resolver
{
    private static final Map<String, Protocol> PROTOCOLS = new HashMap<String, Protocol>();

    private Resolver()
    {
    }

    public static synchronized void setProtocol(Protocol protocol)
    {
        PROTOCOLS.put(protocol.scheme(), protocol);
    }

    private static synchronized Protocol getProtocol(String scheme)
    {
        return PROTOCOLS.get(scheme);
    }

    /** Opens an absolute URL; an unreadable one is an ExFull. */
    public static InputStream openStream(String url)
    {
        int colon = url.indexOf(':');
        Protocol protocol = colon > 0 ? getProtocol(url.substring(0, colon)) : null;
        InputStream in;
        if (protocol != null)
            in = protocol.get(url);
        else
        {
            try
            {
                in = new URL(url).openStream();
            }
            catch (IOException e)
            {
                ExFull ex = new ExFull(new MsgFormat(ResId.PROTOCOL_ERR_READ, url));
                ex.insert(new ExFull(new MsgFormat(ResId.PROTOCOL_ERR_SYS, e.toString())), true);
                throw ex;
            }
        }
        if (in == null)
            throw new ExFull(new MsgFormat(ResId.PROTOCOL_ERR_READ, url));
        return in;
    }
}
