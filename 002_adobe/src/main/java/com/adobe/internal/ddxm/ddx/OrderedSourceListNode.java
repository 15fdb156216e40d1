package com.adobe.internal.ddxm.ddx;

/**
 * <p>
 * Interface for determining if element is of type
 * OrderedSourceList so Result and Optional result nodes
 * can interact with the source list without knowing whether
 * source or context is used.
 */
public interface OrderedSourceListNode {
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
     * Check if matchMode is set.
     * @return true if has value.
     */
    public boolean isSetMatchMode();
    
    /**
     * Get the value of select.
     * @return value.
     */
    public String getSelect();

    /**
     * Check if select is set.
     * @return true if has value.
     */
    public boolean isSetSelect();
    
    /**
     * Get the value of sortLocale.
     * @return value.
     */
    public String getSortLocale();
    
    /**
     * Check if sortLocale is set.
     * @return true if has value.
     */
    public boolean isSetSortLocale();
    
    /**
     * Get the value of sortOrder.
     * @return value.
     */
    public String getSortOrder();
    
    /**
     * Check if sortOrder is set.
     * @return true if has value.
     */
    public boolean isSetSortOrder();
    
    /**
     * Get the value of source.
     * @return value.
     */
    public String getSource();
    
    /**
     * Check if source is set.
     * @return true if has value.
     */
    public boolean isSetSource();
    
    /**
     * Get the value of sourceMatch.
     * @return value.
     */
    public String getSourceMatch();
    
    /**
     * Check if sourceMatch is set.
     * @return true if has value.
     */
    public boolean isSetSourceMatch();    
}
