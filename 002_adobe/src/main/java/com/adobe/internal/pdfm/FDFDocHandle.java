package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.io.FileStore;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.services.fdf.FDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Handle over an FDFDocument; the document is opened lazily on first acquire and closed when the
 * last reference is released.
 */
public class FDFDocHandle extends Handle implements Cloneable
{
  private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(FDFDocHandle.class);

  /**
   * @exclude from public API documentation
   */
  protected FDFDocHandle()
  {
    super();
    // Runs after the Handle constructor so the auditor level set here (4) replaces the level 2 set
    // by the superclass.
    initCallAuditor(4);
  }

  /**
   * @exclude from public API documentation
   */
  public FDFDocHandle(Document document)
  {
    super(document);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping an FDFDocument with a given name.
   * @param pdf the FDFDocument to be wrapped
   * @param name the name to be associated with this object
   */
  public FDFDocHandle(FDFDocument pdf, String name)
  {
    super(pdf, name);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping a File with a given name.
   * @param file the File to be wrapped
   * @param name the name to be associated with this object
   */
  public FDFDocHandle(File file, String name)
  {
    super(file, name);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping an InputStream with a given name.
   * @param stream the Stream to be wrapped
   * @param name the name to be associated with this object
   * @exception IOException if an I/O exception occurs draining the input stream
   */
  public FDFDocHandle(InputStream stream, String name) throws IOException
  {
    super(stream, name);
    initCallAuditor(4);
  }

  /**
   * Create a Handle wrapping a bytearray with a given name.
   * @param bytes the bytes to be wrapped
   * @param name the name to be associated with this object
   * @exception IOException if an internal I/O exception occurs
   */
  public FDFDocHandle(byte[] bytes, String name) throws IOException
  {
    super(bytes, name);
    initCallAuditor(4);
  }


  /**
   * Opens the store's byte reader before parsing, since FDFDocument.newInstance reads from it; a
   * parse failure becomes a DocumentException naming this handle.
   */
  protected void open() throws IOException, DocumentException
  {
    LOGGER.entering(FDFDocHandle.class.getName(), "open", getName());
    try
    {
      getStore().openByteReader();
      try
      {
        setCountedObject(FDFDocument.newInstance(getStore().getByteReader()));
      }
      catch (PDFException e)
      {
        throw new DocumentException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00003_DOCUMENT_FAILED_TO_OPEN, getName()), e);
      }
    }
    finally
    {
      LOGGER.exiting(FDFDocHandle.class.getName(), "open", getName());
    }
  }


  /**
   * Closes the wrapped FDFDocument if one is open; the base close still runs even when that fails,
   * so the store is closed and the reference count reset.
   */
  public void close() throws IOException, DocumentException
  {
    FDFDocument fdf = (FDFDocument)getCountedObject();
    try
    {
      if (fdf != null)
    	  fdf.close();
    }
    catch (PDFException e)
    {
      // The PDFException is not chained here, so only the message reaches the caller.
      throw new DocumentException(
        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00010_CLOSE_FAILED, getName()));
    }
    finally
    {
      super.close(); // handle close processing happens regardless.
    }
  }

  /**
   * The base acquire bumps the reference count; when nothing is open yet, open sets the counted
   * object, which resets the count to 1.
   */
  public Object acquire() throws IOException, DocumentException
  {
    Object o = super.acquire();
    if (o != null)
      return o;

    open();
    return getCountedObject();
  }

  public FDFDocument acquireFDF() throws IOException, DocumentException
  {
    return (FDFDocument) acquire();
  }

  public void releaseFDF() throws IOException, DocumentException
  {
    release();
  }


  public void save(File file) throws IOException, DocumentException
  {
    LOGGER.entering(FDFDocHandle.class.getName(), "save", getName());
    try
    {
      FileStore newStorage = new FileStore(file, getName());
      save(newStorage);
    }
    finally
    {
      LOGGER.exiting(FDFDocHandle.class.getName(), "save", getName());
    }
  }


  /**
   * Writes the open FDFDocument into the new store, then makes that store current and marks the
   * content as FDF. Needs the document to be acquired, since the counted object is cast and used
   * directly.
   */
  public void save(FileStore newStorage) throws IOException, DocumentException
  {
    LOGGER.entering(FDFDocHandle.class.getName(), "save", getName());
    try
    {
      newStorage.openByteWriter();
      try
      {
        FDFDocument fdf = (FDFDocument)getCountedObject();
        fdf.save(newStorage.getByteWriter());
      }
      catch (PDFException e)
      {
        throw new DocumentException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
      }

      // Reached only after a successful write, so a failed save leaves the old store and content
      // type in place.
      setContentType(FileType.FDF);
      setStore(newStorage);
    }
    finally
    {
      LOGGER.exiting(FDFDocHandle.class.getName(), "save", getName());
    }
  }
}
