package com.adobe.internal.ddxm.ddx;

/**
 * <p>
 * Interface for determining if element is of type
 * SourceList so FileAttachmentsSource and PackageFilesSource nodes can
 * interact with the source list without knowing which
 * parent source list is used.  
 */
public interface SourceListNode {
    /**
     * Getter for DDX instance.
     * @return the DDX
     */
    public DDX getDdx();
    
    /**
     * Get the value of matchMode.
     * @return value.
     */
    public String getMatchMode();

    /**
     * Check if value of matchMode is set.
     * @return true if matchMode has value.
     */
    public boolean isSetMatchMode();
    
    /**
     * Get the value of source.
     * @return value.
     */
    public String getSource();

    /**
     * Check if value of source is set.
     * @return true if source has value.
     */
    public boolean isSetSource();
    
    /**
     * Get the value of sourceMatch.
     * @return value.
     */
    public String getSourceMatch();

    /**
     * Check if value of sourceMatch is set.
     * @return true if sourceMatch has value.
     */
    public boolean isSetSourceMatch();
    
}
