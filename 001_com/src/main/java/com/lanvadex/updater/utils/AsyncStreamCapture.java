/*
 * Drains an input stream into memory on its own thread, so a child process can write to its output
 * and error pipes at the same time. The constructor starts the thread. Later callers read the
 * bytes or any IOException through the synchronized accessors.
 */
package com.lanvadex.updater.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class AsyncStreamCapture implements Runnable
{

    InputStream _in;
    ByteArrayOutputStream _out;
    Throwable _error;

    AsyncStreamCapture(InputStream stream)
    {
        _in = stream;
        _out = new ByteArrayOutputStream();
        (new Thread(this)).start();
    }

    /**
     * The whole read loop holds this object's monitor. Once the thread has entered run, getContent
     * blocks until the stream ends or fails. Bytes are copied in chunks of up to 255.
     */
    public synchronized void run()
    {
        try
        {
            byte buffer[] = new byte[255];
            int count = _in.read(buffer);
            while(count != -1)
            {
                _out.write(buffer, 0, count);
                count = _in.read(buffer);
            }
        }
        catch(IOException e)
        {
            // Reading stops at the first IOException. The bytes read before it stay in _out.
            _error = e;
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
