package com.adobe.internal.pdfm.util;

import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.HashMap;
import java.util.Iterator;

/**
 * This class provides a wrapper for java.util.HashMap. It translates object based keys
 * into an internal HashMap whose key is a java.lang.Integer. All keys added to PageMap
 * are converted to java.lang.Integer objects. The object types handled by PageMap include
 * java.lang.Integer, PageID, PageRange, and PageSet.
 */
public class PageMap extends HashMap
{
	/**
	 * The version number of the PageMap class for serialization.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * This method overrides java.util.HashMap's put method. It accepts keys of type
	 * java.lang.Integer, PageID, PageRange, and PageSet.
	 * 
	 * @param key The page based key.
	 * @param value The corresponding mapped value for the page based key. 
	 * @throws RuntimeException thrown if the key is an unsupported object type.
	 */
	@Override
	public Object put(Object key, Object value) {
		if(key instanceof Integer)
			return super.put(key, value);
		else if(key instanceof PageID)
			return this.put((PageID)key, value);
		else if(key instanceof PageRange)
			return this.put((PageRange)key, value);
		else if(key instanceof PageSet)
			return this.put((PageSet)key, value);
		else {
			// Any other key type is rejected, so the map holds only Integer page keys. A null key
			// fails here with NullPointerException from getClass.
			String msg = MsgUtil.getMsg( PDFMMsgSet.PDFM_S19001_BAD_MAP_KEY, key.getClass().getName(), getClass().getName());
			throw new RuntimeException(msg);
		}
	}
	
	/**
	 * This put method maps a PageID to a value. The mapping is stored in an internal
	 * HashMap that uses the key from PageID's getPageNum method.
	 * 
	 * @param key PageID key for a page in a PDFDocument
	 * @param value The corresponding mapped value for the given PageID.
	 * @return The previous value mapped to the key. Null if no previous mapping exists. 
	 */
	public Object put(PageID key, Object value) {
		// Only the page number is stored, so two PageIDs for the same page share one entry.
		return super.put(new Integer(key.getPageNum()), value);
	}
	
	/**
	 * This put method maps a PageRange to a value. The mapping is stored as individual
	 * Integer objects in an internal HashMap.
	 * 
	 * @param key PageRange key for a range of pages in a PDFDocument.
	 * @param value The corresponding mapped value for the PageRange.
	 * @return Always null. 
	 */
	public Object put(PageRange key, Object value) {
		Object returnValue = null;
		// Every page in the range gets its own entry; a range of 1-1000 adds 1000 keys. Previous
		// values are overwritten, so null is returned.
		for(int i = key.getStartPage(); i <= key.getEndPage(); i++)
			super.put(new Integer(i), value);
		return returnValue;
	}

	/**
	 * This put method maps a PageSet to a value. The mapping is stored as individual
	 * Integer objects in an internal HashMap.
	 * 
	 * @param key PageSet key for page numbers in a PDFDocument.
	 * @param value The corresponding mapped value for the PageSet.
	 * @return Always null. 
	 */
	public Object put(PageSet key, Object value) {
		Object returnValue = null;
		Iterator itr = key.getPageNumberIterator();
		while(itr.hasNext())
			super.put(itr.next(), value);
		return returnValue;
	}
}
