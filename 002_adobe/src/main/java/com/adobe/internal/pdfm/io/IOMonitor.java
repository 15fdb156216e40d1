/*
 * Wraps ByteReader and ByteWriter objects in monitoring decorators that pass every data call
 * straight to the wrapped object and track whether it was closed. Each wrapper is keyed by an id
 * string in the shared liveObjects map. The constructor stores TRUE under that key, close stores
 * FALSE once the delegate has closed, and finalize logs a severe error if the value is still TRUE
 * before removing the entry. At FINER level, creation, close and finalize are also logged.
 * BytesStore and FileStore obtain their readers and writers through the static factories here, so
 * those objects take part in this tracking.
 */
package com.adobe.internal.pdfm.io;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.ByteWriter;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

final public class IOMonitor
{
    /**
     * Maps each wrapped reader or writer id to TRUE while open and FALSE once closed; finalize
     * uses it to report streams dropped without close. It is a synchronized HashMap shared by all
     * threads.
     */
    private static Map<String,Boolean> liveObjects = Collections.synchronizedMap(new HashMap<String,Boolean>());
    
    /**
     * Only the static factories are used, so no instances are needed.
     */
    private IOMonitor()
    {
    }
    
    /**
     * With no file, the id ends in ":null" because the null reference is concatenated as text.
     */
    public static ByteReader newByteReader(ByteReader in)
    {
        return new MonitoredByteReader(in,null);
    }
    
    public static ByteReader newByteReader(ByteReader in, File f)
    {
        return new MonitoredByteReader(in,f);
    }
    
    /**
     * The file only becomes part of the id and the log text; the writer itself is never given it.
     */
    public static ByteWriter newByteWriter(ByteWriter in, File f)
    {
        return new MonitoredByteWriter(in,f);
    }
    /**
     * Keeps only the text after the last '@' in toString. For the default Object form "a.B@1f2e",
     * this gives "1f2e". A string with no '@' is returned whole.
     */
    private static String makeId(Object o)
    {
        String full = o.toString();
        int i = full.lastIndexOf('@');
        if (i < 0)
            return full;
        else
        {
            String shortId = full.substring(i+1);
            return shortId;
        }
    }
    private static class MonitoredByteReader implements ByteReader
    {
        private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(MonitoredByteReader.class);
        private ByteReader br;
        
        private String id;
        
        public MonitoredByteReader(ByteReader in,File f)
        {
            br = in;
            // The id joins the delegate, the wrapper and the file, for example "1f2e:7c3a:/tmp/x".
            // It must be fixed here because close and finalize look up the same key.
            id = makeId(in)+":"+makeId(this)+":"+f;
            liveObjects.put(id,Boolean.TRUE);
            if (LOGGER.isLoggable(Level.FINER))
            {
                StackTraceElement caller = Thread.currentThread().getStackTrace()[1];
                String className = this.getClass().getName();
                LOGGER.finer("created: "+id+" type: "+className+" by: " +
                        caller.getClassName()+"."+caller.getMethodName());
            }
        }

