package com.adobe.internal.pdfm.io;

import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.io.RandomAccessFileByteWriter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The delegate temporary bytewriter which holds the reference to the temp 
 * file delegating the output to a <code>RandomAccessFileByteWriter</code>.
 * 
 */
public class TempFileByteWriter implements ByteWriter {

    // Setting the DEBUG_MODE to true prints (stdout) the close and delete
    // messages.
    private static boolean DEBUG_MODE = false;

    // initializing the fields
    private File tempFile = null;
    /**
     * Held only for getRafFile and toString; close never closes it directly and relies on the
     * delegate writer to do so.
     */
    private RandomAccessFile rafFile = null;
    private ByteWriter tempFileByteWriter;
    /**
     * Defaults to true, so the file is deleted on close unless setDeleteOnClose(false) is called
     * first.
     */
    private boolean deleteOnClose = true;

    /**
     * Constructor which creates a delegate writer with the given buffer
     * allocation.
     * 
     * @param raf RandomAccessFile of the file (Currently this may hold the same 
     * File used in creating a TempFileByteWriter object)
     * @param tempFile File from which the bytes need to be read
     * @param numberOfBuffers Number of buffers
     * @param bufferSize Size of each buffer
     */
    public TempFileByteWriter(RandomAccessFile raf, File tempFile, 
            int numberOfBuffers, int bufferSize) 
    {
        // The same raf is wrapped and also kept in rafFile, so both refer to one open file.
        RandomAccessFileByteWriter bw = 
            new RandomAccessFileByteWriter(raf,numberOfBuffers,bufferSize);
        setTempFileByteWriter(bw);
        setTempFile(tempFile);
        setRafFile(raf);
    }

    /**
     * Constructor which creates a delegate writer with the default buffer
     * allocation.
     * 
     * @param raf RandomAccessFile of the file (Currently this may hold the same 
     * File used in creating a TempFileByteWriter object)
     * @param tempFile File from which the bytes need to be read
     */
    public TempFileByteWriter(RandomAccessFile raf, File tempFile) {
        RandomAccessFileByteWriter bw = 
            new RandomAccessFileByteWriter(raf);
        setTempFileByteWriter(bw);
        setTempFile(tempFile);
        setRafFile(raf);
    }

    /*
    * (non-Javadoc) @see
    * com.adobe.internal.io.ByteWriter#write(long, byte)
    */
    public void write(long position, int b) throws IOException {
        getTempFileByteWriter().write(position, b);
    }

    /*
    * (non-Javadoc) @see
    * com.adobe.internal.io.ByteWriter#write(long, byte[], int, int)
    */
    public void write(long position, byte b[], int offset, int length)
            throws IOException {
        getTempFileByteWriter().write(position, b, offset, length);
    }

    /*
    * (non-Javadoc)
    * 
    * @see com.adobe.internal.io.ByteWriter#flush()
    */
    public void flush() throws IOException {
        getTempFileByteWriter().flush();
    }

    /*
    * (non-Javadoc) @see
    * com.adobe.internal.io.ByteWriter#read(long)
    */
    public int read(long position) throws IOException {
        return getTempFileByteWriter().read(position);
    }

    /*
    * (non-Javadoc) @see
    * com.adobe.internal.io.ByteWriter#read(long, byte[], int, int)
    */
    public int read(long position, byte b[], int offset, int length)
            throws IOException {
        return getTempFileByteWriter().read(position, b, offset, length);
    }

    /*
    * (non-Javadoc)
    * 
    * @see com.adobe.internal.io.ByteWriter#length()
    */
    public long length() throws IOException {
        return getTempFileByteWriter().length();
    }

    /**
     * Closes the delegate writer and, if deleteOnClose is set, deletes the
     * tempFile rendering the bytes written into the ByteWriter unavailable.
     * 
     * @see com.adobe.internal.io.ByteWriter#close()
     */
    public void close() throws IOException {
        // Close does not guard against a second call, so finalize after an explicit close closes
        // the delegate writer again.
        getTempFileByteWriter().close();
        // delete the temporary file
        if (isDeleteOnClose()) {
            println("close() : " + toString());
            if (getTempFile() != null) {
                // The file reference is cleared only on success, so a later close or finalize
                // tries the delete again.
                if (getTempFile().delete()) {
                    println("Delete SUCCESS for tempFile " + getTempFile().getPath());
                    setTempFile(null);
                    
                }
                else {
                    // On failure the file stays on disk and the reference is kept.
                    println("Delete FAILURE for tempFile " + getTempFile().getPath());
                }
            }
        }
    }

    /**
     * Invokes the close() method
     */
    public void finalize() throws Throwable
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
     * Sets the temporary file to the value specified as the argument.
     * 
     * @param file File
     */
    private void setTempFile(File file) {
        tempFile = file;
    }

    /**
     * Returns the temporary file.
     * 
     * @return File
     */
    public File getTempFile() {
        return tempFile;
    }

    /**
     * Sets the delegate byte writer specified by the argument.
     * 
     * @param byteWriter ByteWriter
     */
    private void setTempFileByteWriter(ByteWriter byteWriter) {
        tempFileByteWriter = byteWriter;
    }

    /**
     * Returns the delegate RandomAccessFileByteWriter.
     * 
     * @return ByteWriter
     */
    private ByteWriter getTempFileByteWriter() {
        return tempFileByteWriter;
    }
    
    /**
     * Sets the RandomAccessFile linked to the temp file
     * 
     * @param raf RandomAccessFile
     */
    private void setRafFile(RandomAccessFile raf) {
        rafFile = raf;
    }
    
    /**
     * Returns the RandomAccessFile linked to the temp file.
     * 
     * @return RandomAccessFile
     */
    public RandomAccessFile getRafFile() {
        return rafFile;
    }

    /**
     * Sets the flag to state, if the delegate temp file needs to be deleted or
     * not.
     * 
     * @param doDelete boolean
     */
    public void setDeleteOnClose(boolean doDelete) {
        deleteOnClose = doDelete;
    }

    /**
     * Returns true if the delegate temp file needs to be deleted.
     * 
     * @return boolean
     */
    public boolean isDeleteOnClose() {
        return deleteOnClose;
    }

    /**
     * Prints the message to the standard output stream.
     * 
     * @param msg String
     */
    private void println(String msg) {
        // DEBUG_MODE is a private static flag that nothing in this class sets, so output stays off
        // unless the code is changed.
        if (DEBUG_MODE) {
            System.out.println(msg);
        }
    }

    /**
     * Provides a string representation of the elements of
     * TempFileByteWriter data structure
     * 
     * @return String
     */
    public String toString() {
        StringBuilder msg = new StringBuilder();
        msg.append(getClass().getName() + "{ ");
        if (getTempFileByteWriter() != null) {
            msg.append(" ByteWriter=" + getTempFileByteWriter().toString());
        }
        else {
            msg.append(" ByteWriter=null");
        }
        if (getRafFile() != null) {
            msg.append(", rafFile=" + getRafFile().toString());
        }
        else {
            msg.append(", rafFile=null");
        }        
        if (getTempFile() != null) {
            msg.append(", tempFile=" + getTempFile().getAbsolutePath());
        }
        else {
            msg.append(", tempFile=null");
        }
        msg.append(", deleteOnClose=" + Boolean.toString(isDeleteOnClose()));
        msg.append("}");
        return msg.toString();
    }
}
