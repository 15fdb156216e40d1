/*
 * Holds a table of contents' entry patterns, picks one for each bookmark level and renders its
 * StyledText into either a string buffer or an AFML tree node. Both rendering methods pick through
 * getEntryPattern, so a level gets the same pattern either way. A DDXMException from AFML
 * rendering is rewrapped as a PDFMException.
 */
package com.adobe.internal.ddxm.ddx.toc;

import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.content.StyledText;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.toc.EntryPatternInterface;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class TOCEntryPatternList extends ArrayList implements EntryPatternInterface
{
	private static final long  serialVersionUID = 1L;
	
	public TOCEntryPatternList()
	{
		super();
	}

	/**
	 * Scans in list order. A pattern with no level or level "all" returns at once, and so does an
	 * exact level match. Otherwise the deepest level below the request wins, with ties going to
	 * the later pattern. For example, levels 1 and 3 with level 4 requested gives the level 3
	 * pattern. If nothing qualifies (an empty list, or only deeper or below-1 levels), a new
	 * default level-1 pattern is returned. A level that is neither "all" nor an integer makes
	 * parseInt throw NumberFormatException.
	 */
	public TOCEntryPattern getEntryPattern(int level)
	{
		int nextBestLevel = 1;
		TOCEntryPattern nextBestThing = TOCEntryPattern.newDefault();
		TOCEntryPattern tocEntryPattern;	
		for( Iterator iter = this.iterator(); iter.hasNext(); )  
		{
			tocEntryPattern = (TOCEntryPattern) iter.next();
			
			if( !tocEntryPattern.isSetApplicableLevel() 
				|| tocEntryPattern.getApplicableLevel().equals("all") )
			{
				return( tocEntryPattern );
			}
			
			int epLevel = Integer.parseInt( tocEntryPattern.getApplicableLevel() );
						
			if( epLevel == level )
				return( tocEntryPattern );
			
			if( epLevel < level && epLevel >= nextBestLevel )
			{
				nextBestThing = tocEntryPattern;
				nextBestLevel = epLevel;
			}
		}	
				
		return nextBestThing;
	}
	
	public void appendEntry(StringBuffer sb, int level,BuiltInKeyContext builtInKeyContext)
		throws PDFMException,
				IOException
	{
		TOCEntryPattern tocEntryPattern = getEntryPattern( level );
		if( tocEntryPattern == null )
			return;
				
		// The cast assumes every pattern's content is a StyledText.
		StyledText pattern = (StyledText) tocEntryPattern.getStyledText();
			
		pattern.appendStyledText( sb, builtInKeyContext );
	}
	
	public void addStyledTextSubcomponentToAFMLTree( 
		AFMLTreeNode_Element afmlTreeNode,
		AFMLAttributeInheritanceStack attrStack,
		int level,
		BuiltInKeyContext builtInKeyContext )
			throws  PDFMException,
					IOException
	{
		TOCEntryPattern tocEntryPattern = getEntryPattern( level );

		if( tocEntryPattern == null )
			return;
		
		StyledText pattern = (StyledText) tocEntryPattern.getStyledText();
		
		try
		{
			pattern.addStyledTextSubcomponentToAFMLTree( 
									afmlTreeNode, 
									attrStack, 
									builtInKeyContext );
		}
		catch (DDXMException e)
		{
			// Callers on the PDFM side see only PDFMException, with the DDXM failure kept as the
			// cause.
			throw new PDFMException( MsgUtil.getMsg( PDFMMsgSet.PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE ), e );
		}
	}
}
