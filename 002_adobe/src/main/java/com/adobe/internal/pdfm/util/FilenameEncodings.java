package com.adobe.internal.pdfm.util;

import java.util.LinkedList;
import java.util.List;

/**
 * Class provides methods to manage encodings used for filename imports and exports.
 * 
 *
 */
public class FilenameEncodings implements Cloneable {
	public static final String ISO88591 = "ISO-8859-1";
	public static final String UTF8 = "UTF-8";
	
	//List of correct encodings for this file	
	private List encodings;
	//List of encodings ordered most-preferred to least preferred
	private List defaultEncodings;
	//Encoding to use for import 
	private String importEncoding;
	//Default encoding to use
	private String defaultEncoding;
	
	public FilenameEncodings() {
		encodings = new LinkedList();
		defaultEncodings = new LinkedList();
		importEncoding = null;
		// UTF-8 comes first and ISO-8859-1 second in the defaults, in order of preference.
		defaultEncoding = UTF8;
		defaultEncodings.add(UTF8);
		defaultEncodings.add(ISO88591);
	}
	
	/**
	 * Copies the lists so changes to the clone do not affect the original. defaultEncoding is
	 * reset to UTF-8 by the constructor rather than copied.
	 */
	public Object clone() throws CloneNotSupportedException {
		FilenameEncodings fnameEncodings = new FilenameEncodings();
		fnameEncodings.encodings = new LinkedList(encodings);
		fnameEncodings.importEncoding = importEncoding;
		fnameEncodings.defaultEncodings = new LinkedList(defaultEncodings);
		return fnameEncodings;
	}

	/**
	 * Indicates if encodings are set.
	 * @return true if encodings are set.
	 */
	public boolean isEncodingsSet() {
		if (encodings.isEmpty()) {
			return false;
		}
		return true;
	}
	/**		
	 * Gets the encodings that are the best candidates to use for the export.
	 * If the encodings are not set then defaultEncodings is returned.
	 * @return a list of candidate encodings.
	 */
	public List getEncodings() {
		// The default list is returned itself, not a copy, so callers changing it change this
		// object.
		List result = defaultEncodings;
		if (encodings != null && !encodings.isEmpty()) 
			result = encodings;
		return result;
	}

	/** 
	 * Add a new encoding. If the encoding already exists, this does nothing.
	 * @param newEncoding The possible encoding for this file.
	 */
	public void addFilenameEncoding(String newEncoding) {
		if (!encodings.contains(newEncoding))
			encodings.add(newEncoding);
	}

	/** 
	 * Removes an encoding. If the encoding does not exist, this does nothing.
	 * @param encodingToRemove The encoding to remove.
	 */
	public void removeFilenameEncoding(String encodingToRemove) {
		if (encodings.contains(encodingToRemove))
			encodings.remove(encodingToRemove);
	}
	/**
	 * Sets a list of candidates for encodings to use for the export. 
	 * @param encodings The list of encodings.
	 */
	public void setEncodings(List encodings) {
		// Stores the caller's list as given, so a null list makes the add, remove and
		// isEncodingsSet methods throw.
		this.encodings = encodings;
	}

	/**
	 * Indicates whether importEncoding was set, ie has user provided an encoding
	 * from import an attachment.
	 * @return true if importEncoding has been set.
	 */
	public boolean isImportEncodingSet() {
		return importEncoding != null;
	}

	/**
	 * Gets the encoding that to use for this file import. If it is not set
	 * then the first encoding in the candidate list will be used. If the 
	 * candidate list is not set and the importEncoding is not set then
	 * default encoding is returned.
	 * @return the encoding to use for import.
	 */
	public String getImportEncoding() {
		// Precedence: explicit import encoding first, then the first candidate, then UTF-8.
		String result = defaultEncoding;
		if (importEncoding != null)
			result = importEncoding;
		else if (encodings != null && encodings.size() > 0 )
			result = (String)encodings.get(0);
		return result;
	}

	/**
	* Sets the encoding that to use for this file import.
	* @param importEncoding The correct importEncoding for this file, typically set by user.
	*/
	public void setImportEncoding(String importEncoding) {
		this.importEncoding = importEncoding;
	}

	/**
	 * Gets the list of default encodings, order from most preferred to least preferred.
	 * These are encodings that can be used if the candidates are not set.
	 * @return the list of default encodings.
	 */
	public List getDefaultEncodings() {
		return defaultEncodings;
	}
}
