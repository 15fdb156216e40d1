package com.adobe.internal.pdfm.annotations;

import java.util.Vector;

public class AnnotsCategory
{
	// AnnotationTypes arrays, by category
	private static final String[] LINKS = {"Link"};
	/**
	 * Type names are PDF annotation Subtype values, compared case-sensitively.
	 */
	private static final String[] WATERMARKS = { "Watermark"};
	private static final String[] NOTES = { "Text"};
	private static final String[] DRAWING_MARKUPS = {"Line", "PolyLine", "Square",
		"Circle", "Polygon", "Ink"};
	private static final String[] TEXT_MARKUPS = {"Highlight", "Underline", 
		"Squiggly", "StrikeOut", "Caret", "FreeText"};
	private static final String[] STAMPS = {"Stamp"};
	private static final String[] ATTACHMENTS = {"FileAttachment", "Sound"}; 
	/**
	 * Also the fallback list for any unknown category name.
	 */
	private static final String[] OTHER_ANNOTS = {"Movie", "Screen", "PrinterMark", "TrapNet", "3D"};
    
	// Annotation categories
	private static final String[] CATEGORY_NAMES = {"Notes", "DrawingMarkups", "TextEditingMarkups",
	"Stamps", "Attachments", "Links", "Watermarks", "OtherAnnots"};	
	
	// private attributes indicating a category and an array of supported annotations (by type) for
	// the category.
	private String categoryName =  null;
	private Vector<String> annotTypes =  new Vector<String>();
	
	/**
	 * Constructs an AnnotsCategory object for the specified category, 
	 * using all available annotation types within that category.
	 */
	public AnnotsCategory(String name)
	{
		this.categoryName = name;
		// An unknown name falls back to OTHER_ANNOTS, never null.
		this.annotTypes = convertTypesArray(this.getAllAnnotTypes());
	}
	
	/**
	 * Constructs an AnnotsCategory object for the specified category, 
	 * using all available annotation types within that category within
	 * the set provided in the String array parameter passed into
	 * the method.
	 */
	public AnnotsCategory(String name, String[] types)
	{
		this.categoryName = name;
		this.annotTypes = new Vector<String>();
		
		// Only the first element is checked for "All"; an empty array throws
		// ArrayIndexOutOfBoundsException.
		if(types[0].equals("All"))
		{
			String[] allTypes = getAllAnnotTypes();
			annotTypes = convertTypesArray(allTypes);
		}
		else
	    {
			for(int i = 0; i < types.length; i++)
			{
				// Types are taken as given, with no check that they belong to this category.
				annotTypes.add(types[i]);
			}
	    }
	}
	
	/**
	 * Converts a String []  to a Vector.
	 */
	public Vector<String> convertTypesArray(String[] types)
	{
		Vector<String> typesAsVector =  new Vector<String>();
		for(int i =  0; i < types.length; i++)
		{
			typesAsVector.add(types[i]);
		}
		return typesAsVector;
	}
	
	/**
	 * Retrieves all of the available annotation types for
	 * this category, and returns them in a String array.
	 * 
	 * @return The list of annotation types.
	 */
	public String[] getAllAnnotTypes()
	{
		return allAnnotTypesByCategoryName(this.categoryName);
	}
	
	/**
	 * Retrieves all of the available annotation types for
	 * the specified category, and returns them in a String array.
	 * 
	 * @return The list of annotation types.
	 */
	public String[] getAllAnnotTypes(String name)
	{
		return allAnnotTypesByCategoryName(name);
	}
	
	/**
     * Returns a boolean indicating whether the category
     * contains the specified type.
     * @param type
     * @return A boolean.
     */
    public boolean containsAnnotType(String type)
    {
    	boolean result = false;
    	// Checks this instance's possibly narrowed list, not the full static list for the
    	// category.
    	result = this.getAnnotTypes().contains(type);  
    	return result;
    }
    
