package com.adobe.internal.pdfm.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * A URL stream handler that lets a URL of any protocol be parsed, without ever opening a
 * connection for it.
 */
public class NoConnectionURLStreamHandler extends URLStreamHandler {

    protected URLConnection openConnection(URL u) throws IOException {
        // Reading through a URL made with this handler fails here with IOException.
        throw new IOException("No connection is opened for " + u);
    }
}
