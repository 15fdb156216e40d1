/*
 * Represents a table-of-contents entry pattern whose content is one StyledText child. By default
 * that child is a paragraph holding the bookmark title, a leader and the bookmark page citation.
 * getChildren lazily moves the StyledText, or a new default, into the child list on its first
 * call. clone walks that list to restore the copy's pattern text. newDefault builds a ready
 * pattern for level 1.
 */
package com.adobe.internal.ddxm.ddx.toc;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.content.BlockText;
import com.adobe.internal.ddxm.ddx.content.BuiltInKey;
import com.adobe.internal.ddxm.ddx.content.InlineText;
import com.adobe.internal.ddxm.ddx.content.StyledText;
import com.adobe.internal.ddxm.model.TableOfContentsEntryPatternType;
import com.adobe.internal.ddxm.util.ValidateChildren;

import java.util.Iterator;
import java.util.List;

public class TOCEntryPattern extends TableOfContentsEntryPatternType
	implements ContextCollectorNode
{
	/**
	 * Set once getChildren has added the pattern text, so later calls do not add it again.
	 */
	private boolean initChildren = false;
	
	public TOCEntryPattern()
	{
	}
	
	public Object clone()
	 throws CloneNotSupportedException
	{
		TOCEntryPattern node = (TOCEntryPattern) super.clone();
		
		// Calling getChildren runs the one-time setup on the copy if it has not run yet. The last
		// StyledText found becomes the copy's pattern text.
		Iterator itr = node.getChildren().iterator();
		while( itr.hasNext() )
		{
			Object child = Node.convertChild(itr.next());
			
			if( child instanceof StyledText )
				node.setStyledText((StyledText)child);
		}
		
		return( node );
	}	

	public void validate()
	{
		super.validate();
			
		// Ensure that single-occurrence children such as StyledText occur only once
		ValidateChildren validKids = new ValidateChildren(this);
		// The element name in the prefix ties each reported occurrence error to this element.
		String prefix = new String(getDDXElementName() + " : ");
		validKids.oneOccuranceElementsOK(prefix);
	}
	
	public Context getContext()
	{
		return( super.getContext() );
	}

	private static StyledText newDefaultStyledText()
	{
		StyledText defaultStyledText = new StyledText();
		BlockText p = BlockText.newParagraph();
			p.getChildren().add( BuiltInKey.newBookmarkTitle() );
			p.getChildren().add( InlineText.newLeaderDefault() );
			p.getChildren().add( BuiltInKey.newBookmarkPageCitation() );
		defaultStyledText.getChildren().add(p);
		
		return( defaultStyledText );
	}
	
	public static TOCEntryPattern newDefault()
	{
		TOCEntryPattern entry = new TOCEntryPattern();
		StyledText defaultStyledText = newDefaultStyledText();
		entry.setStyledText(defaultStyledText);
		// A plain number, so TOCEntryPatternList can parse it as an applicable level.
		entry.setApplicableLevel("1"); 
		return( entry );
	}

	public List getChildren()
	{
		if( !initChildren )
		{
			// With no StyledText set, a fresh default paragraph is added, so the list holds
			// pattern text after the first call.
			if( getStyledText() == null )
				super.getChildren().add( newDefaultStyledText() );
			else
				super.getChildren().add( getStyledText() );
				
			initChildren = true;
		}
		
		return( super.getChildren() );
	}

	/**
	 * Returns a string representation of the current object.
	 *
	 * @return		a string representation of the current object.
	 */
	public String toString()
	{
		return "{TableOfContentsEntryPattern}";
	}
	
}