    /**
     * Returns the category name in which the type is 
     * a member. There should only be one such category.
     * 
     * @return The category name.
     */
    public String categoryNameFromType(String type)
    {
    	String catName = null;
    	// Searches the full lists of all categories, its own included, only when the type is not
    	// in this instance's possibly narrowed list; returns null if no category contains it.
    	if(!this.containsAnnotType(type))
    	{
    	  for(int i = 0; i < CATEGORY_NAMES.length; i++)
    	  {
    			  String[] types = this.getAllAnnotTypes(CATEGORY_NAMES[i]);
        		  for(int j = 0; j < types.length; j++)
        		  {
        			  if(types[j].equals(type))
        			  {
        				  catName = CATEGORY_NAMES[i];
        				  break;
        			  }
        		  }  
    		  // Stops at the first category that matches.
    		  if(catName != null) break;
    	  }
    	}
    	else
    	{
    	  catName = this.getCategoryName();
    	}
    	return catName;
    }
	
    /**
     * Returns the array of available annotation types for the submitted
     * category name.
     * 
     * @return The list of annotation types.
     */
	private String[] allAnnotTypesByCategoryName(String name)
	{
		String[] aTypes = null;
		// A null name throws NullPointerException.
		if(name.equals("Notes"))
		{
			aTypes = NOTES;
		}
		else if(name.equals("DrawingMarkups"))
		{
			aTypes = DRAWING_MARKUPS;
		}
		else if(name.equals("TextEditingMarkups"))
		{
			aTypes = TEXT_MARKUPS;
		}
		else if(name.equals("Stamps"))
		{
			aTypes = STAMPS;
		}
		else if(name.equals("Attachments"))
		{
			aTypes = ATTACHMENTS;
		}
		else if(name.equals("Links"))
		{
			aTypes = LINKS;
		}
		else if(name.equals("Watermarks"))
		{
			aTypes = WATERMARKS;
		}
		else
		{
			aTypes = OTHER_ANNOTS;
		}
		return aTypes;
	}
	
	// Standard Accessors, exposed in the event that a caller
	// wants to use the arrays elsewhere.
	/**
	 * @return the categoryName
	 */
	public String getCategoryName()
	{
		return this.categoryName;
	}

	/**
	 * @param categoryName
	 *            the categoryName to set
	 */
	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
	}
	/**
	 * @return the ATTACHMENTS
	 */
	public static String[] getAttachments()
	{
		// These return the shared static arrays; writing to them changes every category.
		return ATTACHMENTS;
	}

	/**
	 * @return the CATEGORY_NAMES
	 */
	public static String[] getCategoryNames()
	{
		return CATEGORY_NAMES;
	}

	/**
	 * @return the DRAWING_MARKUPS
	 */
	public static String[] getDrawingMarkups()
	{
		return DRAWING_MARKUPS;
	}
	/**
	 * @return the LINKS
	 */
	public static String[] getLinks()
	{
		return LINKS;
	}
	/**
	 * @return the WATERMARKS
	 */
	public static String[] getWatermarks()
	{
		return WATERMARKS;
	}
	/**
	 * @return the NOTES
	 */
	public static String[] getNotes()
	{
		return NOTES;
	}

	/**
	 * @return the OTHER_ANNOTS
	 */
	public static String[] getOther()
	{
		return OTHER_ANNOTS;
	}

	/**
	 * @return the STAMPS
	 */
	public static String[] getStamps()
	{
		return STAMPS;
	}

	/**
	 * @return the TEXT_MARKUPS
	 */
	public static String[] getTextMarkups()
	{
		return TEXT_MARKUPS;
	}

	/**
	 * @return the annotTypes
	 */
	public Vector<String> getAnnotTypes()
	{
		return annotTypes;
	}

	/**
	 * @param annotTypes
	 *            the annotTypes to set
	 */
	public void setAnnotTypes(Vector<String> annotTypes)
	{
		this.annotTypes = annotTypes;
	}
}
