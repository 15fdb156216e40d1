package com.lanvadex.updater.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Drains one process stream on its own thread so the child never blocks on a full pipe buffer.
 */
class AsyncStreamCapture implements Runnable
{

    InputStream _in;
    ByteArrayOutputStream _out;
    Throwable _error;

    AsyncStreamCapture(InputStream inputstream)
    {
        _in = inputstream;
        _out = new ByteArrayOutputStream();
        (new Thread(this)).start();
    }

    /**
     * Holds the lock for the whole read loop, so getContent() blocks until the stream reaches end
     * of file or fails.
     */
    public synchronized void run()
    {
        try
        {
            byte abyte0[] = new byte[255];
            int i = _in.read(abyte0);
            while(i != -1)
            {
                _out.write(abyte0, 0, i);
                i = _in.read(abyte0);
            }
        }
        catch(IOException ioexception)
        {
            // A read failure ends capture; bytes read so far stay in _out.
            _error = ioexception;
        }
    }

    public synchronized boolean isErrorPending()
    {
        return _error != null;
    }

    public synchronized Throwable getError()
    {
        return _error;
    }

    public synchronized byte[] getContent()
    {
        return _out.toByteArray();
    }
}
