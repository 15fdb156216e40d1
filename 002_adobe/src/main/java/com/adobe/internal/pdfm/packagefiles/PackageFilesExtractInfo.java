package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.pdfm.util.FilenameEncodings;

import java.io.InputStream;
import java.util.Map;

/**
 * Holds the data for an extract request: a data map, an XML stream of package file data, and the
 * encodings used for file names.
 */
public class PackageFilesExtractInfo 
{
	private Map packageFilesData = null;
	/**
	 * The stream is only stored here; this class never reads or closes it.
	 */
	private InputStream packageFilesXML = null;
	// FilenameEncodings for file names.
	private FilenameEncodings filenameEncodings = new FilenameEncodings();  

	public PackageFilesExtractInfo() {
	}
	/**
	 * Both arguments are stored as given, without copying, and may be null.
	 */
	public PackageFilesExtractInfo(Map data, InputStream xmlInputStream) {
		packageFilesData = data;
		packageFilesXML = xmlInputStream;
	}
	/**
	 * @return Returns the packageFilesData.
	 */
	public Map getPackageFilesData() {
		return packageFilesData;
	}
	/**
	 * @param packageFilesData The packageFilesData to set.
	 */
	public void setPackageFilesData(Map packageFilesData) {
		this.packageFilesData = packageFilesData;
	}
	/**
	 * @return Returns the packageFilesXML.
	 */
	public InputStream getPackageFilesXML() {
		return packageFilesXML;
	}
	/**
	 * @param packageFilesXML The packageFilesXML to set.
	 */
	public void setPackageFilesXML(InputStream packageFilesXML) {
		this.packageFilesXML = packageFilesXML;
	}
	/**
	 * @return Returns the filenameEncodings.
	 */
	public FilenameEncodings getFilenameEncodings() {
		return filenameEncodings;
	}
	/**
	 * @param filenameEncodings The filenameEncodings to set.
	 */
	public void setFilenameEncodings(FilenameEncodings filenameEncodings) {
		// Passing null here makes the getter return null.
		this.filenameEncodings = filenameEncodings;
	}
	
	
}
