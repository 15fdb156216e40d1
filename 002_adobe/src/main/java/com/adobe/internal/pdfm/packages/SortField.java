package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdftoolkit.core.types.ASName;

/**
 * Sort order for one collection field, named by display name, by key, or both.
 */
public class SortField
{
    private String                 displayName;    // Name displayed to users
    private boolean                ascending;	   // true for ascending, false for descending
    /**
     * Either this or displayName may be null, depending on the constructor used.
     */
    private ASName				   fieldKey;	   // May or may not be known at the time we create it
    
    public SortField(String name, boolean ascending)
    {
        displayName = name;
        this.ascending = ascending;
        fieldKey = null;
    }
    
    public SortField(ASName fieldKey, boolean ascending)
    {
        this.fieldKey = fieldKey;
        this.ascending = ascending;
        this.displayName = null;
    }

    public SortField(ASName fieldKey, boolean ascending, String displayName)
    {
        this.fieldKey = fieldKey;
        this.ascending = ascending;
        this.displayName = displayName;
    }

    /**
     * With only a name given, the sort defaults to ascending.
     */
    public SortField(String name)
    {
        this.displayName = name;
        this.ascending = true;
        this.fieldKey = null;
    }
    /**
     * @return Returns the ascending.
     */
    public boolean isAscending()
    {
        return ascending;
    }
    /**
     * @param ascending The ascending to set.
     */
    public void setAscending(boolean ascending)
    {
        this.ascending = ascending;
    }
    /**
     * @return Returns the displayName.
     */
    public String getDisplayName()
    {
        return displayName;
    }
    /**
     * @param displayName The displayName to set.
     */
    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }
	/**
	 * @return Returns the fieldKey.
	 */
	public ASName getFieldKey()
	{
	    return fieldKey;
	}
	
	/**
	 * @param fieldKey The fieldKey to set.
	 */
	public void setFieldKey(ASName fieldKey)
	{
	    this.fieldKey = fieldKey;
	}
}
