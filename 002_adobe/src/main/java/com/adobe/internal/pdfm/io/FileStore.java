package com.adobe.internal.pdfm.io;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.RandomAccessFileByteReader;
import com.adobe.internal.io.RandomAccessFileByteWriter;
import com.adobe.internal.pdfm.util.TempFileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.commons.io.FileUtils;

/**
 * The <code>FileStore</code> is a <code>Store</code> for small to large data
 * (serial or block access) with a moderate performance cost. The data is 
 * managed as a file.
 *
 */
public class FileStore extends Store implements Cloneable
{
    /**
     * Default prefix for temp files when the caller passes none; createByteReader always uses it.
     */
    public static final String TMP_FILE_PREFIX = "filestore";
    
    /**
     * Manager used to create and delete temporary files.
     */
    public static final TempFileManager tfm = 
        new TempFileManager(); 
    
    /**
     * The file object associated with this store
     */
    private File file;

    /**
     * Constructor that initializes a FileStore with the specified file.
     * This FileStore implementation does not copy the passed-in file, but uses
     * it to back itself.
     * @param file The file used by this FileStore to back its reads and writes.
     */
    public FileStore(File file)
    {
        this(file,null);
    }

    /**
     * Constructor that initializes a FileStore with the specified file and name.
     * This FileStore implementation does not copy the passed-in file, but uses
     * it to back itself.
     * @param file The file used by this FileStore to back its reads and writes.
     * @param name The name
     */
    public FileStore(File file, String name)
    {
        // A null or empty name falls back to the file's absolute path, so file must not be null
        // here or a NullPointerException follows.
        super((name != null && name.length() > 0 ? name : file.getAbsolutePath()));
        // The given file is used in place; writes and delete act on the caller's own file.
        this.file = file;
    }

    /**
     * Close the store by closing the file.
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
     * @return the string containing the values of this object
     */
    public String toString()
    {
        StringBuilder msg = new StringBuilder("{FileStore name=" + getName() + " ID=" + hashCode());
        msg.append(" file="); msg.append(file);
        if(getByteReader() != null) { msg.append(" byteReaderID="); msg.append(getByteReader().hashCode()); }
        if(getByteWriter() != null) { msg.append(" byteWriterID="); msg.append(getByteWriter().hashCode()); }
        if(isDeleteOnClose()) { msg.append(" deleteOnClose"); }
        msg.append("}");
        return msg.toString();
    }

    /**
     * Clones the FileStore.
     * 
     * @return clone of Object
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // The clone shares the same File, so delete on either store removes the file under the
        // other.
        FileStore that = (FileStore)super.clone();
        return that;
    }
    
    /**
     * Creates a new <code>FileStore</code> with a unique filename. The prefix
     * value of the filestore is "<code>filestore</code>". This temporary file
     * is a new empty file that is deleted when this <code>FileStore</code> is
     * closed. FileStore tempDirectory is a shared resource!
     * 
     * @return The new <code>FileStore</code>
     * @throws IOException
     */
    public static FileStore newTempFile() throws IOException 
    { 
        return newTempFile(null); 
    }
    
    /**
     * Creates a new <code>FileStore</code> with a unique filename. The prefix
     * value of the filestore is determined by the parameter <code>prefix</code>.
     * This temporary file is a new empty file that is deleted when this 
     * <code>FileStore</code> is closed. FileStore tempDirectory is a shared 
     * resource!
     * 
     * @param prefix This is the prefix for the name of the temporary file.
     * @return A new <code>FileStore</code>
     * @throws IOException 
     */
    public static FileStore newTempFile(String prefix) throws IOException {

        File tFile = null;

        FileStore retv = null;
        
        // Only null falls back to the default; an empty prefix is passed on to getTempFile
        // unchanged.
        String tmpPrefix = (prefix == null) ? TMP_FILE_PREFIX: prefix;  
        
        try {
            
            tFile = tfm.getTempFile(tmpPrefix);
            retv = new FileStore(tFile,null);
            // Only stores made here delete their file on close; createTempStore does not set this
            // flag.
            retv.setDeleteOnClose(true);
            // Clearing the local reference tells the finally block that the store now owns the
            // file and must not delete it.
            tFile = null;  // dont delete the file
            
        }
        finally {
            
            // if an error occurred before the store took over the file, delete the file
            if (tFile != null) {
                
                // delete the file
                tfm.deleteFile(tFile);
                
            }
            
        } // finally
        
        return retv;

    }

