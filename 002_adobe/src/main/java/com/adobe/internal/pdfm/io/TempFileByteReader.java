package com.adobe.internal.pdfm.io;

import com.adobe.internal.io.ByteReader;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/**
 * TempFileByteReader is an implementation of ByteReader interface to support byte reader
 * to read the delegate temporary file and also does the job of deleting the file upon 
 * close.
 *
 */
public class TempFileByteReader implements ByteReader {
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(TempFileByteReader.class);
    
    // Stores the reference to interface ByteReader object
    private ByteReader br;

    // Stores the reference to temp file to get delete on close
    private File file;

    /**
     * Constructor for ByteReader object
     * @param in = ByteReader object
     * @param f = temp file
     */
    public TempFileByteReader(ByteReader in, File f) {
        br = in;
        file = f;
        if(LOGGER.isLoggable(Level.FINER)) {
            // The file must not be null when FINER logging is on, or this line throws.
            LOGGER.finer(getClass().getName() + ".<init> for " + 
                    file.getAbsolutePath());  
        }
    }

    /**
     * Closes the reader.
     * 
     * @see TempFileByteReader#close()
     */
    protected void finalize() 
        throws Throwable
    {
        try
        {
            // Close clears its fields, so running it again from finalize after an explicit close
            // does nothing.
            close();
        }
        finally
        {
            super.finalize();
        }
    }
    /* (non-Javadoc)
     * @see com.adobe.internal.io.ByteReader#close()
     */
    public void close() throws IOException {
        String filePath = "";
        boolean closed = false;
        boolean deleted = false;
        
        // The reader is closed before the delete because an open handle can block deleting a file
        // on some platforms.
        if (br != null) { 
            br.close(); 
            br = null; 
            closed = true;
        }
        if (file != null) {
            filePath = file.getAbsolutePath();
            // The result of delete is only logged; a failed delete leaves the file on disk with no
            // reference left to retry.
            deleted = file.delete(); 
            file = null;
        }
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(getClass().getName() + ".close() " + "c: " + closed + " d: " + deleted + " for " + filePath);
        }       
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.io.ByteReader#length()
     */
    public long length() throws IOException {
    	// Throws NullPointerException after close, since br is cleared.
    	return br.length();
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.io.ByteReader#read(long, byte[], int, int)
     */
    public int read(long position, byte[] b, int offset, int length) throws IOException {
    	return br.read(position, b, offset, length);
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.io.ByteReader#read(long)
     */
    public int read(long position) throws IOException {
    	return br.read(position);
    }

}
