// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: opens the packages
// and assets an XDP refers to, resolving relative references against a base URL (a URL or a file path).
package com.adobe.xfa.service.href;

import com.adobe.xfa.Node;
import com.adobe.xfa.ut.ExFull;
import com.adobe.xfa.ut.MsgFormat;
import com.adobe.xfa.ut.ResId;
import com.adobe.xfa.ut.Resolver;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class HrefService
{
    private String baseUrl = "";

    public HrefService(Node context, int fetchSize)
    {
    }

    public void setBaseUrl(String baseUrl)
    {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    /** True for a reference that names its scheme (a one-letter "scheme" is a Windows drive). */
    public static boolean isAbsolute(String href)
    {
        int colon = href.indexOf(':');
        return href.startsWith("/") || (colon > 1 && href.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*"))
                || colon == 1;
    }

    /** The absolute form of a reference. */
    public String resolve(String href)
    {
        if (isAbsolute(href) || baseUrl.length() == 0)
            return href;
        int colon = baseUrl.indexOf(':');
        boolean baseIsURL = colon > 1 && baseUrl.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*");
        if (baseIsURL && (baseUrl.startsWith("http:") || baseUrl.startsWith("https:") || baseUrl.startsWith("file:")))
            return URI.create(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/").resolve(href).toString();
        if (baseIsURL)
            return baseUrl.endsWith("/") ? baseUrl + href : baseUrl + "/" + href;
        String dir = URLDecoder.decode(baseUrl.replace("+", "%2B"), StandardCharsets.UTF_8);
        String file = URLDecoder.decode(href.replace("+", "%2B"), StandardCharsets.UTF_8);
        return new File(dir, file).toURI().toString();
    }

    /** Opens a reference; an unreadable one is an ExFull. */
    public InputStream open(String href)
    {
        String url = resolve(href);
        if (!url.startsWith("/") && url.indexOf(':') != 1)
            return Resolver.openStream(url);
        File file = new File(url);
        if (!file.isFile())
            throw new ExFull(new MsgFormat(ResId.PROTOCOL_ERR_READ, url));
        return Resolver.openStream(file.toURI().toString());
    }
}
