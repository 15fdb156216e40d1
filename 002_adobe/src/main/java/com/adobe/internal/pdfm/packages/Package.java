package com.adobe.internal.pdfm.packages;

import java.util.List;
import java.util.Locale;

/**
 * This class contains portfolio level properties
 *
 */
public class Package {
	
	public static final String PACKAGE_UI_PANE_TOP = "Top";
	public static final String PACKAGE_UI_PANE_LEFT = "Left";
	/**
	 * Packages open on the top pane by default; Portfolio overrides this with the left pane.
	 */
	public static final String PACKAGE_DEFAULT_UI_PANE = PACKAGE_UI_PANE_TOP;
	public static final String PACKAGE_UI_PANE_MINIMIZED = "Minimized";
	public static final String UI_SPLIT_HORIZONTAL = "SplitHorizontal";
	public static final String UI_SPLIT_VERTICAL = "SplitVertical";
	public static final String PACKAGE_INITIAL_DOC_COVERSHEET = "CoverSheet";
	public static final String PACKAGE_INITIAL_DOC_FIRSTDOC = "FirstSortedDocument";
	
	private List<SchemaField> schema = null;
	private List<SortField> sortOrder = null;
	private List<String> displayOrder = null;
	
	private Locale locale = null;
    private String defaultUIpane = PACKAGE_UI_PANE_TOP;
	
	/*
	 * 
	 * Constructors
	 * 
	 */
	/**
	 * Package default constructor. Defaults everything
	 */
	public Package() {
		// The schema, sort order, display names and locale all stay null here, so
		// isSchemaSpecified returns false and getLocale falls back to English.
		super();
	}
	
	/**
	 * Package constructor when only the schema is given
	 * @param pSchema A <code>List</code> with all the schema fields 
	 */
	public Package(List<SchemaField> pSchema) {
		super();
		schema = pSchema;
	}
	
	/**
	 * Package constructor when both schema (and display names) and sort order (but no locale) are given
	 * @param pSchema A <code>List</code> with all the schema fields
	 * @param pSortOrder A <code>List</code> that maps to the specific schema field and an indication of ascending or descending order
	 * @param pDisplayOrder Display translated names used by the viewer
	 */
	public Package(List<SchemaField> pSchema,
			           List<String> pDisplayOrder,
			           List<SortField> pSortOrder) {
		super();
		schema = pSchema;
		sortOrder = pSortOrder;
		displayOrder = pDisplayOrder;
	}

	/**
	 * Package constructor when schema, sort order and locale are given
	 * @param pSchema A <code>List</code> with all the schema fields 
	 * @param pDisplayOrder Display translated names used by the viewer
	 * @param pSortOrder A <code>List</code> that maps to the specific schema field and an indication of ascending or descending order
	 * @param pLocale The locale for this portfolio
	 */
	public Package(List<SchemaField> pSchema, List<String>pDisplayOrder, List<SortField>pSortOrder, Locale pLocale) {
		super();
		schema = pSchema;
		sortOrder = pSortOrder;
		displayOrder = pDisplayOrder;
		locale = pLocale;
	}
	
	/*
	 *  Accessors
	 */
	/**
	 * Returns the portfolio schema
	 * @return The schema
	 */
	public List<SchemaField> getSchema() {
		return schema;
	}
	/**
	 * Sets the portfolio schema
	 * @param pSchema The new schema to use
	 */
	public void setSchema(List<SchemaField> pSchema) {
		schema = pSchema;
	}
	/**
	 * Returns the portfolio sort order
	 * @return The sort order
	 */
	public List<SortField> getSortOrder() {
		return sortOrder;
	}
	/**
	 * Sets the portfolio sort order
	 * @param pSortOrder The new sort order to use
	 */	
	public void setSortOrder(List<SortField> pSortOrder) {
		sortOrder = pSortOrder;
	}

	/**
	 * Returns portfolio display names
	 * @return The display names
	 */
	public List<String> getDisplayOrder() {
		return displayOrder;
	}
	/**
	 * Sets the portfolio display names
	 * @param pDisplayOrder The new display names to use
	 */	
	public void setDisplayOrder(List<String> pDisplayOrder) {
		displayOrder = pDisplayOrder;
	}

	/**
	 * Returns true if the locale property has ever been set
	 * @return True if the locale has been set, false if it's null
	 */
	public boolean isSetLocale() {
		return (locale != null);
	}
	/**
	 * Returns the portfolio locale
	 * @return The locale
	 */
	public Locale getLocale() {
		// Never returns null; a null locale reads as English.
		if (locale == null)
			return Locale.ENGLISH;
		return locale;
	}

	/**
	 * Sets the portfolio locale
	 * @param pLocale The new locale to use
	 */	
	public void setLocale(Locale pLocale) {
		locale = pLocale;
	}

	/**
	 * Return true if any schema parameter (schema, sort order or display names) is not null, false otherwise
	 * @return
	 */
	public boolean isSchemaSpecified() {
		// True if any one of the three lists is set, even when it is empty.
		return (schema != null || displayOrder != null || sortOrder != null);
	}

	  /**
	   * Returns the default ui pane for this package
	   * @return String
	   */
	  public String getDefaultUIpane() {
	    return defaultUIpane;
	  }
	  
	  /**
	   * Sets the default ui pane for this package
	   */
	  public void setDefaultUIpane(String uiPane) {
	    defaultUIpane = uiPane;
	  }

}
