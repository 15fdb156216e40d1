package com.adobe.internal.pdfm;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.io.BytesStore;
import com.adobe.internal.pdfm.io.FileStore;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.util.debug.CallAuditor;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * Base for reference-counted wrappers around an opened object (the counted object) backed by a
 * Store. acquire raises the count, release lowers it, and close runs when it reaches zero.
 */
public abstract class Handle implements Cloneable
{
  private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Handle.class);
  private static DocumentFactory documentFactory = new DefaultDocumentFactory();

  private static Class<?> auditorClass = null;
  /**
   * Separate flag because a null auditorClass can mean either not looked up yet or not found.
   */
  private static boolean auditorClassInitialized = false;  // class might be null
  private Object countedObject = null;
  private Store store = null;
  private String displayName = null;
  private String folderName = null;
  private SecurityKey securityKey = null;
  private FileType contentType = null;

  private int referenceCount = 0;
  private boolean saveNeeded = true;

  private Object callAuditor;

  /**
   * @exclude from public API documentation
   */
  protected Handle()
  {
    super();
    initCallAuditor(2);
  }

  /**
   * @exclude from public API documentation
   */
  protected Handle(Document document)
  {
    super();
    initCallAuditor(2);
    try
    {
      setStore((Store)document.getStore().clone());
    }
    catch (CloneNotSupportedException e)
    {
      throw new RuntimeException(e);
    }

    setDisplayName(document.getDisplayName());
    setFolderName(document.getFolderName());
    setContentType(document.getContentType());
  }

  /**
   * @exclude from public API documentation
   */
  protected Handle(Object o, String name)
  {
    super();
    initCallAuditor(2);
    setDisplayName(name);
    setCountedObject(o);
    // The object passed in is already open with a count of 1, so it is pushed to the auditor like
    // an acquire.
    if (callAuditor != null && o != null)
    {
      ((CallAuditor)callAuditor).push(this);
    }
  }

  /**
   * Create a Handle wrapping a File with a given name.
   * @param file the File to be wrapped
   * @param name the name to be associated with this object
   */
  protected Handle(File file, String name)
  {
    super();

    initCallAuditor(2);

    this.store = new FileStore(file, name);
    setDisplayName(file.getName());
  }

  /**
   * Create a Handle wrapping an InputStream with a given name.
   * @param stream the Stream to be wrapped
   * @param name the name to be associated with this object
   * @exception IOException if an I/O exception occurs draining the input stream
   */
  protected Handle(InputStream stream, String name) throws IOException
  {
    super();

    initCallAuditor(2);
    this.store = new BytesStore(stream, name);
    setDisplayName(getName());
  }

  /**
   * Create a Handle wrapping a bytearray with a given name.
   * @param bytes the bytes to be wrapped
   * @param name the name to be associated with this object
   */
  protected Handle(byte[] bytes, String name)
  {
    super();

    initCallAuditor(2);
    this.store = new BytesStore(bytes, name);
    setDisplayName(getName());
  }


  /**
   * Creates the auditor once per instance when its class is available, then sets its level;
   * subclasses call this again to raise the level.
   */
  protected  void initCallAuditor(int level)
  {
    try
    {
      if (callAuditor == null)
      {
        Class<?> auditorClass = getAuditorClass();
        if (auditorClass != null)
        {
          callAuditor = auditorClass.newInstance();
        }
      }
      if (callAuditor != null)
      {
        ((CallAuditor)callAuditor).setLevel(level);
      }
    }
    catch (IllegalAccessException e)
    {
      LOGGER.finer("No call Auditor (illegal access)"); // nothing more to be done
    }
    catch (InstantiationException e)
    {
      LOGGER.finer("No call Auditor (instantiation)"); // nothing more to be done
    }
  }

  // setup a static set of class members to hold the auditor class
  protected static Class<?> getAuditorClass()
  {
    try
    {
      if (!auditorClassInitialized)
      {
        // Set before the lookup so a missing class is searched for only once.
        auditorClassInitialized = true; // set this first, even if we fail, we don't get called again
        auditorClass = Class.forName("com.adobe.internal.pdfm.util.debug.CallAuditor");
      }
    }
    catch (ClassNotFoundException e)
    {
      LOGGER.finer("No call Auditor"); // nothing to do
    }
    return auditorClass;
  }


  public String toString()
  {
    StringBuilder msg = new StringBuilder("{Handle displayName=" + getDisplayName());
    msg = msg.append(" ID=" + this.hashCode());

    // identify the handle type
    if (this instanceof com.adobe.internal.pdfm.PDFMDocHandle)
      msg = msg.append(" pdf=");
    else if (this instanceof com.adobe.internal.pdfm.InputStreamHandle)
      msg = msg.append(" inputstream=");
    else if (this instanceof com.adobe.internal.pdfm.FDFDocHandle)
      msg = msg.append(" fdf=");
    else
      msg = msg.append(" countedObj=");
    if (getCountedObject() != null)
      msg = msg.append(getCountedObject().hashCode());
    else msg = msg.append(" null");

    msg = msg.append(" refCount=" + referenceCount);
    msg = msg.append(" store=" + this.getStore());
    msg = msg.append(" audit=" + callAuditor);
    msg = msg.append("}");
    return msg.toString();
  }


  /**
   * Ownership of the open object, its reference count and the auditor moves to the clone, leaving
   * this handle released with a fresh auditor at the same level. The store is cloned rather than
   * shared.
   */
  public Object clone() throws CloneNotSupportedException
  {
    Handle that = (Handle) super.clone();
    if (this.store != null)
    {
      that.store = (Store) this.store.clone();  // re-initialize this->store now
    } else that.store = null;

    if (this.callAuditor != null)
    {
      that.callAuditor = this.callAuditor;
      this.callAuditor = null;
      this.initCallAuditor(((CallAuditor)that.callAuditor).getLevel());
    }

    that.countedObject = this.countedObject; // transfer the counted object
    this.countedObject = null;
    that.referenceCount = this.referenceCount;  // transfer the reference count
    this.referenceCount = 0;

		// Only password keys are copied; any other key stays shared through the shallow clone.
		if (this.securityKey instanceof PasswordSecurityKey)
		{
      that.securityKey = (SecurityKey)((PasswordSecurityKey)this.securityKey).clone();
    }
    if(LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.finer("Cloning Handle.");
      LOGGER.finer("THIS -> " + this.toString());
      LOGGER.finer("THAT -> " + that.toString());
    }

    return that;
  }


  protected Object getCountedObject()
  {
    return countedObject;
  }

  /**
   * Setting an object resets the count to 1 and setting null resets it to 0, whatever the count
   * was before.
   */
  protected void setCountedObject(Object o)
  {
    countedObject = o;
    if (o != null)
      referenceCount = 1;
    else
      referenceCount = 0;
  }

  protected void finalize() throws Throwable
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


  protected abstract void open() throws IOException, DocumentException;


  /**
   * Closes the store and drops the counted object; subclasses close their own object first and
   * then call this.
   */
  public void close() throws IOException, DocumentException
  {
    if (getStore() != null)
      getStore().close();
    if (callAuditor != null)
    {
      ((CallAuditor)callAuditor).clear(0);
    }
    setCountedObject(null);

    if(LOGGER.isLoggable(Level.FINER))
    {
      // Index 2 skips getStackTrace and this method, which gives the caller of close.
      StackTraceElement caller = (Thread.currentThread().getStackTrace())[2];
      String className = this.getClass().getName();
      LOGGER.finer("close: " + getName() + " type: " + className + " by: " +
        caller.getClassName() + "." + caller.getMethodName());
    }
  }

  /**
   * Unlike discard, this also clears the password held by a password security key.
   */
  public void delete() throws IOException, DocumentException
  {
    close();

    if (store != null)
      store.delete();

    SecurityKey key = getSecurityKey();
    if(key instanceof PasswordSecurityKey)
        ((PasswordSecurityKey)key).zeroOutPasswordField();
  }

  /**
   * Discards the Handle and deletes it from temporary storage.
   */
  public void discard() throws IOException, DocumentException
  {
    close();
    if (store != null)
      store.discard();
  }


  public Object acquire() throws IOException, DocumentException
  {
    referenceCount++; // increment the counter
    if (callAuditor != null)
    {
      ((CallAuditor)callAuditor).push(this);
    }
    return countedObject;
  }


  /**
   * The object is dropped before release, so a close triggered by a zero count does not close it.
   */
  public void disconnect() throws IOException, DocumentException
  {
    countedObject = null;
    release();
  }

  /**
   * When the count reaches zero the handle closes. A negative count is only logged, or trips the
   * assert when assertions are enabled.
   */
  public void release() throws IOException, DocumentException
  {
    referenceCount--; // decrement the counter.
    if (referenceCount < 0)
    {
      if (LOGGER.isLoggable(Level.FINER))
      {
        LOGGER.debug("referenceCount went negative for " + this.toString());
      }
      assert false : "referenceCount went negative for " + this.toString();
    }

    if (callAuditor != null)
    {
      ((CallAuditor)callAuditor).pop();
    }
    if (getReferenceCount() == 0)
    {
      close();
    }
  }


  /**
   * The store name takes priority; the display name is used only when there is no store.
   */
  public final String getName()
  {
    if (getStore() == null)
    {
      return displayName;
    }
    return getStore().getName();
  }

  /**
   * Returns the display name of a document.
   */
  public String getDisplayName()
  {
    // For a FileStore, the file name is cached as the display name; for other stores the store
    // name is returned without caching.
    if (displayName == null)
    {
      if (!(getStore() instanceof FileStore))
      {
        // if store is not a FileStore return the store name.
        return getName();
      }
      displayName = ((FileStore)getStore()).getFile().getName();
    }
    return displayName;
  }

  /**
   * Specifies a display  name for a document.
   */
  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public String getFolderName()
  {
    return folderName;
  }

  public void setFolderName(String folderName)
  {
    this.folderName = folderName;
  }

  public abstract void save(File file) throws IOException, DocumentException;


  public abstract void save(FileStore newStorage) throws IOException, DocumentException;

  /**
   * Saves to a temp file named after the handle. The temp file is deleted only when save throws,
   * because on success it becomes the new store.
   */
  public void save() throws IOException, DocumentException
  {
    String tempName = getDisplayName();
    if (tempName == null)
    {
      tempName = getName();
    }
    if (tempName == null)
    {
      tempName = "tempHandle";
    }

    TempFileManager tfm = new TempFileManager();
    File tempFile = tfm.getTempFile(FileUtil.safeName(tempName));
    try
    {
      save(tempFile);
      tempFile = null;
    }
    finally
    {
      if (tempFile != null)
      {
        tfm.deleteFile(tempFile);
      }
    }
  }

  /**
   * With deleteOnClose, the temp FileStore comes from FileStore.newTempFile and gets a
   * "savedeloc_" prefix.
   */
  public void save(boolean deleteOnClose) throws IOException, DocumentException
  {
    if (deleteOnClose == false)
    {
      save();       // delegate to the traditional save
      return;
    }
    String tempName = getDisplayName();
    if (tempName == null)
    {
      tempName = getName();
    }
    if (tempName == null)
    {
      tempName = "tempHandle";
    }
    FileStore tempFile = FileStore.newTempFile(FileUtil.safeName("savedeloc_" + tempName));

    try
    {
      save(tempFile);
      tempFile = null;
    }
    finally
    {
      if (tempFile != null)
      {
        tempFile.delete();
      }
    }
  }


  /**
   * Opens the store's reader on first use, then fetches it again so the opened reader is returned.
   */
  public ByteReader getByteReader() throws IOException
  {
    ByteReader br = getStore().getByteReader();
    if (br == null)
      getStore().openByteReader();
    br = getStore().getByteReader();
    return br;
  }