        public void finalize()
            throws Throwable
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                StackTraceElement caller = Thread.currentThread().getStackTrace()[1];
                String className = this.getClass().getName();
                LOGGER.finer("finalize: "+id+" type: "+className+" by: " +
                        caller.getClassName()+"."+caller.getMethodName());
            }
            Boolean b = liveObjects.get(id);
            // TRUE means close never completed for this wrapper, since close is the only place
            // that writes FALSE.
            if (b)
            {
                LOGGER.severe("Error: " + id + " was not closed before being finalized!");
            }
            // The entry is removed whether or not the error was logged, so finalized wrappers do
            // not build up in the shared map.
            liveObjects.remove(id);
            super.finalize();
        }

        public void close() throws IOException
        {
            // The delegate is closed before the map is updated. If br.close throws, the entry
            // stays TRUE and finalize will later report the reader as unclosed.
            br.close();
            liveObjects.put(id,Boolean.FALSE);
            
            if (LOGGER.isLoggable(Level.FINER))
            {
                StackTraceElement caller = Thread.currentThread().getStackTrace()[1];
                String className = this.getClass().getName();
                LOGGER.finer("close: "+id+" type: "+className+" by: " +
                        caller.getClassName()+"."+caller.getMethodName());
            }         
        }

        /**
         * From here on, calls are passed straight to the delegate and never touch liveObjects.
         */
        public long length() throws IOException
        {
            return br.length();
        }

        public int read(long position, byte[] b, int offset, int length)
            throws IOException
        {
            return br.read(position,b,offset,length);
        }

        public int read(long position) throws IOException
        {
            return br.read(position);
        }
    }
    /**
     * Same tracking as the reader wrapper. Because ByteWriter also declares read methods, this
     * wrapper forwards reads as well as writes and flush.
     */
    public static class MonitoredByteWriter implements ByteWriter {

        private static final AdobeLogger LOGGER = PDFMLogger
                .getAdobeLogger(MonitoredByteWriter.class);
        private ByteWriter bw;

        private String id;

        public MonitoredByteWriter(ByteWriter in, File f) 
        {
            bw = in;
            // The id is built the same way as in the reader wrapper. A null file appears as
            // ":null".
            id = makeId(in) + ":" + makeId(this) + ":" + f;
            liveObjects.put(id, Boolean.TRUE);
            if (LOGGER.isLoggable(Level.FINER)) {
                StackTraceElement caller = Thread.currentThread()
                        .getStackTrace()[1];
                String className = this.getClass().getName();
                LOGGER.finer("created: [" + id + "] type: [" + className 
                             + "] by: [" + caller.getClassName() + "."
                             + caller.getMethodName() + "]");
            }
        }

        public void close() throws IOException 
        {
            bw.close();
            // As in the reader, FALSE is only recorded after bw.close returns without throwing.
            liveObjects.put(id, Boolean.FALSE);

            if (LOGGER.isLoggable(Level.FINER)) {
                StackTraceElement caller = Thread.currentThread()
                        .getStackTrace()[1];
                String className = this.getClass().getName();
                LOGGER.finer("close: [" + id + "] type: [" + className 
                             + "] by: [" + caller.getClassName() + "." 
                             + caller.getMethodName() + "]");
            }
        }

        public void finalize() throws Throwable
        {
            if (LOGGER.isLoggable(Level.FINER)) {
                StackTraceElement caller = Thread.currentThread()
                        .getStackTrace()[1];
                String className = this.getClass().getName();
                LOGGER.finer("finalize: [" + id + "] type: [" + className
                             + "] by: [" + caller.getClassName() + "." 
                             + caller.getMethodName() + "]");
            }
            Boolean b = liveObjects.get(id);
            // The value is unboxed here, and TRUE means this writer was dropped without a
            // completed close.
            if (b) {
                LOGGER.severe("Error: " + id
                              + " was not closed before being finalized!");
            }
            // The entry is always removed, so a later wrapper whose id happens to match starts
            // from a fresh entry.
            liveObjects.remove(id);
            super.finalize();
        }

        /**
         * These methods only delegate. Whether any data is buffered before flush depends on the
         * wrapped writer, not on this class.
         */
        public void flush() throws IOException {
            bw.flush();
        }

        public long length() throws IOException 
        {
            return bw.length();
        }

        public void write(long position, byte[] b, int offset, int length)
                throws IOException 
        {
            bw.write(position, b, offset, length);
        }

        public void write(long position, int b) throws IOException 
        {
            bw.write(position, b);
        }

        public int read(long position, byte[] b, int offset, int length)
                throws IOException 
        {
            return bw.read(position, b, offset, length);
        }

        public int read(long position) throws IOException 
        {
            return bw.read(position);
        }
    }
}
