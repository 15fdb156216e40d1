/*
 * Stream handler that makes application URLs open as ApplicationURLConnection instances, building
 * a new connection, with its own repository clients, on each call.
 */
package com.adobe.internal.pdfm.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class ApplicationURLStreamHandler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection( URL u ) throws IOException {
        return new ApplicationURLConnection( u );
    }

}
