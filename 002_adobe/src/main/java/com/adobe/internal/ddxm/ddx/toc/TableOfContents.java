/*
 * Represents a table of contents that is either a definition inside a StyleProfile or an element
 * placed in the document, which may point to a profile through a style reference. install inlines
 * the referenced profile, dropping attributes a referencing TOC ignores, and fills in missing page
 * patterns for placed TOCs. validate splits the shared margin, resolves an external bookmark title
 * and reports page patterns that cover the same pages twice. prepare copies TOC-level background
 * and margins into page patterns and collects the entry patterns that getEntryPatterns hands out.
 */
package com.adobe.internal.ddxm.ddx.toc;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.model.TableOfContentsType;
import com.adobe.internal.ddxm.task.toc.TOCRegionMap;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class TableOfContents
	extends TableOfContentsType
	implements ContextCollectorNode
{
	private static final AdobeLogger
		LOGGER = PDFMLogger.getAdobeLogger(TableOfContents.class);

	/**
	 * Held only for callers through its accessors; no code here reads it.
	 */
	private int startPageNumber;
	private TOCEntryPatternList entries = new TOCEntryPatternList();
	/**
	 * Null until setRegionMap is called.
	 */
	private TOCRegionMap regionMap;

	public String toString()
	{
		return "{TableOfContents}";
	}

	public Object clone()
		throws CloneNotSupportedException
	{
		TableOfContents node = (TableOfContents) super.clone();
		// Gives the copy its own empty list instead of sharing the original's; prepare refills it.
		node.entries = new TOCEntryPatternList();
		return( node );
	}	

	/**
	 * Returns the nodes from StyleProfile.inline when a placed TOC has a style reference, and null
	 * otherwise.
	 */
	public List<Object> install()
	{
		List<Object> newNodeList = null;
		if( isSetStyleReference() )
		{
			if (LOGGER.isLoggable(Level.FINER))
				LOGGER.finer("TOC install for styleRef {" + getStyleReference() + "} of parent {" + getParent().getDDXElementName() + "}");

			// A TOC inside a StyleProfile is itself a definition, so a style reference there is
			// dropped with a warning, and a definition without children is reported invalid.
			if( getParent() instanceof StyleProfile )
			{
				LOGGER.log(DDXMMsgSet.DDXM_W18001_IGNORED_TOC_STYLEREF,
						getStyleReference());
				setStyleReference(null);

				//
				// check for children
				//
				if (getChildren().size() == 0)
				{
					getDdx().logInvalidMessage(
							MsgUtil.getMsg(
									DDXMMsgSet.DDXM_S18002_TOC_DEFINITION_MISSING_CHILDREN),
							LOGGER);
				}
			}
			else
			{
				// A referencing TOC takes its content from the profile, so its own children are
				// reported invalid and each of the four attributes below is cleared with a
				// warning.
				if (getChildren().size() > 0)
				{
					getDdx().logInvalidMessage(
							MsgUtil.getMsg(
									DDXMMsgSet.DDXM_S18003_TOC_CHILDREN_IN_STYLEREFERENCE,
									getStyleReference()),
									LOGGER);
				}

				if( isSetBookmarkTitle() )
				{
					setBookmarkTitle(null);
					LOGGER.log(Level.WARNING, MsgUtil.getMsg(
							DDXMMsgSet.DDXM_W18003_IGNORED_TOC_ATTRIBUTE,
									getStyleReference(), "bookmarkTitle"));
				}
				if( isSetCreateLiveLinks() )
				{
					unsetCreateLiveLinks();
					LOGGER.log(Level.WARNING, MsgUtil.getMsg(
							DDXMMsgSet.DDXM_W18003_IGNORED_TOC_ATTRIBUTE,
									getStyleReference(), "createLiveLinks"));
				}
				if( isSetIncludeInTOC() )
				{
					unsetIncludeInTOC();
					LOGGER.log(Level.WARNING, MsgUtil.getMsg(
							DDXMMsgSet.DDXM_W18003_IGNORED_TOC_ATTRIBUTE,
									getStyleReference(), "includeInTOC"));
				}
				if( isSetMaxBookmarkLevel() )
				{
					setMaxBookmarkLevel(null);
					LOGGER.log(Level.WARNING, MsgUtil.getMsg(
							DDXMMsgSet.DDXM_W18003_IGNORED_TOC_ATTRIBUTE,
									getStyleReference(), "maxBookmarkLevel"));
				}

				newNodeList = StyleProfile.inline(this);
			}
		}

		// Only placed TOCs get default page patterns; profile definitions keep their patterns as
		// written.
		if( !(getParent() instanceof StyleProfile) ) {
			addDefaultPagePatterns();
		}

		identify (getParent(), getDdx(), getDDXElementName());

		super.install();

		return newNodeList;
	}

	public void validate()
	{
		super.validate();

		if (LOGGER.isLoggable(Level.FINER))
		LOGGER.finer(
				"TOC validate for inline node of parent {" +
					getParent().getDDXElementName() +
				"}");

		if( !(getParent() instanceof StyleProfile) )
		{
			// For the following attributes, see if they are specified by
			// the generic TOCMargin attribute. If so, then set those particular
			// component attributes so that we can forget about TOCMargin.
			if( isSetTocMargin() )
			{
				// Four space-separated values map to top, right, bottom and left, and explicitly
				// set sides win. For example, "10 20 30 40" with marginTop already set fills only
				// right 20, bottom 30 and left 40. Any other count leaves TocMargin set and
				// unsplit.
				String[] margins = getTocMargin().trim().split("[ ]+");
				if( margins.length == 4 )
				{
					setTocMargin(null);
					if( !isSetTocMarginTop() ) setTocMarginTop(margins[0]);
					if( !isSetTocMarginRight() ) setTocMarginRight(margins[1]);
					if( !isSetTocMarginBottom() ) setTocMarginBottom(margins[2]);
					if( !isSetTocMarginLeft() ) setTocMarginLeft(margins[3]);
				}
			}

			// resolve bookmarkTitle if referencing external data
			if( isSetBookmarkTitle() && getBookmarkTitle().length() > 0 )
			{
				String text = null;

				try
				{
					// A null or empty lookup result keeps the title as written, and an
					// ExternalDataException is ignored the same way.
					text = (String) ExternalDataUtil.getTypedObject( getBookmarkTitle(), String.class, getDdx().getCollateralManager().getExternalDataServices());
					if (text != null && text.length() != 0)
					{
						if (LOGGER.isLoggable(Level.FINER))
							LOGGER.finer("TableOfContents bookmarkTitle=\"" + getBookmarkTitle() + "\" resolved to \"" + text + "\".");
						setBookmarkTitle(text);
					}
				}
				catch( ExternalDataException e ) {}
			}

			// validate the children of this table of contents
			ValidateChildren validKids = new ValidateChildren(this);
			String prefix = new String("TableOfContents : ");
			validKids.alternatingElementsOK(prefix);
			validKids.oneOccuranceElementsOK(prefix);
			validKids.noConflictingElements(prefix);
	
			// report page patterns that cover the same pages more than once
			boolean definedFirstPage = false;
			// Only the exact strings "1-last", "1" and "2-last" are checked. "1-last" after any
			// earlier pattern conflicts, "1" after "1" or "1-last", and "2-last" after "2-last" or
			// "1-last". For example, "1" then "1-last" reports one error, at the second pattern.
			boolean definedRestOfPages = false;
	
			Iterator itr = getChildren().iterator();
			while( itr.hasNext() )
			{
				Object child = Node.convertChild(itr.next());
				if( child instanceof TOCPagePattern )
				{
					TOCPagePattern pp = (TOCPagePattern) child;
					if( pp.getPages().equals( TOCPagePattern.PAGES_ALL ) )
					{
						if( definedFirstPage || definedRestOfPages )
							getDdx().logInvalidMessage( MsgUtil.getMsg( DDXMMsgSet.DDXM_S18006_TOC_DUPLICATE_PAGEPATTERN_ERROR ), LOGGER ) ;
		
						definedFirstPage = true;
						definedRestOfPages = true;
					}
					else if( pp.getPages().equals( TOCPagePattern.PAGES_1 ) )
					{
						if( definedFirstPage )
							getDdx().logInvalidMessage( MsgUtil.getMsg( DDXMMsgSet.DDXM_S18006_TOC_DUPLICATE_PAGEPATTERN_ERROR ), LOGGER ) ;
		
						definedFirstPage = true;
					}
					else if( pp.getPages().equals( TOCPagePattern.PAGES_2_LAST ) )
					{
						if( definedRestOfPages )
							getDdx().logInvalidMessage( MsgUtil.getMsg( DDXMMsgSet.DDXM_S18006_TOC_DUPLICATE_PAGEPATTERN_ERROR ), LOGGER ) ;
		
						definedRestOfPages = true;
					}
				}
			}
		}
	}

	public void prepare(Context context)
	{
		super.prepare(context);
		// Marks the context before building entries, so the context records a prepared TOC.
		context.setPreparedTOC();
		initEntries();
	}

	private void initEntries()
	{
		// Cleared first so a repeated prepare does not add duplicate entries.
		entries.clear();
		Iterator itr = getChildren().iterator();
		while( itr.hasNext() )
		{
			Object o = Node.convertChild(itr.next());
			if( o instanceof TOCEntryPattern )
			{
				entries.add(o);
			}
			else if( o instanceof TOCPagePattern )
			{
				TOCPagePattern tocPage = (TOCPagePattern) o;
				// TOC-level background color and margins fill in only the values the page pattern
				// leaves unset.
				if(!tocPage.isSetTocBackgroundColor() && isSetTocBackgroundColor())
					tocPage.setTocBackgroundColor(getTocBackgroundColor());
				if(!tocPage.isSetTocMarginTop() && isSetTocMarginTop())
					tocPage.setTocMarginTop(getTocMarginTop());
				if(!tocPage.isSetTocMarginRight() && isSetTocMarginRight())
					tocPage.setTocMarginRight(getTocMarginRight());
				if(!tocPage.isSetTocMarginBottom() && isSetTocMarginBottom())
					tocPage.setTocMarginBottom(getTocMarginBottom());
				if(!tocPage.isSetTocMarginLeft() && isSetTocMarginLeft())
					tocPage.setTocMarginLeft(getTocMarginLeft());
			}
		}
	}

	public List getChildren()
	{
		return getArtBoxOrBackgroundOrBleedBox();
	}

	public void setChildren(List children)
	{
		unsetArtBoxOrBackgroundOrBleedBox();
		getArtBoxOrBackgroundOrBleedBox().addAll( children );
	}

	/**
	 * Empty until prepare has run, and refilled on each prepare.
	 */
	public TOCEntryPatternList getEntryPatterns()
	{
		return( entries );
	}

	public void setRegionMap(TOCRegionMap regionMap)
	{
		this.regionMap = regionMap;
	}

	public TOCRegionMap getRegionMap()
	{
		return( regionMap );
	}

	public int getStartPageNumber()
	{
		return startPageNumber;
	}

	public void setStartPageNumber(int startPageNumber)
	{
		this.startPageNumber = startPageNumber;
	}

	public Context getContext()
	{
		return( super.getContext() );
	}

	/**
	 * Uses substring tests: any range containing "1" counts as covering the first page. A range
	 * containing "2" seen before any first-page range marks the patterns as out of order.
	 * Out-of-order patterns that include a first-page range are reordered, and nothing is added.
	 * Otherwise no page pattern gets a "1-last" added, a lone "1" gets "2-last" appended, a lone
	 * "2-last" gets "1" put in front, and any other lone range is rewritten to "1-last". Two or
	 * more patterns stay as they are.
	 */
	private void addDefaultPagePatterns()
	{
		List kids = getChildren();
		if (kids == null) {
			// No kids, nothing to fix
			return;
		}

		boolean seenFirstPage = false;
		boolean reorderPagePatterns = false; // whether to reorder TocPagePatterns to make the first page the first child in the sequence

		ArrayList pages = new ArrayList();
		Iterator iter = getChildren().iterator();
		while( iter.hasNext() )
		{
			Object obj = Node.convertChild(iter.next());
			if( obj instanceof TOCPagePattern )
			{
				TOCPagePattern tocPagePattern = (TOCPagePattern) obj;
				String pageRange = tocPagePattern.getPages();
				pages.add(pageRange);

				if (pageRange.indexOf("1") >= 0) {
					seenFirstPage = true;
				}
				else if (pageRange.indexOf("2") >= 0 && !seenFirstPage)
				{
					reorderPagePatterns = true;
				}
			}
		}

		if (reorderPagePatterns && seenFirstPage) {
			reorderPagePatterns();
			return;
		}

		int size = pages.size() ;
		if ( size == 0)
		{
			// add an default page pattern, "1-last"
			kids.add(TOCPagePattern.newDefault(this, TOCPagePattern.PAGES_ALL));
		}
		else if (size == 1)
		{
			if (((String)pages.get(0)).equalsIgnoreCase(TOCPagePattern.PAGES_1))
			{
				// only first page defined, add a default for the 
				// remaining pages, "2-last"

				kids.add(TOCPagePattern.newDefault(this, TOCPagePattern.PAGES_2_LAST));
			}
			else if (((String)pages.get(0)).equalsIgnoreCase(TOCPagePattern.PAGES_2_LAST))
			{
				ArrayList newKids = new ArrayList();
				newKids.add(TOCPagePattern.newDefault(this, TOCPagePattern.PAGES_1));
				newKids.addAll(kids);
				setChildren( newKids );
			}
			else
			{
				// override pages so that it has 1-last.
				Iterator iter1 = getChildren().iterator();
				while( iter1.hasNext() )
				{
					Object obj = Node.convertChild(iter1.next());
					if( obj instanceof TOCPagePattern )
					{
						TOCPagePattern tocPagePattern = (TOCPagePattern) obj;
						tocPagePattern.setPages(TOCPagePattern.PAGES_ALL);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the child list with non-page children in place. The pattern whose range contains
	 * "2" is held back and added right after the one containing "1"; for example, [A, "2-last",
	 * "1"] becomes [A, "1", "2-last"]. The original child objects are kept, not their converted
	 * forms.
	 */
	private void reorderPagePatterns()
	{
		List kids = getChildren();
		ArrayList newKids = new ArrayList();

		Object tmp = null;
		Iterator iter = kids.iterator();
		while( iter.hasNext() )
		{
			Object obj = iter.next();
			Object child = Node.convertChild(obj);
			if (child instanceof TOCPagePattern) {
				TOCPagePattern tocPagePattern = (TOCPagePattern) child;
				String pageRange = tocPagePattern.getPages();
				if (pageRange.indexOf("2") >= 0) {
					tmp = obj;
				}
				else if (pageRange.indexOf("1") >= 0) {
					newKids.add(obj);
					newKids.add(tmp);
				}
			}
			else {
				newKids.add(obj);
			}
		}

		setChildren(newKids);
	}
}
