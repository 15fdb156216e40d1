/*
 * URLConnection for asm URLs that serves content from named document handles. getInputStream
 * checks the URL and its scheme, takes the first path segment as a key into the map from
 * FragmentsThreadLocal, saves the matching Handle and returns a new input stream over its store.
 * Each failure case it checks is logged and answered with a null stream instead of an exception.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.logging.Level;

public class ASMURLConnection extends URLConnection {

    private static final PDFMLogger LOGGER = PDFMLogger.getPDFMLogger( ASMURLConnection.class );

    protected ASMURLConnection( URL url ) {
        super(url);
    }

    /**
     * Nothing is opened ahead of time; all resolution happens in getInputStream.
     */
    public void connect() throws IOException {
    }

    public InputStream getInputStream() throws IOException {

        InputStream iStream = null;

        if( url == null ) {
            LOGGER.log( PDFMMsgSet.PDFM_W00007_NULL_URL );
            return iStream;
        }
        
        if( LOGGER.isLoggable(Level.FINER) ) {
            LOGGER.finer( "Resolving URL: "+url );
        }

        // Check if the URL for asm protocol.
        if( !ASMProtocol.PROTOCOL.equals( url.getProtocol()) ) {
            LOGGER.log( PDFMMsgSet.PDFM_W00008_INVALID_PROTOCOL_FOR_URL, url, ASMProtocol.PROTOCOL );
            return iStream;
        }
        
        // Check - if there is a fragment with given name available on this thread.     
        final Map<String,Handle> fragmentsMap = FragmentsThreadLocal.getFragmentsMap();

       if( fragmentsMap != null ) {
            // For asm:/sales/header the path /sales/header yields the key sales.
            String key = getKeyFromPath( url.getPath() );
    
            Handle fragment = (fragmentsMap.get( key ));
            // No fragment with this name is available on this thread, hence fail the call.
            if( fragment == null ) {   
                LOGGER.log( PDFMMsgSet.PDFM_W00009_RESOURCE_NOT_FOUND, ASMProtocol.PROTOCOL, url);
            }
            else {
                try {
                    // The handle is saved before a new input stream is taken from its store; a
                    // DocumentException from either call is logged and a null stream returned.
                    fragment.save();
                    iStream = fragment.getStore().newInputStream();
                }
                catch (DocumentException e) {
                    LOGGER.log(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, fragment);
                } 
            }
       }
       else {
           LOGGER.log( PDFMMsgSet.PDFM_W00009_RESOURCE_NOT_FOUND, ASMProtocol.PROTOCOL, url);
       }
       return iStream;
    }
    
    
    /**
     * get the key from path
     * @param path
     * @return
     */
    private String getKeyFromPath( String path ) {
        String key = null;
        // Example: /sales/header splits into "", "sales", "header", and the leading slash moves
        // the index to 1, giving sales; without a leading slash, sales/header uses index 0 and
        // gives the same key.
        String[] parts = path.split("/");
        int ndx = path.startsWith("/") ? 1 : 0;
        if( parts[ndx] != null ) {
            key = parts[ndx];
        }
        return key;
    }
}
