/*
 * Opens a RepositoryURLConnection for each URL, and RepositoryURLConnection reattaches this
 * handler whenever it rebuilds a decoded URL.
 */
package com.adobe.internal.pdfm.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class RepositoryURLStreamHandler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return new RepositoryURLConnection(u);
    }

    
}
