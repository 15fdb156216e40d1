package com.adobe.internal.pdfm.io;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.ByteWriter;

import java.io.IOException;
import java.io.InputStream;

/**
 * <code>Store</code> is an abstract class that represents a storage for
 * bytes. It's the way ByteReader or ByteWriter objects are obtained. Stores
 * also allow for temporary storage that is deleted on close when
 * <code>deleteOnClose</code> is set.
 * <p>
 * The methods on this class are used to create byte readers and writers.
 * Stores can create temporary stores on demand. The API for creating
 * temporary stores does <em>not</em> set <code>deleteOnClose</code>.
 * <p>
 * <b>IMPLEMENTATION NOTES:</b> implementation of this class provides 
 * methods to open and close a byte reader or writer.
 * 
 */
public abstract class Store implements Cloneable
{
    /** 
     * This string identifies the name of the store object. 
     */
    private String name = null;

    /** 
     * A pointer to a delegate <code>ByteReader</code>.
     */
    private ByteReader byteReader;
    
    /** 
     * A pointer to a delegate <code>ByteWriter</code>.
     */
    private ByteWriter byteWriter;
    
    /**
     * Controls whether or not the store should be removed when close is
     * called. This defaults to false. If set to false then when close is
     * called the resource will be closed but not deleted. When set to true,
     * close will cause the resources used by the Object to be deallocated.
     */
    private boolean deleteOnClose = false;

    /**
     * A Store class is abstract. It can only be subclassed.
     * 
     * @param name 
     *            unique name for store (identifies this instance)
     */
    protected Store(String name)
    {
        // Null and empty names both get a generated name, so getName never returns null or empty.
        if(name == null || name.length() <= 0)
        {
            // The generated name uses hashCode at construction time; a subclass overriding
            // hashCode with its own fields would see them still unset here.
            this.name = "Store" + hashCode();
        }
        else
        {
            this.name = name;
        }
    }

    /**
     * Clones the store; the clone has no byte reader or byte writer.
     * 
     * @throws CloneNotSupportedException Throws an exception if the clone is not supported.
     * @return A clone of the <code>Store</code> object.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        Store that = (Store)super.clone();
        // A clone must not share the open reader or writer, or closing one store would close the
        // other's streams.
        that.byteReader = null;
        that.byteWriter = null;
        return that;
    }
    /**
     * Create an empty <code>Store</code> for temporary use.
     * 
     * <p>
     * Some clients may want to use a different mechanism for creating temporary
     * <code>Store</code>s. Implementations of this method should return a 
     * <code>Store</code> that optimizes access to the data (i.e., their reader
     * should open faster or read faster).
     * 
     * @return The temporary Store
     * @see 
     *     com.adobe.internal.pdfm.io.Store#createTempStore
     * @see
     *   com.adobe.internal.pdfm.io.Store#Store(String)
     */
    public abstract Store createTempStore();

    /**
     * Creates a <code>ByteReader</code> to read the data. When this method is 
     * called a new <code>ByteReader</code> is opened to read the data in this
     * <code>Store</code>. This delegate is returned by this method so the 
     * client must close the reader. This allows for multiple readers to be 
     * executing at one time. 
     * 
     * @return ByteReader
     * @throws IOException Throws an exception if the byte reader could not be created
     */
    public abstract ByteReader createByteReader() throws IOException;

    /**
     * Creates a <code>ByteReader</code> to read the data. When this method is 
     * called a new <code>ByteReader</code> is opened to read the data in this
     * <code>Store</code>. This delegate is saved as an internal variable. When
     * the <code>close()</code> method of this <code>Store</code> is called the
     * internal <code>ByteReader</code> will be closed. 
     * <p>
     * Note: The <code>ByteReader</code> on this <code>Store</code> <i>MUST</i>
     * NOT be in use. In other words, if the client opens another byte reader
     * then the first one must be closed. 
     *
     * @throws IOException Throws an exception if the byte reader could not be created
     * @see 
     *     com.adobe.internal.pdfm.io.Store#createByteReader()
     * @see
     *   com.adobe.internal.pdfm.io.Store#closeByteReader()
     */
    public abstract void openByteReader() throws IOException;
    
    /**
     * Closes the <code>ByteReader</code> that was obtained via the 
     * <code>openByteReader()</code> method. 
     * 
     * @see 
     *     com.adobe.internal.pdfm.io.Store#openByteReader()
     * @throws IOException Throws an exception if the byte reader could not be closed
     */
    public void closeByteReader() throws IOException
    {
        if(byteReader != null)
        {
            byteReader.close();
            // Clearing the field makes repeated calls do nothing and lets openByteReader start
            // again.
            byteReader = null;
        }
    }

    /**
     * Creates a <code>ByteWriter</code> to write the data. When this method is 
     * called a new <code>ByteWriter</code> is opened to write the data in this
     * <code>Store</code>. This delegate is saved as an internal variable. When
     * the <code>close()</code> method of this <code>Store</code> is called the 
     * internal <code>ByteWriter</code> will be closed.
     * <p>
     * Note: The <code>ByteWriter</code> on this <code>Store</code> <i>MUST</i>
     * NOT be in use. In other words, if the client opens another byte writer
     * then the first one must be closed. 
     *
     * @throws IOException Throws an exception if the byte writer could not be created
     * @see 
     *   com.adobe.internal.pdfm.io.Store#closeByteWriter()
     */
    public abstract void openByteWriter() throws IOException;

