/*
 * Holds one folder's name, parent path and full slash path, plus its IDs, dates, thumbnail, field
 * list and linked PDF collection folder. The four-argument constructor splits the given name on
 * its last slash, moving any leading directories into the parent, and computes the path once.
 * Setters only replace fields; the path is never recomputed.
 */
package com.adobe.internal.pdfm.packages;

import com.adobe.agl.util.Calendar;
import com.adobe.internal.pdfm.content.ThumbnailContent;
import com.adobe.internal.pdfm.packagefiles.PackageFilesField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;

import java.util.LinkedList;
import java.util.List;

/**
 * This class contains the information available about a folder
 *
 */
public class FolderDetails {

	/**
	 * Marks an ID that has not been assigned; idChanged and toString both test against it.
	 */
	public static final int FOLDER_ID_UNSET = -1;
	public static final String PATH_SEP = "/";

	private String name = null;
	private int folderID = FOLDER_ID_UNSET;
	private int   srcID          = FOLDER_ID_UNSET;
	private String parent = null;
	private String path = null;
	
	private Calendar creationDate = null;
	private Calendar modificationDate = null;
	
	private ThumbnailContent thumbnail = null;
	
	/**
	 * getFields returns this list itself, so callers fill it directly rather than through a
	 * setter.
	 */
	private List <PackageFilesField> fields = new LinkedList<PackageFilesField>();

	private PDFCollectionFolder pdfFolder = null;

	/**
	 * 
	 * Constructors
	 *
	 */	
	public FolderDetails () {
	  this ("NewFolder", null, null);
	}

	public FolderDetails (String name) {
	  this (name, null, null);
	}

	public FolderDetails (String name, String parent) {
	  this (name, parent, null);
	}

	public FolderDetails (String name, String parent, String thumbnail) {
	  int ndx;
	  String folderName = name.replace('\\', '/');
	  // A null parent means root, and a relative parent gets a leading slash, so "x" becomes "/x".
	  this.parent = (parent == null) ? PATH_SEP : parent;
    if (!this.parent.startsWith(PATH_SEP))
      this.parent = new String (PATH_SEP + this.parent);
	  this.thumbnail = new ThumbnailContent (thumbnail);
	  // With no slash, the whole name is kept; with only a leading slash, it is dropped and the
	  // parent is left unchanged.
	  int lastSlash = folderName.lastIndexOf (PATH_SEP);
	  if (lastSlash < 0)
	    this.name = folderName;
	  else if (lastSlash == 0)
	    this.name = folderName.substring (lastSlash+1);
	  else  {
	    this.name = folderName.substring (lastSlash+1);
      if (!this.parent.endsWith (PATH_SEP))
        this.parent = this.parent.concat (PATH_SEP);
      // The parent now always ends with a slash, so a leading slash on the name is skipped to
      // avoid "//". For example, "/a/b/c" under "x" gives parent "/x/a/b/" and name "c".
      ndx = this.parent.endsWith (PATH_SEP) && folderName.startsWith (PATH_SEP) ? 1 : 0;
      // Cuts from folderName, so backslashes in this part become forward slashes.
      this.parent = this.parent.concat (folderName.substring (ndx, lastSlash+1));
	  }
	  // Adds a separator only when the parent lacks one, so parent "/" and name "c" give "/c".
	  path = this.parent + ((this.parent.endsWith (PATH_SEP) ? "" : PATH_SEP) + this.name);
	}

	
	/**
	 * 
	 * Accessors
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getFolderID() {
		return folderID;
	}
	public void setFolderID(int folderID) {
		this.folderID = folderID;
	}
	
  public int getSrcID() {
    return srcID;
  }
  
  public void setSrcID (int srcID) {
    this.srcID = srcID;
  }

  public boolean idChanged() {
    // True only when a source ID was set and differs from the assigned folder ID; an unset source
    // ID of -1 is never a change.
    return ((this.srcID > -1) && (this.srcID != this.folderID));
  }
	public String getParent() {
		return parent;
	}
	/**
	 * Does not update path, which keeps the value from construction.
	 */
	public void setParent(String parent) {
		this.parent = parent;
	}
	public String getPath() {
		return path;
	}

	public Calendar getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Calendar creationDate) {
		this.creationDate = creationDate;
	}

	public Calendar getModificationDate() {
		return modificationDate;
	}

	public void setModificationDate(Calendar modificationDate) {
		this.modificationDate = modificationDate;
	}
	
	public ThumbnailContent getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(ThumbnailContent thumbnail) {
		this.thumbnail = thumbnail;
	}
	public List <PackageFilesField> getFields() {
		return fields;
	}

	public PDFCollectionFolder getPdfFolder() {
	    return pdfFolder;
	}

	public void setPdfFolder(PDFCollectionFolder pdfFolder) {
	    this.pdfFolder = pdfFolder;
	}
	
	
	public String toString() {

		StringBuffer  sb=null;

		sb=new StringBuffer("{FolderDetails");
		if (getPath()!=null)
			sb=sb.append(" path=\""+getPath()+"\"");
		// An unset ID is left out of the text, so only assigned IDs appear.
		if (getFolderID()!=FOLDER_ID_UNSET)
			sb=sb.append(" folder ID=\""+getFolderID()+"\"");
		sb=sb.append("}");
		return sb.toString();
	}
}
