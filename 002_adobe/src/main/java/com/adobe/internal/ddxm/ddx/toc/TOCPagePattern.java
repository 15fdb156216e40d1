package com.adobe.internal.ddxm.ddx.toc;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.model.TableOfContentsPagePatternType;
import com.adobe.internal.ddxm.util.ValidateChildren;

import java.util.List;

public class TOCPagePattern
	extends TableOfContentsPagePatternType
	implements ContextCollectorNode
{
	/**
	 * Page range strings; TableOfContents compares them with equals, so they must match exactly.
	 */
	public static final String PAGES_ALL = "1-last";
	public static final String PAGES_1 = "1";
	public static final String PAGES_2_LAST = "2-last";
	public static final String PAGES_DEFAULT = PAGES_ALL;

	/**
	 * Builds a page pattern in code rather than from parsed DDX, so the element name and parent
	 * are set by hand.
	 */
	public static TOCPagePattern newDefault(TableOfContents contents, String pages)
	{
		TOCPagePattern tocPagePattern = new TOCPagePattern();
		tocPagePattern.setDDXElementName("TableOfContentsPagePattern"); 
		tocPagePattern.setParent(contents);
		tocPagePattern.setPages(pages);
		return tocPagePattern;
	}	
	
	/**
	 * Returns a string representation of the current object.
	 *
	 * @return		a string representation of the current object.
	 */
	public String toString()
	{
		return "{TableOfContentsPagePattern pages=" + getPages() + "}";
	}

   public void validate()
    {
        super.validate();

		// For the following attributes, see if they are specified by
		// the generic TOCMargin attribute. If so, then set those particular
		// component attributes so that we can forget about TOCMargin.
        if( isSetTocMargin() )
        {
            // The tocMargin shorthand is only split when it has exactly four values, in the order
            // top, right, bottom, left. For example, "1in 2in 1in 2in" gives top 1in and right
            // 2in. Margins already set one by one take precedence. Unlike TableOfContents, the
            // shorthand is not cleared here.
            String[] margins = getTocMargin().trim().split("[ ]+");
            if( margins.length == 4 )
            {
	            if( !isSetTocMarginTop() ) setTocMarginTop(margins[0]);
	            if( !isSetTocMarginRight() ) setTocMarginRight(margins[1]);
	            if( !isSetTocMarginBottom() ) setTocMarginBottom(margins[2]);
	            if( !isSetTocMarginLeft() ) setTocMarginLeft(margins[3]);
            }
        }

		// Validate the children of this page pattern
		ValidateChildren validKids = new ValidateChildren(this);
		String prefix = new String("TableOfContentsPagePattern : ");
		validKids.noConflictingElements(prefix);
        validKids.alternatingElementsOK(prefix);
		validKids.oneOccuranceElementsOK(prefix);
	}

	public List getChildren()
	{
		return getArtBoxOrBackgroundOrBleedBox();
	}

	/**
	 * Replaces the whole child list; the old children are dropped first.
	 */
	public void setChildren(List children)
	{
		unsetArtBoxOrBackgroundOrBleedBox();
		getArtBoxOrBackgroundOrBleedBox().addAll( children );
	}

	public Context getContext()
	{
		return( super.getContext() );
	}

}
