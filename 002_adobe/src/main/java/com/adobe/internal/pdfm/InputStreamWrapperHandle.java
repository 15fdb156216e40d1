package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.io.InputStreamStore;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.io.InputStream;

/**
 * Convenience class for wrapping a single use InputStream.
 * 
 */
public class InputStreamWrapperHandle extends InputStreamHandle implements Cloneable
{
	// lazily resolved class object, used for logging
	static Class inputStreamWrapperHandleClass;

	private static final AdobeLogger logger = PDFMLogger.getAdobeLogger((inputStreamWrapperHandleClass == null) ? 
			(inputStreamWrapperHandleClass = loadClass("com.adobe.internal.pdfm.InputStreamWrapperHandle")) : inputStreamWrapperHandleClass);
	
	
	private InputStreamWrapperHandle()
	{
		initCallAuditor(4);
	}
	
	/**
	 * Constructor that takes an {@link InputStream} to wrap with a Document Interface.
	 * 
	 * @param inputStream InputStream to wrap.
	 */
	public InputStreamWrapperHandle(InputStream inputStream)
	{
		initCallAuditor(4);
		// Everything is read from this one wrapped stream, and once it is closed it cannot be read
		// again.
		setStore(new InputStreamStore(inputStream));		
	}

	/* (non-Javadoc)
	 * @see com.adobe.internal.pdfm.InputStreamHandle#open()
	 */
	protected void open() throws IOException
	{
		logger.entering(((inputStreamWrapperHandleClass == null) ? 
				(inputStreamWrapperHandleClass = loadClass("com.adobe.internal.pdfm.InputStreamWrapperHandle")) : inputStreamWrapperHandleClass).getName(), "open", getName());
		try
		{
			// close() sets the store to null, so any open after the first close fails here.
			if( getStore() == null )
				throw new UnsupportedOperationException("InputStream has already been used and closed.");
			
			// This sets the reference count to 1, which stands for the acquire that called open.
			setCountedObject(getStore().newInputStream());
		}
		finally
		{
			logger.exiting(((inputStreamWrapperHandleClass == null) ? 
					(inputStreamWrapperHandleClass = loadClass("com.adobe.internal.pdfm.InputStreamWrapperHandle")) : inputStreamWrapperHandleClass).getName(), "open", getName());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.adobe.internal.pdfm.InputStreamHandle#close()
	 */
	public void close() throws IOException, DocumentException
	{
		// super.close() closes the stream and the store first; only then is the store cleared
		// below.
		super.close();
		
		//Once the close method has been called, the wrapped input stream
		//cannot be used again; a later open() fails instead of reading it.
		setStore(null);  	
	}
	
	/* (non-Javadoc)
	 * @see com.adobe.internal.pdfm.InputStreamHandle#acquireInputStream()
	 */
	public InputStream acquireInputStream() throws IOException, DocumentException
	{
		// The wrapped stream is returned from the first acquire; after close, a later acquire
		// throws UnsupportedOperationException.
		return (InputStream) acquire();
	}
	
	/* (non-Javadoc)
	 * @see com.adobe.internal.pdfm.InputStreamHandle#releaseInputStream()
	 */
	public void releaseInputStream() throws IOException, DocumentException
	{
		// When this brings the count to zero, the handle closes for good and cannot be reopened.
		release();
	}
	
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException exc) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exc);
    }
  }

}
