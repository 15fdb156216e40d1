package com.adobe.internal.pdfm.io;

import com.adobe.internal.io.ByteArrayByteReader;
import com.adobe.internal.io.ByteReader;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * InputStreamStore is a Store implementation that
 * allows only read access via an InputStream.
 * InputStreatStore is not suitable for writing repeated
 * reading/writing operations because even though the underlying
 * InputStream may have persistence, creating multiple InputStream objects 
 * to the same persistent data is not guaranteed to be supported
 * by the underlying InputStream.
 *
 */
public class InputStreamStore extends Store implements Cloneable {

    private InputStream inStream = null;
    
    /**
     * Constructor that allows for creating
     * a non-file store.
     */
    private InputStreamStore() {
        super(null);
    }
    
    /**
     * Constructs a InputStreamStore.
     * 
     * @param stream the InputStream to be accessed.
     */
    public InputStreamStore(InputStream stream) {
        super(null);
        this.inStream = stream;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable {
        try {
            // The stream is closed when the store is collected without an explicit close.
            this.close();
        }
        finally {
            super.finalize();
        }
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return new StringBuffer()
            .append("{InputStreamStore class=")
            .append(inStream.getClass().getName())
            .append("}")
            .toString();
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the clone shares the same stream. Reading from one advances
        // the other, and closing one closes both.
        InputStreamStore that = (InputStreamStore) super.clone();
        return that;
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.io.Store#createTempStore()
     */
    public Store createTempStore() {
        //we don't support temp stores with InputStreamStore
        //because there is no way of resetting an InputStream.
        return null;
    }

    /**
     * Reads what is left of the stream into a reader of its own.
     */
    public ByteReader createByteReader() throws IOException {
        // This loads all remaining bytes into memory and consumes the stream. A second call gets
        // only what is left, usually nothing.
        return new ByteArrayByteReader(IOUtils.toByteArray(inStream));
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.io.Store#openByteReader()
     */
    public void openByteReader() throws IOException {
        //not implemented
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.io.Store#openByteWriter()
     */
    public void openByteWriter() throws IOException {
        //not implemented
    }

    /*
     * (non-Javadoc)
     * @see com.adobe.internal.pdfm.io.Store#close()
     */
    public void close() throws IOException {
        inStream.close();
        super.close();
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.io.Store#delete()
     */
    public void delete() throws IOException {
        // Unlike discard, delete also closes the stream before releasing the store.
        inStream.close();
        closeOnly();
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.io.Store#discard()
     */
    public void discard() throws IOException {
        closeOnly();
    }

    /**
     * @return the inStream
     */
    public InputStream newInputStream() {
        // Every call returns the same stream instance, not a fresh one, so all callers share its
        // read position.
        return inStream;
    }

    public boolean isEmpty() {
        // The store counts as empty only when no stream was supplied. A supplied stream with zero
        // bytes is still not empty.
        return inStream == null;
    }

}