/**
 * Saves the handle to a temporary store first if a save is needed and the
 * handle is acquired, then creates a new ByteReader on the store.
 */
public ByteReader createByteReader(String prefix) throws DocumentException, IOException
{
    // An acquired handle with unsaved changes is written to a temp store first, so the new reader
    // sees the current content. The prefix is not used.
    if (isSaveNeeded() && isAcquired())
    {
      save(true);	// save to an auto-delete on close temp store 
    }
	return getStore().createByteReader();
}




  public Store getStore()
  {
    return store;
  }

  protected void setStore(Store store)
  {
    this.store = store;
  }

  public FileType getContentType()
  {
    return contentType;
  }

  public void setContentType(FileType ctype)
  {
    contentType = ctype;
  }


  public void sniffContentType() throws IOException, DocumentException
  {
    // Only an unknown or generic octet-stream type is re-detected from the store contents.
    if (contentType == null || FileType.OCTET_STREAM.equals(contentType))
    {
      contentType = FileType.getInstance(getStore());
    }
  }

  protected int getReferenceCount()
  {
    return referenceCount;
  }

  public boolean isReleased()
  {
    return (referenceCount == 0 && countedObject == null);
  }

  public boolean isAcquired()
  {
    return (referenceCount > 0 && countedObject != null);
  }






  /**
   * Create a new Document from this Handle.
   * @return the new Document created from this Handle
   * @throws DocumentException if an exception occurs creating the Document
   * @throws IOException if an IO exception occurs storing the Document
   */
  public Document acquireDocument() throws DocumentException, IOException
  {
    // With no store, the object is saved to a temp file, which becomes the store, and the handle
    // is then closed.
    if (this.getStore() == null)
    {
      save();
      close();
    }
    Document document = documentFactory.newDocument(getName(), this.getStore());
    document.setDisplayName(this.getDisplayName());
    document.setContentType(this.getContentType());
    document.setSecurityKey(this.getSecurityKey());

    return document;
  }

  /**
   * Null restores the default factory instead of clearing it.
   */
  public static void setDocumentFactory(DocumentFactory documentFactory)
  {
    if (documentFactory != null)
      Handle.documentFactory = documentFactory;
    else
      Handle.documentFactory = new DefaultDocumentFactory();
  }



  /**
   * @exclude from public API documentation
   */
  public SecurityKey getSecurityKey()
  {
    return securityKey;
  }

  /**
   * Specifies the security key for a document.
   */
  public void setSecurityKey(SecurityKey securityKey)
  {
    this.securityKey = securityKey;
  }

  public boolean isSaveNeeded()
  {
    return saveNeeded;
  }

  public void setSaveNeeded(boolean needsSave)
  {
    saveNeeded = needsSave;
  }



  public boolean isEmptyDocument() throws IOException
  {
    return getStore().isEmpty();
  }
}
