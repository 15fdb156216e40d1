// Stand-in for the byte I/O library of the PDF toolkit (com.adobe.internal.io), written for this project from its callers.
package com.adobe.internal.io;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileByteReader implements ByteReader
{
    protected final RandomAccessFile file;

    public RandomAccessFileByteReader(RandomAccessFile file)
    {
        this.file = file;
    }

    public int read(long position) throws IOException
    {
        if (position >= file.length())
            return EOF;
        file.seek(position);
        return file.read();
    }

    public int read(long position, byte[] b, int offset, int length) throws IOException
    {
        if (position >= file.length())
            return EOF;
        file.seek(position);
        return file.read(b, offset, length);
    }

    public long length() throws IOException
    {
        return file.length();
    }

    public void close() throws IOException
    {
        file.close();
    }
}
