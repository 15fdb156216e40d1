package com.adobe.internal.ddxm.io;

import com.adobe.internal.io.ByteArrayByteReader;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.InputStreamByteReader;
import com.adobe.internal.io.RandomAccessFileByteReader;
import com.adobe.internal.pdfm.FDFDocHandle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.InputStreamWrapperHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.io.BytesStore;
import com.adobe.internal.pdfm.io.IOMonitor;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * A ddxm Document has an optional name and then a File, byte[] or InputStream that
 * represent the document itself.
 *  
 */
public class Document {

	/**
	 * Holds one document source: a file, a byte array, or an input stream, or none when it is a
	 * smart document. It also caches handles built from that source, and these need close or
	 * delete.
	 */
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Document.class);
	/**
	 * A smart document provides its own handles, so the getters here return null for it.
	 */
	private boolean smartDocument;
	private byte[] bytes;
	private File file;
	private InputStream inputStream;
	private String name;
    private String docName;
    
    private PDFMDocHandle pdfHandle;
    private FDFDocHandle fdfHandle;
    private InputStreamHandle inputStreamHandle;
    private ByteReader byteReader;
	
	private Map attributes;
	private String contentType;
	
	/**
	 * create a Document object with no content and empty attributes.
	 */
	public Document() { 
		smartDocument = false;
		bytes = null;
		file = null;
		inputStream = null;
		name = null;
		docName = null;
		pdfHandle = null;
		fdfHandle = null;
		inputStreamHandle = null;
		byteReader = null;
		attributes = new HashMap();
		// With no source set, every handle and reader getter returns null.
		contentType = "application/octet-stream";
	}
		
	/**
	 * create a Document object with the specified file.
	 * 
	 * @param file Document File object
	 */
	public Document(File file) {
		// The null casts choose the String-name, String-type overload rather than another
		// constructor.
		this ((String)null, file, (String)null);
	}	
	/**
	 * create a Document object with specified name the specified file.
	 *  
	 * @param name Document Name
	 * @param file Document File
	 */
	public Document(String name, File file) {
		this (name, file, (String)null);
	}	
	/**
	 * create a Document object with specified file with assumed
	 * content type.
	 * 
	 * @param file Document File
	 */
	public Document(File file, String ctype) {
		smartDocument = false;
		bytes = null;
		this.file = file;
		inputStream = null;
		name = null;
		docName = null;
		pdfHandle = null;
		fdfHandle = null;
		inputStreamHandle = null;
		byteReader = null;
		attributes = new HashMap();
		// A null content type falls back to application/octet-stream; the setter does not apply
		// this default.
		if (ctype != null)
			contentType = ctype;
		else
			contentType = "application/octet-stream";
	}	
	/**
	 * create a Document object with specified name and specified file with assumed
	 * content type.
	 * 
	 * @param name Document Name
	 * @param file Document File object
	 */
	public Document(String name, File file, String ctype) {
		smartDocument = false;		
		bytes = null;
		this.file = file;
		inputStream = null;
		this.name = name;
		docName = null;
		pdfHandle = null;
		fdfHandle = null;
		inputStreamHandle = null;
		byteReader = null;
		attributes = new HashMap();
		if (ctype != null)
			contentType = ctype;
		else
			contentType = "application/octet-stream";
	}
	/**
	 * create a Document object with specified byte array.
	 * 
	 * @param bytes Document contents
	 */
	public Document(byte[] bytes) {
		this ((String)null, bytes, (String)null);
	}	
	/**
	 * create a Document object with specified name and specified byte array.
	 * 
	 * @param name Document Name
	 * @param bytes Document contents
	 */
	public Document(String name, byte[] bytes) {
		this (name, bytes, (String)null);
	}	
	/**
	 * create a Document object with specified byte array with assumed
	 * content type.
	 * 
	 * @param bytes Document byte array
	 */
	public Document(String name, byte[] bytes, String ctype) {
		smartDocument = false;
		this.bytes = bytes;
		file = null;
		inputStream = null;
		this.name = name;
		docName = null;
		pdfHandle = null;
		fdfHandle = null;
		inputStreamHandle = null;
		byteReader = null;
		attributes = new HashMap();
		if (ctype != null)
			contentType = ctype;
		else
			contentType = "application/octet-stream";
	}	
	/**
	 * create a Document object with specified input stream with no attributes.
	 * 
	 * @param inputStream Document InputStream
	 */
	public Document(InputStream inputStream) {
		this ((String)null, inputStream, (String)null);
	}	
	/**
	 * create a Document object with specified input stream with no attributes, 
	 * but include document name. The Input stream is closed when the document
	 * is closed.
	 * 
	 * @param name Document Name
	 * @param inputStream Document InputStream
	 */
	public Document(String name, InputStream inputStream) {
		this (name, inputStream, (String)null);
	}	
	/**
	 * create a Document object with specified input stream with no attributes, 
	 * but include document name. The Input stream is closed when the document
	 * is closed.
	 * 
	 * @param name Document Name
	 * @param inputStream Document InputStream
	 */
	public Document(String name, InputStream inputStream, String ctype) {
		smartDocument = false;
		bytes = null;
		file = null;
		this.inputStream = inputStream;
		this.name = name;
		docName = null;
		pdfHandle = null;
		fdfHandle = null;
		inputStreamHandle = null;
		byteReader = null;
		attributes = new HashMap();
		if (ctype != null)
			contentType = ctype;
		else
			contentType = "application/octet-stream";
	}	
	/**
	 * create a Document object with specified input stream with no attributes, 
	 * and no name. If reuse is set, the stream is read into a byte array.
	 * 
	 * @param inputStream Document InputStream
	 */
	public Document(InputStream inputStream, boolean reuse) throws IOException {
		this ((String)null, inputStream, (String)null, reuse);
	}	
	/**
	 * create a Document object with specified input stream with no 
	 * attributes, but include document name. If reuse is set, the stream
	 * is read into a byte array.
	 * 
	 * @param name Document Name
	 * @param inputStream Document InputStream
	 */
	public Document(String name, InputStream inputStream, boolean reuse) throws IOException {
		this (name, inputStream, (String)null, reuse);
	}	
	/**
	 * create a Document object with specified input stream with no 
	 * attributes, but include document name. If reuse is set, the stream
	 * is read into a byte array.
	 * 
	 * @param name Document Name
	 * @param inputStream Document InputStream
	 */
	public Document(String name, InputStream inputStream, String ctype, boolean reuse) throws IOException {
		smartDocument = false;
		// With reuse set, the whole stream is read into memory through BytesStore so that handles
		// can be built more than once; without it the stream can be read only once.
		if (reuse) {
			BytesStore bs = new BytesStore(inputStream, name);
			bytes = bs.getBytes();
		}
		else {
			bytes = null;
			this.inputStream = inputStream;
		}
		file = null;
		this.name = name;
		docName = null;
		pdfHandle = null;
		fdfHandle = null;
		inputStreamHandle = null;
		byteReader = null;
		attributes = new HashMap();
		if (ctype != null)
			contentType = ctype;
		else
			contentType = "application/octet-stream";
	}
	
	/**
	 * This is a safety net only: a Document still holding handles when it is collected logs a
	 * not-closed warning and closes them.
	 */
	protected void finalize() throws Throwable {
		try {                      
			if (pdfHandle != null || fdfHandle != null || inputStreamHandle != null ||  byteReader != null) {
				LOGGER.log(DDXMMsgSet.DDXM_W00001_DOCUMENT_NOT_CLOSED, "Name: " + name);
				close();
			}
		} finally {
			super.finalize();
		}
	}
    /**
     * Close all resources associated with this Document to free memory.
     */
    public void close() {
    	try {
	    	if (pdfHandle != null) {
	    		pdfHandle.close();
	    	}
    	}
    	catch (Exception e) {
			LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "PDF: " + name);	    		
    	}
    	finally {
    		pdfHandle = null;
    	}
    	try {
	    	if (fdfHandle != null) {
	    		fdfHandle.close();
	    	}
    	}
    	catch (Exception e) {
			LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "FDF: " + name);	    		
    	}    	
    	finally {
    		fdfHandle = null;
    	}
    	try {
	    	if (inputStreamHandle != null) {
	    		inputStreamHandle.close();
	    	}
    	}
    	catch (Exception e) {
			LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "InputStreamHandle: " + name);	    		
    	}    	
    	finally {
    		inputStreamHandle = null;
    	}
    	try {
    		if (inputStream != null) {
    			inputStream.close();
	    	}
    	}
    	catch (Exception e) {
			LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "InputStream: " + name);	    		
    	}    	
    	finally {
    		inputStream = null;
    	}    	
	    try {
	    	if (byteReader != null) {
	    		byteReader.close();
	    	}
    	}
    	catch (Exception e) {
			LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "Reader: " + name);
    	}    	
    	finally {
    		byteReader = null;
    	}    	
    	
    }
    /**
     * Close all resources associated with this Document and delete any 
     * associated temporary files and otherwise reclaim storage.
     */
    public void delete() throws IOException {
    	if (pdfHandle != null) {
	    	try {
	    		pdfHandle.close(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "PDF: " + name);
	    	}
	    	try {
	    		pdfHandle.delete(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00003_DOCUMENT_FAILED_TO_DELETE, "PDF: " + name);
	    	}
	    	// Cleared after both the close and delete attempts, whether or not either failed.
	    	pdfHandle = null;
    	}
    	if (fdfHandle != null) {
	    	try {
	    		fdfHandle.close(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "FDF: " + name);
	    	}
	    	try {
	    		fdfHandle.delete(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00003_DOCUMENT_FAILED_TO_DELETE, "FDF: " + name);	    		
	    	}
	    	fdfHandle = null;
    	}
    	if (inputStreamHandle != null) {
	    	try {
	    		inputStreamHandle.close(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "InputStream: " + name);
	    	}
	    	try {
	    		inputStreamHandle.delete(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00003_DOCUMENT_FAILED_TO_DELETE, "InputStream: " + name);	    		
	    	}
	    	inputStreamHandle = null;
    	}
    	if (inputStream != null) {
	    	try {
	    		inputStream.close(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "InputStream: " + name);
	    	}
	    	finally {
	    		inputStream = null;
	    	}
    	}    	
    	if (byteReader != null) {
	    	try {
	    		byteReader.close(); 
	    	}
	    	catch (Exception e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W00002_DOCUMENT_FAILED_TO_CLOSE, "Reader: " + name);
	    	}
	    	finally {
	    		byteReader = null;
	    	}
    	}    	
    	if (bytes != null) {
    		bytes = null;
    	}
    	if (file != null) {
    		file.delete();
    	}    	
    }
	/**
	 * @return Returns the attributes.
	 */
	public Map getAttributes() {
		return attributes;
	}
	/**
	 * @param attributes The attributes to set.
	 */
	public void setAttributes(Map attributes) {
		this.attributes = attributes;
	}

	public PDFMDocHandle getPDFMDocHandle() throws IOException {
		
		// The handle is cached, so repeated calls share one handle; the source checks run in the
		// order file, bytes, stream.
		if (pdfHandle != null)
			return pdfHandle;
		
		// A stream-backed handle consumes the stream, so later handles of another kind cannot
		// reread it.
		if (isAFile()) 
			pdfHandle = new PDFMDocHandle(file, getName());
		else if (isAByteArray()) 
			pdfHandle = new PDFMDocHandle(bytes, getName());
		else if (isAnInputStream()) 
			pdfHandle = new PDFMDocHandle(inputStream, getName());
		else if (isASmartDocument()) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("getPDFMDocHandle() returning null : smartDocument will provide Handle.");
			}			
		}
		return pdfHandle;
	}

	public void setPDFMDocHandle(PDFMDocHandle handle) {
		pdfHandle = handle;
		// The Document takes the handle's name, so the handle must not be null here.
		this.setName(pdfHandle.getName());
	}

	public FDFDocHandle getFDFDocHandle() throws IOException {
	
		if (fdfHandle != null)
			return fdfHandle;
		
		if (isAFile()) 
			fdfHandle = new FDFDocHandle(file, getName());
		else if (isAByteArray()) 
			fdfHandle = new FDFDocHandle(bytes, getName());
		else if (isAnInputStream()) 
			fdfHandle = new FDFDocHandle(inputStream, getName());
		else if (isASmartDocument()) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("getFDFDocHandle() returning null : smartDocument will provide Handle.");
			}			
		}
		return fdfHandle;
	}

	public InputStreamHandle getInputStreamHandle() throws IOException {
		
		if (inputStreamHandle != null)
			return inputStreamHandle;
		
		if (isAFile()) 
			inputStreamHandle = new InputStreamHandle(file, getName());
		else if (isAByteArray()) 
			inputStreamHandle = new InputStreamHandle(bytes, getName());
		else if (isAnInputStream()) 
			return new InputStreamWrapperHandle(inputStream);
		else if (isASmartDocument()) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("getInputStreamHandle() returning null : smartDocument will provide Handle.");
			}			
		}
		return inputStreamHandle;
	}
	
	/**
	 * Nothing is cached: every call opens a new reader, which the caller owns and must close. A
	 * file source opens a new RandomAccessFile each time.
	 */
	public ByteReader getByteReader() throws IOException {
			
		ByteReader br = null;
		if (isAFile()) 
			br = IOMonitor.newByteReader(new RandomAccessFileByteReader(new RandomAccessFile(file, "r")), file);
		else if (isAByteArray()) 
			br = IOMonitor.newByteReader(new ByteArrayByteReader(bytes), null);
		else if (isAnInputStream()) 
			return IOMonitor.newByteReader(new InputStreamByteReader(inputStream), null);
		else if (isASmartDocument()) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("getByteReader() returning null : smartDocument will provide ByteReader.");
			}			
		}
		return br;
	}
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @return Returns the docName.
     */
    public String getDocName() {
        // docName is kept apart from name and is not used by the handle getters.
        return docName;
    }
    
    /**
     * Marks this Document as a smart document, which provides its own handles.
     * @param smartDoc State of the smartDocument flag
     */
    public void setSmartDocument(boolean smartDoc) {
    	smartDocument = smartDoc;
    }
    
    /**
     * Indicates whether this Document is a smart document, which provides its own handles.
     * @return State of the smartDocument flag
     */
    public boolean isASmartDocument() {
    	return smartDocument;
    }

    /**
     * @param docName The docName to set.
     */
    public void setDocName(String docName) {
        this.docName = docName;
    }
	public File getFile() {
		return file;
	}
	public boolean isAFile() {
		return (file != null);
	}
	public byte[] getBytes() {
		return bytes;
	}
	public boolean isAByteArray() {
		return (bytes != null);
	}
	public boolean isAnInputStream() {
		return (inputStream != null);
	}
	public InputStream getInputStream() {
		return inputStream;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String ctype) {
		contentType = ctype;
	}


}
