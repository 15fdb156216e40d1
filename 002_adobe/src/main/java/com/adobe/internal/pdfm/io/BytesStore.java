package com.adobe.internal.pdfm.io;

import com.adobe.internal.io.ByteArrayByteReader;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.io.ByteReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements a Store whose content is contained entirely within an in-memory
 * byte[]. This means that it simply provides byte array I/O.
 * 
 * @see Store
 */
public class BytesStore extends Store implements Cloneable
{
    /**
     * The in-memory byte[]
     */
    private byte[] bytes;

    /**
     * Creates an empty, unnamed store. Used by <code>createTempStore()</code>.
     * 
     */
    private BytesStore()
    {
        // Passing null makes Store assign the generated name "Store" plus the hash code, so a
        // temporary store still gets a non-empty name.
        super(null);
        // The array stays null until openByteWriter and openByteReader move the writer's bytes
        // here, so isEmpty reports true and toString shows the length as null.
        this.bytes = null;
    }

    /**
     * <p>Creates a <code>BytesStore</code> holding all bytes read from the
     * given stream.
     * 
     * @param is The input stream from which to read the bytes.
     * @param name The name
     * @throws IOException if an error occurs writing the bytes transferred from
     *     the <code>InputStream</code> to the <code>BytesStore</code>.
     * @see #getName()
     */
    public BytesStore(InputStream is, String name)
        throws IOException
    {
        super(name);

        // The stream is drained to end of stream and is not closed here; closing it stays with the
        // caller.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead;
        // A read of 0 bytes keeps the loop going; only -1 ends it, so an empty stream yields a
        // zero-length array, not null.
        while ((bytesRead = is.read(buffer)) != -1)
        {
            baos.write(buffer, 0, bytesRead);
        }

        bytes = baos.toByteArray();
    }

    /**
     * <p>Creates a <code>BytesStore</code> backed by the given array of bytes.
     * 
     * @param b The bytes to store
     * @param name The name
     * @see #getName()
     */
    public BytesStore(byte b[], String name)
    {
        super(name);
        // The array is kept as given, not copied, so later changes by the caller show through this
        // store.
        bytes = b;
    }
                                                            
    /**
     * Closes the store.
     * 
     * @see #close()
     */
    protected void finalize() 
        throws Throwable
    {
        try
        {
            close();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Implements <code>Object.toString()</code> by showing numerous internal
     * values.
     * 
     * @return The string containing the values of this object
     */
    public String toString()
    {
        StringBuilder msg = new StringBuilder("{ByteStore name=" + getName() + " ID=" + hashCode());
        // Shows the length as null when bytes is null, for example on a temp store not yet
        // written, or after delete or openByteWriter.
        msg.append(" length="); msg.append(bytes == null ? "null" : String.valueOf(bytes.length));
        if(getByteReader() != null) { msg.append(" byteReaderID="); msg.append(getByteReader().hashCode()); }
        if(getByteWriter() != null) { msg.append(" byteWriterID="); msg.append(getByteWriter().hashCode()); }
        if(isDeleteOnClose()) { msg.append(" deleteOnClose"); }
        msg.append("}");
        return msg.toString();
    }

    /**
     * Clones the BytesStore. The clone shares the internal byte array.
     * 
     * @see java.lang.Object#clone()
     * @throws CloneNotSupportedException if cloning is not supported
     * @return A clone of the BytesStore
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // Store.clone clears the reader and writer, but the bytes field is copied by reference, so
        // both stores see the same array contents.
        BytesStore that = (BytesStore)super.clone();
        return that;
    }
    
    /**
     * Creates a temporary store which is a BytesStore object.
     * 
     * @see com.adobe.internal.pdfm.io.Store#createTempStore()
     */
    public Store createTempStore()
    {
        return new BytesStore();
    }

    /**
     * Creates a byte reader based on the bytes in the BytesStore object
     * which is copied to local memory.
     * 
     * @return A new byte reader containing the bytes from the <code>BytesStore</code>
     */
    public ByteReader createByteReader()
        throws IOException
    {
        // The copy lets the returned reader keep its own contents even if openByteWriter later
        // drops this store's array; one null bytes throws here.
        byte[] newBytes = new byte[bytes.length];
        System.arraycopy(bytes, 0, newBytes, 0, bytes.length);
        return IOMonitor.newByteReader(new ByteArrayByteReader(newBytes));
    }

    /**
     * Creates the byte writer and sets the internal pointer (<code>bytes</code>) to 
     * null. This can not be called without closing current byte writer.
     * 
     * @see com.adobe.internal.pdfm.io.Store#openByteWriter()
     */
    public void openByteWriter() 
        throws IOException
    {
        // Dropping the array first tells openByteReader to take the content from the writer
        // instead of from stale bytes.
        bytes = null;
        setByteWriter(new ByteArrayByteWriter());
    }

    /**
     * Creates the byte reader based on the bytes from a bytewriter or if those
     * are not available the bytes in this BytesStore object.
     * 
     * @see com.adobe.internal.pdfm.io.Store#openByteReader()
     */
    public void openByteReader()
        throws IOException
    {
        if(bytes == null && getByteWriter() != null)
        {
            // The writer is cast to ByteArrayByteWriter, which only holds while the writer set in
            // openByteWriter has not been replaced through setByteWriter.
            bytes = ((ByteArrayByteWriter)getByteWriter()).toByteArray();
        }
        
        // If bytes is still null, the null is handed straight to the reader.
        setByteReader(new ByteArrayByteReader(bytes));
    }

    /*
     * Deletes the content of the BytesStore. This method first calls the closeOnly
     * method and then the bytes are set to null.
     *
     * @see com.adobe.internal.pdfm.io.Store#delete()
     */
    public void delete()
        throws IOException
    {
        closeOnly();
        // After delete the store has no content; getBytes returns null and isEmpty returns true.
        bytes = null;
    }

    /*
     * Discards the BytesStore. 
     * 
     * @see com.adobe.internal.pdfm.io.Store#discard()
     */
    public void discard()
        throws IOException
    {
        closeOnly();
    }
    
    /**
     * Creates a new input stream wrapped around a byte array input stream
     * based on the bytes in the BytesStore
     * 
     * @return = A new InputStream containing the content of the BytesStore.
     */
    public InputStream newInputStream()
    {
        // Throws NullPointerException when bytes is null, since ByteArrayInputStream needs an
        // array.
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Returns the bytes in the BytesStore.
     * 
     * @return byte[] Array of bytes from the BytesStore.
     */
    public byte[] getBytes()
    {
        // Returns the internal array itself, so changes made by the caller change the store.
        return bytes;
    }

    /**
     * Checks if the current bytes array is null or empty.
     * 
     * @return Returns true if the bytes array is null or empty otherwise false.
     */
    public boolean isEmpty() {
        // Null and zero-length arrays both count as empty.
        boolean result = true;
        if(bytes != null) {
            if(bytes.length > 0) {
                result = false;
            }
        }
        return result;
    }

}
