/*
 * Reads and writes external data through java.net URLs. read opens a connection and buffers its
 * content into a Document, either in memory or in a temp file obtained from the caller's
 * TempFileManager. write streams a Store's content to the connection's output. A malformed URL
 * leaves the result unhandled. On I/O failure, read returns a result that may be handled but is
 * unsuccessful, while write throws ExternalDataException.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

public class URLDataService implements ExternalDataService {
    
    /** {@link AdobeLogger} logger */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(URLDataService.class);

    public static final Pattern URL_PATTERN = Pattern.compile("^\\w*:.*");

    /**
     * Supplies the temp files for large or unknown-length content. Its close() deletes the files
     * it registered.
     */
    private TempFileManager tempFileManager;
    
    public URLDataService(TempFileManager tempFileMgr) {
        this.tempFileManager = tempFileMgr;
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.util.ExternalDataService#read(java.lang.String)
     */
    public ExternalDataResult read(String name)
        throws ExternalDataException {
        return read(name, false);
    }
 
    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.util.ExternalDataService#read(java.lang.String, boolean)
     */
    public ExternalDataResult read(String name, boolean allowDirectory)
        throws ExternalDataException {
        ExternalDataResult result= new ExternalDataResult();
        try {
            // A name without a known protocol, such as a plain file path, throws
            // MalformedURLException here, and the result stays unhandled.
            URL url = new URL(name);
            
            /* initialize connection */
            final URLConnection connection = url.openConnection();
            connection.connect();
            // Handled is set only once connect succeeds. A later IOException therefore returns
            // handled true with successful false.
            result.setHandled(true);
            
            final String contentType= connection.getContentType();
            // URLConnection reports -1 when the length is unknown.
            int size= connection.getContentLength();
            
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer(name + " is " + contentType + " of length " + size);
            }
            
            Document doc = null;
            // Only known lengths of 1 to 65536 bytes are buffered in memory. For example, 4096
            // stays in memory, while 70000, 0 or -1 go to a temp file, so content of unknown size
            // is never fully held in memory.
            if (size > 0 && size <= 65536) {
                // store in memory
                final ByteArrayOutputStream baos= new ByteArrayOutputStream();
                final InputStream in= connection.getInputStream();
                try {
                    IOUtils.copy(in, baos);
                } finally {
                    // The finally block closes the connection stream even when the copy fails.
                    in.close();
                }
                doc= new Document(name, baos.toByteArray());
            }
            else {
                // store in temporary file
                final File tempFile= tempFileManager.getTempFile("uri");
                final FileOutputStream fos= new FileOutputStream(tempFile);
                final InputStream in= connection.getInputStream();
                try {
                    IOUtils.copy(in, fos);
                } finally {
                    in.close();
                }
                fos.close();
                doc= new Document(name, tempFile);
            }    
            // set alternate display name and content type
            doc.setDisplayName(url);
            // getContentType may return null when the protocol supplies no type, and the value is
            // passed on unchanged.
            doc.setContentType(FileType.getInstance(contentType));
                
        	result.setObject(doc);
        	// Success is flagged only after the Document is fully built and attached.
        	result.setSuccessful(true);            
        } 
        catch (MalformedURLException e) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("\"" + name + "\" is not a valid URL: "
                        + e.getMessage());
            }
        } catch (IOException e) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("\"" + name + "\" could not be read: "
                        + e.getMessage());
            }
        }

        return result;
    }

    /**
     * Placeholder for directory processing; always returns null.
     */
    private Object processDirectory() {
        return null;
    }

    public ExternalDataResult write(String name, Store store, FileType type)
    throws ExternalDataException {
        ExternalDataResult result= new ExternalDataResult();
        try {
            URL url = new URL(name);
            
            /* initialize connection */
            final URLConnection connection = url.openConnection();
            // setDoOutput must precede connect, because URLConnection throws IllegalStateException
            // if it is set after connecting.
            connection.setDoOutput(true);
            connection.connect();
            result.setHandled(true);

            /* copy data */
            InputStream is=  store.newInputStream();
            OutputStream os= connection.getOutputStream();
            IOUtils.copy(is, os);
            os.close();
            is.close();
            
            result.setSuccessful(true);            
        } 
        catch (MalformedURLException e) {
            // An unparsable name returns a result that is neither handled nor successful, and no
            // exception is thrown.
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine("\"" + name + "\" is not a valid URL: "
                        + e.getMessage());
            }
        }
        catch (IOException e) {
            // Unlike read, a connect or copy failure during a write is not swallowed: it is
            // rethrown with the store name and target URL.
            throw new ExternalDataException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S00027_URL_WRITE_ERROR, store.getName(), name), e);
        }

        return result;
    }


}