    /**
     * Create an empty <code>FileStore</code> for temporary use.
     * Some clients may want to use a different mechanism for creating temporary
     * <code>Store</code>s. Implementations of this method should return a 
     * <code>Store</code> that optimizes access to the data (i.e., their reader
     * should open faster or read faster).
     * 
     * @return The temporary file Store for temporary use, or null if no
     *         temporary file could be created
     * @see 
     *   com.adobe.internal.pdfm.io.Store#createTempStore
     * @see
     *   com.adobe.internal.pdfm.io.Store#Store(String)
     */
    public Store createTempStore() 
    {
        // The temp file is named after this store's file when there is one, else the default
        // prefix.
        String prefix = getFile() == null ? TMP_FILE_PREFIX : getFile().getName();
        FileStore retv = null;
        
        try {
            // Unlike newTempFile, deleteOnClose stays false, so closing this store leaves the temp
            // file on disk unless delete is called.
            retv = new FileStore(tfm.getTempFile(prefix),null);
        }
        catch (IOException e) {
            // no temporary file available; null is returned
        }
        
        // Null when getTempFile failed, so callers must check the result.
        return retv;
    }

    /**
     * Creates a <code>ByteReader</code> to read the data. This method creates a
     * duplicate temporary file that is used internally by the 
     * <code>ByteReader</code> delegate. The <code>ByteReader</code> contains a 
     * delegate <code>RandomAccessFileByteReader</code>. The file for this 
     * delegate is a duplicate temp file of the Filestore file. 
     * 
     * @return The <code>ByteReader</code> for this store
     */
    public ByteReader createByteReader() 
        throws IOException 
    {
        File tempFile = tfm.getTempFile(TMP_FILE_PREFIX); 
        // Copying gives the reader a snapshot; later writes to the store's file do not change what
        // this reader sees.
        FileUtils.copyFile(file, tempFile);
        RandomAccessFile raf = new RandomAccessFile(tempFile, "r");

        // TempFileByteReader deletes the copy on close, so the caller must close the returned
        // reader to free the disk space.
        return IOMonitor.newByteReader(new TempFileByteReader(
                new RandomAccessFileByteReader(raf), tempFile));
    }

    /**
     * Creates a <code>ByteReader</code> to read the data. The <code>ByteReader
     * </code> contains a <code>RandomAccessFileByteReader</code> object that 
     * actually accesses the file for reading.
     * 
     * @throws IOException Throws an IOException if the file can not be opened 
     */
    public void openByteReader() 
        throws IOException
    {
        // Opens the file read-only; a missing file throws FileNotFoundException instead of
        // creating it.
        RandomAccessFile raf = new RandomAccessFile(file, "r");

        setByteReader(IOMonitor.newByteReader(new RandomAccessFileByteReader(raf),file));
    }

    /**
     * Creates a <code>ByteWriter</code> to write the data. The <code>ByteWriter
     * </code> contains a <code>RandomAccessFileByteWriter</code> object that 
     * actually accesses the file for writing.
     * 
     * @throws IOException Throws an IOException if the file can not be opened 
     */
    public void openByteWriter() 
        throws IOException 
    {
        // Mode "rw" creates the file if it does not exist, and existing content is kept, not
        // truncated.
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        
        setByteWriter(IOMonitor.newByteWriter(new RandomAccessFileByteWriter(raf),file));
    }

    /**
     * Actually causes the data to be deleted. This method should only be
     * called after all references to the <code>Store</code> are closed.
     * @throws IOException
     */
    public void delete() 
        throws IOException
    {
        // Readers and writers are closed first so the file has no open handles when it is deleted.
        super.closeOnly();
        if(file != null)
        {
            // The boolean result of delete is ignored; a failed delete still clears the reference
            // below.
            file.delete(); 
            // With file null, later calls to openByteReader, openByteWriter and newInputStream
            // fail, and isEmpty returns true.
            file = null;
        }
    }

    /**
     * In this case, we simply call closeOnly(), which will close any
     * <code>ByteReader</code> or <code>ByteWriter</code>s behind this store
     * so the data can be read and written later. The file itself is kept.
     * 
     * @see com.adobe.internal.pdfm.io.Store#discard()
     */
    public void discard()
        throws IOException
    {
        closeOnly();
    }
    
    /**
     * Return the file associated with this store
     * @return the file
     */
    public File getFile()
    {
        return file;
    }

    /**
     * Provides an InputStream for reading data from this store.
     * 
     * @return InputStream for reading data
     * 
     * @throws FileNotFoundException if the file associated with this store does not exist
     *        or could not be read for some reason (e.g., it's a directory)
     */
    public InputStream newInputStream()
        throws FileNotFoundException
    {
        return new FileInputStream(file);
    }

    /**
     * This method checks to see if the bytes in the <code>File</code> are empty
     * It contains a check of type <code>null</code> and also, it checks if so far
     * anything is written in the <code>File</code>. Length method of the File, gives
     * the byte length of the File. 
     * 
     * @return true if <code>File</code> is empty, false otherwise.
     */
    public boolean isEmpty() {
        boolean result = true;
        if(file != null) {
            // File.length returns 0 for a missing file, so a store whose file was never written
            // counts as empty.
            if(file.length() > 0) {
                result = false;
            }
        }
        return result; 
    }
    
}