    /**
     * Closes the <code>ByteWriter</code> that was obtained via the 
     * <code>openByteWriter()</code> method. 
     * 
     * @throws IOException Throws an exception if the byte write could not be closed
     * @see 
     *     com.adobe.internal.pdfm.io.Store#openByteWriter()
     */
    public void closeByteWriter()
        throws IOException
    {
        if(byteWriter != null)
        {
            byteWriter.close();
            // Clearing the field makes repeated calls do nothing and lets openByteWriter start
            // again.
            byteWriter = null;
        }
    }

    /**
     * Closes the <code>ByteReader</code> and <code>ByteWriter</code> that are 
     * internal variables on this <code>Store</code>, and deletes the content
     * if <code>deleteOnClose</code> is true.
     * 
     * @see com.adobe.internal.pdfm.io.Store#closeOnly()
     * @throws IOException Throws an exception if the reader or writer could not
     * be closed or the content of the store could not be deleted.
     */
    public void close()
        throws IOException
    {
        // Closing comes before delete so implementations can remove the content with no open
        // handles; if closing throws, delete is skipped.
        closeOnly();
        // The flag is read at close time, so setting it any time before close takes effect.
        if(isDeleteOnClose()) {
            delete();
        }
    }

    /**
     * This method only closes the <code>ByteReader</code> and 
     * <code>ByteWriter</code> for the <code>Store</code>.
     * 
     * @throws IOException Throws an exception if either reader or writer could not 
     * be closed.
     */
    protected void closeOnly()
        throws  IOException
    {
        // A ByteReader or ByteWriter might still exist.
        closeByteReader();
        // If closing the reader throws, the writer is not closed.
        closeByteWriter(); 
    }

    /**
     * Actually causes the data to be deleted. This method should only be
     * called after all references to the <code>Store</code> are closed.
     *
     * @throws IOException Throws an exception if the byte writer could not be closed
     */
    public abstract void delete()
        throws IOException;

    /**
     * Provides a way to decide based on the state of the store what should be
     * deleted from the store. 
     * <p>
     * Example: For <code>FileStore</code> we simply call closeOnly(), which 
     * will close any <code>ByteReader</code> or <code>ByteWriter</code>s on the
     * store so the data can be read and written later.
     * 
     * @see com.adobe.internal.pdfm.io.Store#discard()
     * @throws IOException Throws an exception if closeOnly operation on that 
     * specific store fails
     */
    public abstract void discard()
        throws IOException;
                                                                                                                                                                                                                               
    /**
     * Returns the <code>ByteReader</code> that is the internal variable of 
     * this <code>Store</code>. This should be used for a real time reader. 
     * 
     * @return ByteReader
     */
    public ByteReader getByteReader() {
        return byteReader;
    }
    
    /**
     * Sets the <code>byteReader</code> that is used by this <code>Store</code>
     * delegate.
     * 
     * @param byteReader The <code>ByteReader</code> to set
     */
    public void setByteReader(ByteReader byteReader) {
        // Replacing the reader does not close the one it held; callers should close it first.
        this.byteReader = byteReader;
    }   
    
    /**
     * Returns the <code>ByteWriter</code> that is the internal variable of 
     * this <code>Store</code>. This should be used for a real time writer. 
     * 
     * @return ByteWriter
     */
    public ByteWriter getByteWriter() {
        return byteWriter;
    }
    
    /**
     * Sets the <code>byteWriter</code> that is used by this 
     * <code>Store</code> delegate. 
     * 
     * @param byteWriter The <code>ByteWriter</code> to set
     */
    public void setByteWriter(ByteWriter byteWriter) {
        // Replacing the writer does not close the one it held; callers should close it first.
        this.byteWriter = byteWriter;
    }   
    
    /**
     * Provides an InputStream for reading data from this store.
     * 
     * @throws IOException Throws an IOException if we can not read the file.
     * @return InputStream for reading data
     */
    public abstract InputStream newInputStream()
        throws IOException;

    /**
     * Returns a boolean that indicates whether the store should be closed and
     * deleted when its close method is called.
     * 
     * @return <code>true</code> if the close action deletes the Store
     *         <code>false</code> OK to close the Store
     */
    public boolean isDeleteOnClose()
    {
        return deleteOnClose;
    }
    /**
     * 
     * @param deleteOnClose boolean
     */
    public void setDeleteOnClose(boolean deleteOnClose)
    {
        // Turning this on for a store wrapping a caller's own file makes close delete that file.
        this.deleteOnClose = deleteOnClose;
    }

    /**
     * Returns the name of this store. The internal name can not be changed.
     * 
     * @return <code>String</code>
     */
    public final String getName()
    {
        // Name is set only in the constructor, and the method is final, so it stays fixed for the
        // object's life.
        return name;
    }
    
    /**
     * This method gets a log string properly formatted for this class.
     * 
     * @return String 
     */
    public String toString()
    {
        StringBuilder msg = new StringBuilder("{Store name=" + name + " ID=" + hashCode());
        if(byteReader != null) { msg.append(" byteReaderID="); msg.append(byteReader.hashCode()); }
        if(byteWriter != null) { msg.append(" byteWriterID="); msg.append(byteWriter.hashCode()); }
        if(deleteOnClose) { msg.append(" deleteOnClose"); }
        msg.append("}");
        return msg.toString();
    }
    
    /**
     * This method checks to see if the bytes in the <code>Store</code> are empty
     * It contains a check of type <code>null</code> and also, it checks if so far
     * anything is written in the <code>Store</code>.     
     * 
     * @return true if <code>Store</code> is empty, false otherwise.
     */
    public abstract boolean isEmpty();
}
