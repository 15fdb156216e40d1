package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.io.FileStore;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Handle over an InputStream read from its store; each open gives a new stream from the store.
 */
public class InputStreamHandle extends Handle implements Cloneable
{
  private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(InputStreamHandle.class);

  /**
   * @exclude from public API documentation
   */
  protected InputStreamHandle()
  {
    super();
    // Replaces the level 2 set by the Handle constructor.
    initCallAuditor(4);
  }

  /**
   * @exclude from public API documentation
   */
  protected InputStreamHandle(Document document)
  {
    super(document);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping a File.
   * @param file the File to be wrapped
   */
  public InputStreamHandle(File file)
  {
    super(file, null);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping a File with a given name.
   * @param file the File to be wrapped
   * @param name the name to be associated with this object
   */
  public InputStreamHandle(File file, String name)
  {
    super(file, name);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping an InputStream.
   * @param stream the Stream to be wrapped
   * @exception IOException if an internal I/O exception occurs
   */
  public InputStreamHandle(InputStream stream) throws IOException
  {
    this(stream, null);
  }

  /**
   * Create a Handle wrapping an InputStream with a given name.
   * @param stream the Stream to be wrapped
   * @param name the name to be associated with this object
   * @exception IOException if an internal I/O exception occurs
   */
  public InputStreamHandle(InputStream stream, String name) throws IOException
  {
    super(stream, name);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping a bytearray.
   * @param bytes the bytes to be wrapped
   * @exception IOException if an internal I/O exception occurs
   */
  public InputStreamHandle(byte[] bytes) throws IOException
  {
    this(bytes, null);
  }
  
 /**
   * Create a Handle wrapping a bytearray with a given name.
   * @param bytes the bytes to be wrapped
   * @param name the name to be associated with this object
   */
  public InputStreamHandle(byte[] bytes, String name) throws IOException
  {
    super(bytes, name);
    initCallAuditor(4);
  }


  /**
   * Gets a fresh stream from the store; setCountedObject resets the reference count to 1.
   */
  protected  void open() throws IOException
  {
    LOGGER.entering(InputStreamHandle.class.getName(), "open", getName());
    try
    {
      setCountedObject(getStore().newInputStream());
    }
    finally
    {
      LOGGER.exiting(InputStreamHandle.class.getName(), "open", getName());
    }
  }


  /**
   * The stream is closed before the base close drops it and closes the store.
   */
  public  void close() throws IOException, DocumentException
  {
    InputStream is = (InputStream)getCountedObject();
    if (is != null)
      is.close();
    super.close();
  }


  /**
   * If no stream is open yet, open creates one, which resets the count to 1.
   */
  public Object acquire() throws IOException, DocumentException
  {
    Object o = super.acquire();
    if (o != null)
      return o;

    open();
    return getCountedObject();
  }

  public InputStream acquireInputStream() throws IOException, DocumentException
  {
    return (InputStream)acquire();
  }

  public void release() throws IOException, DocumentException
  {
    super.release();
  }

  public void releaseInputStream() throws IOException, DocumentException
  {
    release();
  }

  public  void save(File file) throws IOException, DocumentException
  {
    LOGGER.entering(InputStreamHandle.class.getName(), "save", getName());
    try
    {
      FileStore newStorage = new FileStore(file, getName());
      this.save(newStorage);
    }
    finally
    {
      LOGGER.exiting(InputStreamHandle.class.getName(), "save", getName());
    }
  }


  /**
   * Copies the currently acquired stream into the new file, then closes this handle and makes the
   * new storage current. The stream is consumed by the copy, and the handle is left released.
   */
  public  void save(FileStore newStorage) throws IOException, DocumentException
  {
    LOGGER.entering(InputStreamHandle.class.getName(), "save", getName());
    try
    {
      FileOutputStream fos = new FileOutputStream(newStorage.getFile()); 
      InputStream is = (InputStream)getCountedObject();
      IOUtils.copy(is, fos);
      fos.close();
      // The old store is closed before the new one replaces it.
      close();

      setStore(newStorage);
    }
    finally
    {
      LOGGER.exiting(InputStreamHandle.class.getName(), "save", getName());
    }
  }

}
