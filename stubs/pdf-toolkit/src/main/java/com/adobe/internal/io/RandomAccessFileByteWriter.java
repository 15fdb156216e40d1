// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileByteWriter extends RandomAccessFileByteReader implements ByteWriter
{
    public RandomAccessFileByteWriter(RandomAccessFile file)
    {
        super(file);
    }

    /** The buffer counts are hints; the file is written through. */
    public RandomAccessFileByteWriter(RandomAccessFile file, int numberOfBuffers, int bufferSize)
    {
        super(file);
    }

    public void write(long position, int b) throws IOException
    {
        file.seek(position);
        file.write(b);
    }

    public void write(long position, byte[] b, int offset, int length) throws IOException
    {
        file.seek(position);
        file.write(b, offset, length);
    }

    public void flush() throws IOException
    {
        file.getFD().sync();
    }
}
