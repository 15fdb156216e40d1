/*
 * Opens every URL with a new ContentSpaceURLConnection, which does its lookup when the input
 * stream is requested.
 */
package com.adobe.internal.pdfm.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class ContentSpaceURLStreamHandler extends URLStreamHandler
{
    @Override
    protected URLConnection openConnection(URL u) throws IOException
    {
        return new ContentSpaceURLConnection(u);
    }
}
