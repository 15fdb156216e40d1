package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.pdfm.filters.Filter;
import com.adobe.internal.pdfm.util.FilenameEncodings;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 *  
 *  Represents options/parameters to the packageFiles() operation, 
 *  which retrieve files from, or get the contents of, a Portfolio.
 *  <p>
 *  Options that are not set will not be used in the operation. 
 */
public class PackageFilesOptions {    
    /**
     * Null until setFilenameEncodings is called; the getter hands back null rather than a default
     * encoding.
     */
    private FilenameEncodings filenameEncodings = null;
    
    /**
     * The list of names of embedded files to be extracted, or an empty list 
     * if no names are specified.
     */
    private List<String> names = new LinkedList<String>();
    /**
     * Mimetypes files to be extracted, or null if no pattern is set
     */
    private Filter filter = null;
    /**
     * Flag to indicate whether to extract the embedded files from the portfolio.
     * If true, filter and copy the data.  
     * If false, there is no need to filter or copy data; only return the 
     * file name.
     * Default is true
     */
    private boolean extractData = true;
    
    
    
    /**
     * Sets the filter to be used for filtering files by mimetype
     * @param filter the filter to be applied to package contents
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
    }
    

    /**
     * Gets the filter to be used for filtering files by mimetype
     * @return the filter used for finding package contents
     */
    public Filter getFilter() {
        return filter;
    }
    
    /**
     * Returns whether the specified name is contained in this instance
     * such that it will be extracted.  
     * @param name name to locate in the files_to_extract list
     * @return true if and only if the name is contained in the list, 
     *  or is possibly itself an embedded portfolio in the case where 
     *  files_to_extract contains a filename indicating files within the 
     *  embedded portfolio. 
     */
    public boolean containsName(String name) {
        // Goes through getNames(), so a null list passed to setNames fails here with a
        // NullPointerException.
        Iterator<String> itr = getNames().iterator();
        while (itr.hasNext()) {
            String selection = itr.next();
            if (selection.equals(name)) {
                return true;
            }
            // Only a selection containing "/" can name a file inside an embedded portfolio, so
            // only those get the prefix test below.
            if (selection.contains("/")) {
                // A raw prefix test with no check for a following "/", so "a" matches "ab/c" as
                // well as "a/c".
                if (selection.startsWith(name)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Returns the list of file names to extract.
     * If empty, extract all the embedded files, as if the user did not specify 
     * a filenames parameter for the operation.
     * @return  the list of file names to extract
     */
    public List<String> getNames() {
        return names;
    }

    /**
     * Sets the names of files to extract.
     * @param names list of names to set
     */
    public void setNames(List<String> names) {
        // Stores the caller's list itself, so later changes to it by either side are seen by both.
        // A null here breaks every other name method.
        this.names = names;
    }
    
    /**
     * Checks whether names to extract are set by the user, as set by setNames().
     * This method returns true if the list of files to extract is set to a non-empty value.
     * 
     * @return true if names list is set, or false if list is empty.
     */
    public boolean isSetNames() {
        // Means "names given", not "extract everything"; an empty list is how the operation is
        // told to take all files.
        return names.size() > 0;
    }
    
    /**
     * Adds to the list of names to extract.
     * 
     * @param name name to add
     */
    public void addName(String name) {
        // Keeps the list free of duplicates, so removeName only needs to remove one occurrence.
        if (!getNames().contains(name)) {
            getNames().add(name);
        }
    }
    
    /**
     * Removes the name from this extract_files list
     * @param name  name to remove
     */
    public void removeName(String name) {
        // List.remove(Object) already returns false when the name is absent, so the contains check
        // adds no behaviour.
        if (getNames().contains(name)) {
            getNames().remove(name);
        }
        
    }
    
    /**
     * Flag to indicate whether to extract the embedded files from the portfolio.
     * If true, filter and copy the data.  
     * If false, there is no need to filter or copy data; only return the 
     * file name.
     * @return true if and only if data should be extracted
     */
    public boolean isExtractData() {
        return extractData;
    }


    /**
     * Flag to indicate whether to extract the embedded files from the portfolio.
     * If true, filter and copy the data.  
     * If false, there is no need to filter or copy data; only return the 
     * file name.
     * @param extractData true if and only if data should be extracted
     */
    public void setExtractData(boolean extractData) {
        this.extractData = extractData;
    }


    
    /** 
     * @return filenameEncodings
     */
    public FilenameEncodings getFilenameEncodings() {
        return filenameEncodings;
    }


    /**
     * @param filenameEncodings
     */
    public void setFilenameEncodings(FilenameEncodings filenameEncodings) {
        this.filenameEncodings = filenameEncodings;
    }
    
    
}
