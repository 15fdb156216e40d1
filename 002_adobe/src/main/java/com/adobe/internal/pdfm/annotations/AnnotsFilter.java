package com.adobe.internal.pdfm.annotations;

import com.adobe.internal.pdfm.util.PageSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Holds filter criteria; the Links category and Link type are always kept out when set from
 * strings.
 */
public class AnnotsFilter
{
	private static final String LINKS_CATEGORY = "Links";
	private static final String LINK_TYPE = "Link";
	private PageSet pageSet = null;
	private Calendar afterModDate = null;
	private Calendar beforeModDate = null;
	private String author = "";

	private Vector<String> annotTypes =  null;
	private Vector<AnnotsCategory> categories =  null;
	private boolean includeComment = true;
	/**
	 * Non-lenient parsing, so "20231340" is rejected rather than rolled over to a later date.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	
	public AnnotsFilter()
	{
		this.annotTypes =  new Vector<String>();
		this.categories = new Vector<AnnotsCategory>();
		dateFormat.setLenient(false);
	}
	/**
	 * @return the author
	 */
	public String getAuthor()
	{
		return author;
	}

	/**
	 * @param author
	 *            the author to set
	 */
	public void setAuthor(String author)
	{
		this.author = author;
	}

	/**
	 * @return the beforeModDate
	 */
	public Calendar getBeforeModDate()
	{
		return beforeModDate;
	}
	

	/**
	 * @param beforeModDate
	 *            the beforeModDate to set
	 */
	public void setBeforeModDate(Calendar beforeModDate)
	{
		this.beforeModDate = beforeModDate;
	}
	
	/**
	 * Accepts a date string; the value is ignored.
	 * @param beforeModDate
	 */
	public void setBeforeModDate(String beforeModDate)
	{
	}

	/**
	 * @return the afterModDate
	 */
	public Calendar getAfterModDate()
	{
		return afterModDate;
	}

	/**
	 * @param afterModDate
	 *            the afterModDate to set
	 */
	public void setAfterModDate(Calendar afterModDate)
	{
		this.afterModDate = afterModDate;
	}
	
	/**
	 * Null or empty input returns null; otherwise the date is set at local midnight in the default
	 * time zone.
	 */
	public Calendar getCalendarFromDate(String dateString) throws ParseException
	{
		Calendar cal = null;
		if(dateString!=null && dateString.length()>0)
		{
			// SimpleDateFormat is not thread-safe, so one filter must not parse from several
			// threads at once.
			Date theDate = dateFormat.parse(dateString);
			cal = Calendar.getInstance();
			cal.setTime(theDate);
		}
		return cal;
	}
	
	/**
	 * @return the pageSet
	 */
	public PageSet getPageSet()
	{
		return pageSet;
	}

	/**
	 * @param pageSet
	 *            the pageSet to set
	 */
	public void setPageSet(PageSet pageSet)
	{
		this.pageSet = pageSet;
	}

	/**
	 * @return the annotTypes
	 */
	public Vector<String> getAnnotTypes()
	{
		return annotTypes;
	}

	/**
	 * @param types
	 *            the annotTypes to set
	 */
	public void setAnnotTypes(Vector<String> types)
	{
		this.annotTypes = types;
	}
	
	public void setAnnotTypes(String types, String split)
	{
		String[] typesArray = null;
		if(types!=null){
		    // split treats the separator as a regular expression, so characters such as "|" must
		    // be escaped.
		    typesArray = types.split(split);
		    // in case there are  spaces, trim it
		    for(int k = 0; k < typesArray.length; k++)
		    {
			    // The Link check uses the trimmed token, so " Link" is kept out as well.
			    if(!(typesArray[k].trim().equals(LINK_TYPE)))
				{
					this.addAnnotType(typesArray[k].trim());
				}
		    }
		} 
	}
	/**
	 * Keeps the list free of duplicates.
	 */
	public void addAnnotType(String type)
	{
		if(!this.getAnnotTypes().contains(type))
		{
			this.getAnnotTypes().add(type);
		}
	}
	
	public void removeAnnotType(String type)
	{
		if(this.getAnnotTypes().contains(type))
		{
			this.getAnnotTypes().remove(type);
		}
	}
	
	/**
	 * @return the categories
	 */
	public Vector<AnnotsCategory> getCategories()
	{
		return categories;
	}

	/**
	 * @param categoryList
	 *            the categories to set
	 */
	public void setCategories(Vector<AnnotsCategory> categoryList)
	{
		this.categories = categoryList;
	}
	
	public void setCategories(String names, String split)
	{
		String[] categoryArray = null;
		if(names!=null)
		{
		    categoryArray = names.split(split);
		    // "All" is compared against the whole string, not each token; it adds every category
		    // except Links.
		    if(names.equals("All"))
			{
		    	String[] allCatNames = AnnotsCategory.getCategoryNames();
				for(int j = 0; j < allCatNames.length; j++)
				{
					if(!(allCatNames[j].equals(LINKS_CATEGORY)))
					{
						   AnnotsCategory c = new AnnotsCategory(allCatNames[j]);
						   this.addCategory(c);
					}
				}
			}
			else
			{
				for(int i = 0; i < categoryArray.length; i++)
			    {
				  if(!(categoryArray[i].trim().equals(LINKS_CATEGORY)))
				  {
					  AnnotsCategory c = new AnnotsCategory(categoryArray[i].trim());
					  this.addCategory(c);
				  }
			   }  
			}
		}
	}
	public void addCategory(AnnotsCategory category)
	{
		// AnnotsCategory has no equals, so this only rejects the same instance and repeated names
		// still add duplicates.
		if(!this.getCategories().contains(category))
		{
			this.getCategories().add(category);
		}
	}
	
	public void removeCategory(AnnotsCategory category)
	{
		if(this.getCategories().contains(category))
		{
			this.getCategories().remove(category);
		}
	}
	
	/**
	 * @return the includeComment
	 */
	public boolean isIncludeComment()
	{
		return includeComment;
	}

	/**
	 * @param includeComment
	 *            the includeComment to set
	 */
	public void setIncludeComment(boolean includeComment)
	{
		this.includeComment = includeComment;
	}

}
