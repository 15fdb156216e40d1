/*
 * Resolves a named DDX input or result into a PDF handle, FDF handle, input-stream handle or byte
 * reader, and turns result handles back into Document objects. The public lookups search the
 * collateral manager's inputs first, then its returnable results, then its transient results, and
 * throw InputNotFoundException when nothing of the wanted type is found. A Throwable stored under
 * the name in the transient results becomes the exception's cause. The private helpers read the
 * inputs map and ask the stored Document to build the handle. getDocument goes the other way,
 * wrapping a handle's file, bytes or stream in a new Document.
 */
package com.adobe.internal.ddxm.io;

import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.io.ByteArrayByteReader;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.RandomAccessFileByteReader;
import com.adobe.internal.pdfm.FDFDocHandle;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.InputStreamWrapperHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.io.BytesStore;
import com.adobe.internal.pdfm.io.FileStore;
import com.adobe.internal.pdfm.io.IOMonitor;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class DocConverterImpl implements DocConverter {

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.io.DocConverter#getPDFMDocHandle(java.lang.String, com.adobe.internal.ddxm.ddx.DDX)
     */
    public PDFMDocHandle getPDFMDocHandle(String name, DDX ddx) throws IOException, InputNotFoundException {
    	// With -1 a collection-valued input matches no element, because the helper's loop counter
    	// starts at 0 and never equals -1, so the lookup moves on to the results maps.
    	return getPDFMDocHandle(name, ddx, -1);
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.io.DocConverter#getPDFMDocHandle(java.lang.String, com.adobe.internal.ddxm.ddx.DDX, int)
     */
    public PDFMDocHandle getPDFMDocHandle(String name, DDX ddx, int ndx) throws IOException, InputNotFoundException {
		
        // Inputs are checked first, so an input shadows a result of the same name.
        PDFMDocHandle handle = getPDFMDocHandle(name, ddx.getCollateralManager().getInputs(), ndx);
        if (handle != null) 
        	return handle;
		// if requesting via ordinal position, we don't want it to go past current inputs
		if (ndx == -1) { 
			// Results are consulted only for name-only lookups; asking for index 3 of a
			// two-element input gets null from the helper and then the exception, without looking
			// at any result.
			Object o = ddx.getCollateralManager().getReturnableResults().get(name);
			// A returnable result of another type is skipped rather than rejected, and the search
			// continues in the transient results.
			if ((o != null) && (o instanceof PDFMDocHandle)) 
				return (PDFMDocHandle) o;
			
			o = ddx.getCollateralManager().getTransientResults().get(name);
			if (o != null) {
				if (o instanceof PDFMDocHandle) 
					return (PDFMDocHandle) o;
				// A Throwable here records a step that failed to produce this result, so it is
				// passed on as the cause.
				if (o instanceof Throwable)
					throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "PDFMDocHandle: " + name), (Throwable) o); 
			}      	
		}
		// Reached when no map held a match, including when a result exists but has a different
		// type.
		throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "PDFMDocHandle: " + name));
    }

	/* (non-Javadoc)
	 * @see com.adobe.internal.ddxm.io.DocConverter#getInputStreamHandle(java.lang.String, com.adobe.internal.ddxm.ddx.DDX)
	 */
	public InputStreamHandle getInputStreamHandle(String name, DDX ddx) throws IOException, InputNotFoundException {
	
		// Same three-stage search as the PDF lookup, but without an ordinal index.
		InputStreamHandle handle = getInputStreamHandle(name, ddx.getCollateralManager().getInputs());
		if (handle != null) 
			return handle;
		Object o = ddx.getCollateralManager().getReturnableResults().get(name);
		if ((o != null) && (o instanceof InputStreamHandle)) 
			return (InputStreamHandle) o;
		o = ddx.getCollateralManager().getTransientResults().get(name);
		if (o != null) {
			if (o instanceof InputStreamHandle) 
				return (InputStreamHandle) o;
			if (o instanceof Throwable)
				throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "InputStream: " + name), (Throwable) o); 
		}      	
        
		throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "InputStream: " + name));
    }

	/* (non-Javadoc)
	 * @see com.adobe.internal.ddxm.io.DocConverter#getFDFDocHandle(java.lang.String, com.adobe.internal.ddxm.ddx.DDX)
	 */
	public FDFDocHandle getFDFDocHandle(String name, DDX ddx) throws IOException, InputNotFoundException {
		
		FDFDocHandle handle = getFDFDocHandle(name, ddx.getCollateralManager().getInputs());
		if (handle != null) 
			return handle;
		Object o = ddx.getCollateralManager().getReturnableResults().get(name);
		if ((o != null) && (o instanceof FDFDocHandle)) 
			return (FDFDocHandle) o;
		o = ddx.getCollateralManager().getTransientResults().get(name);
		if (o != null) {
			if (o instanceof FDFDocHandle) 
				return (FDFDocHandle) o;
			if (o instanceof Throwable)
				throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "FDFDocument: " + name), (Throwable) o); 
		}      	
        
		throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "FDFDocument: " + name));
    }
	
	/* (non-Javadoc)
	 * @see com.adobe.internal.ddxm.io.DocConverter#getByteReader(java.lang.String, com.adobe.internal.ddxm.ddx.DDX)
	 */
	public ByteReader getByteReader(String name, DDX ddx) throws IOException,
			InputNotFoundException {
		
		ByteReader br= getByteReader(name, ddx.getCollateralManager().getInputs());
		if (br != null)
			return br;
		Object o = ddx.getCollateralManager().getReturnableResults().get(name);
		// A result handle is turned into a fresh byte reader from its store: a file store is
		// opened read-only and monitored with its file, a byte store is read in memory. Any other
		// store falls through to the transient results.
		if ((o != null) && (o instanceof Handle)) {
			Handle handle = (Handle) o;
			if (handle.getStore() instanceof FileStore)
				return IOMonitor.newByteReader(new RandomAccessFileByteReader(new RandomAccessFile(((FileStore) handle.getStore()).getFile(), "r")), ((FileStore) handle.getStore()).getFile());
			else if (handle.getStore() instanceof BytesStore)
				return IOMonitor.newByteReader(new ByteArrayByteReader(((BytesStore) handle.getStore()).getBytes()), null);
		}  
		// Transient results get the same store-based conversion; only here does a stored Throwable
		// stop the search.
		o = ddx.getCollateralManager().getTransientResults().get(name);
		if (o != null) {
			if (o instanceof Handle) {
				Handle handle = (Handle) o;
				if (handle.getStore() instanceof FileStore)
					return IOMonitor.newByteReader(new RandomAccessFileByteReader(new RandomAccessFile(((FileStore) handle.getStore()).getFile(), "r")), ((FileStore) handle.getStore()).getFile());
				else if (handle.getStore() instanceof BytesStore)
					return IOMonitor.newByteReader(new ByteArrayByteReader(((BytesStore) handle.getStore()).getBytes()), null);
			}				
			else if (o instanceof Throwable)
				throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "ByteReader: " + name), (Throwable) o); 
		}
		throw new InputNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "ByteReader: " + name));
	}
    
	/**
	 * Returns null when the name is absent so the caller can try the results maps. The value may
	 * be a PDFMDocHandle, a Document, or a Collection whose element at position ndx is wanted.
	 */
	private PDFMDocHandle getPDFMDocHandle(String name, Map inputs, int ndx) throws IOException {
		
		Document doc = null;
		String docname = null;
		if (!inputs.containsKey(name))
			return null;
		Object o = inputs.get(name);
		if (o instanceof PDFMDocHandle) 
			return (PDFMDocHandle)o;		
		if (!(o instanceof Document)) {
			Collection orderedList = (Collection) o;
			// An index past the end gives null; a negative index never matches in the loop, so doc
			// stays null and null is returned too.
			if (ndx >= orderedList.size()) 
				return null; // out of range			
			int n = 0;				
			Iterator itr = orderedList.iterator();
			while (itr.hasNext())  {
				Object no = itr.next();
				if (n == ndx) {
					if (no instanceof PDFMDocHandle) 
						return (PDFMDocHandle)no;
					// A non-handle element is taken to be a Document; its own name is kept for the
					// display name.
					doc = (Document) no;
					docname = doc.getName();
					break;
				}
				n++;
			}									
		}
		else
			doc = (Document) o;
		// The display name is the element's own name when it is non-empty, else the input key:
		// element "cover" in a collection under "parts" shows as "cover", a single Document under
		// "parts" shows as "parts".
		if (doc != null) {
			PDFMDocHandle handle = doc.getPDFMDocHandle();
			if (handle != null) 
				if ((docname != null) && (docname.length() > 0))
					handle.setDisplayName(docname);
				else
					handle.setDisplayName(name);
			// May return null, for example when the Document is a smart document that supplies no
			// handle itself.
			return handle;
		}
		else
			return null;
	}

	private InputStreamHandle getInputStreamHandle(String name, Map inputs)
			throws IOException {
		// The map value is cast straight to Document; an absent name gives null.
		Document doc = (Document) inputs.get(name);
		if (doc != null) 
			return doc.getInputStreamHandle();
		else
			return null;
	}

	private FDFDocHandle getFDFDocHandle(String name, Map inputs)
			throws IOException {
		Document doc = (Document) inputs.get(name);
		if (doc != null) {
			FDFDocHandle handle = doc.getFDFDocHandle();
			if (handle != null)
				handle.setDisplayName(name);
			return handle;
		}
		else
			return null;
	}

	private ByteReader getByteReader(String name, Map inputs)
			throws IOException {
		Document doc = (Document) inputs.get(name);
		if (doc != null) 
			return doc.getByteReader();
		else
			return null;
	}

	public Document getDocument(String name, Object result)
			throws ConversionException, PDFMException, IOException {
        if (result == null)
            return null;
        // InputStreamWrapperHandle is tested before InputStreamHandle, and InputStreamHandle
        // before Handle, because each is a narrower kind of the next; reordering would send a
        // handle to the wrong converter.
        if (result instanceof InputStreamWrapperHandle)
            return convertInputStreamWrapperHandle(name, (InputStreamWrapperHandle) result);         
        else if (result instanceof InputStreamHandle)
            return convertInputStreamHandle(name, (InputStreamHandle) result);
        else if (result instanceof Handle)
            return convertDocHandle(name, (Handle) result);
        else
            throw new ConversionException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00009_CONVERSION_FAILED, result.getClass().getName(), name));
	}
	
    /**
     * The MIME type of the handle's content, or null when it is not known.
     */
    private static String contentType(Handle handle) {
        // Null-safe: a handle with no content type object yields null, which Document then
        // replaces with its octet-stream default.
        return (handle.getContentType() == null) ? null : handle.getContentType().getContentType();
    }

    protected Document convertDocHandle(String name, Handle handle) throws PDFMException, IOException {
        // A null or empty input name falls back to the handle's own name.
        String docName = name; // input name
        if (docName == null || docName.length() == 0)
            docName = handle.getName(); 
        
        // A handle with no store has its content saved to a temp file first; the store is then
        // read again below, and if it is still neither a file nor a byte store the method returns
        // null.
        if (handle.getStore() == null) {
            // save the handle's content to a temp file
            File tempFile = File.createTempFile(FileUtil.safeName(docName), null, TempFileManager.getTempDir());
            try {
                handle.save(tempFile);
                // Clearing the reference marks a successful save, so the finally block keeps the
                // file; if save throws, the partial file is deleted. The handle is closed in both
                // cases.
                tempFile = null;
            } finally {
                handle.close();
                if (tempFile != null) { // i.e. there was an exception on save
                    tempFile.delete();
                }
            }
        }
        if (handle.getStore() instanceof FileStore) {
            return new Document(docName, ((FileStore) handle.getStore()).getFile(), contentType(handle));
        } else if (handle.getStore() instanceof BytesStore) {
            return new Document(docName, ((BytesStore) handle.getStore()).getBytes(), contentType(handle));
        }
        // Stores of any other type produce no Document.
        return null;
    }
    
    protected Document convertInputStreamHandle(String name, InputStreamHandle handle) throws IOException {
        String docName = name; // input name
        if (docName == null || docName.length() == 0)
            docName = handle.getName(); 
        
        // There is no temp-file step here, so an input-stream handle without a file or byte store
        // yields null.
        if (handle.getStore() instanceof FileStore) {
            return new Document(docName, ((FileStore) handle.getStore()).getFile(), contentType(handle));
        } else if (handle.getStore() instanceof BytesStore) {
            return new Document(docName, ((BytesStore) handle.getStore()).getBytes(), contentType(handle));
        }
        return null;
    }
    
    protected Document convertInputStreamWrapperHandle(String name, InputStreamWrapperHandle handle) throws IOException {
        String docName = name; // input name
        if (docName == null || docName.length() == 0)
            docName = handle.getName(); 
        
        // The Document wraps a new stream from the handle's store; closing the Document closes
        // that stream.
        return new Document(docName, handle.getStore().newInputStream(), contentType(handle));

    }

}
